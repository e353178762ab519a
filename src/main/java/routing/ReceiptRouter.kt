package routing

/**
 * The print screens' way of changing their view: a presenter builds a ViewAction and it is
 * performed on the view once one is attached.
 */
interface ReceiptRouter {

    /** One change to a view of type V. */
    fun interface ViewAction<V> {
        fun perform(view: V)
    }
}
