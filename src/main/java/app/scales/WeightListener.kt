package app.scales

/**
 * Told by the printer edit dialog that the saved printers changed, so the device list is loaded
 * again.
 */
interface WeightListener {
    fun onReload()
}
