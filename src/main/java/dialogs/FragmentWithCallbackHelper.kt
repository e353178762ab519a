/*
 * Finds a dialog's callback: the parent fragment if there is one, otherwise the hosting context,
 * cast without a check to the caller's type C.
 */
package dialogs

import androidx.fragment.app.Fragment

object FragmentWithCallbackHelper {
	@Suppress("UNCHECKED_CAST")
	fun <C : Any> initCallback(dialogFragment: Fragment): C {
		var callback = dialogFragment.parentFragment as C?
		if (callback == null) {
			callback = try {
				dialogFragment.context as C
			} catch (e: ClassCastException) {
				throw ClassCastException(dialogFragment.context.toString() +
					" must implement dialog callback")
			}

		}
		return callback
	}
}
