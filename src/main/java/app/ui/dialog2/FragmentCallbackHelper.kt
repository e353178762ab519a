package app.ui.dialog2

import androidx.fragment.app.Fragment

/**
 * Finds the object a dialog or fragment reports back to: the parent fragment when it was shown
 * from a fragment's child manager, otherwise the host activity. Callers cast the result to their
 * callback type.
 */
object FragmentCallbackHelper {

    fun getCallback(fragment: Fragment): Any {
        return fragment.parentFragment
            ?: fragment.activity
            ?: throw IllegalStateException("${fragment.javaClass.name} is not attached, so it has no callback")
    }
}
