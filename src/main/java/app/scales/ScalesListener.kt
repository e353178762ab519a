package app.scales

/**
 * Receives the weight read from the scales in WeightDialog.
 */
interface ScalesListener {
    /** The weight in grams. */
    fun onWeightReceived(weight: Int)
}
