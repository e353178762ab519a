package app.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard.
 */
object KeyboardHelper {

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    fun hide(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hide(view)
    }

    /**
     * Hides the keyboard shown for the window the view is attached to.
     */
    fun hide(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
