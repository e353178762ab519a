package app.ui.base

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.di4.DaggerToolbarActivityWithInjector
import app.dialogs.DialogManager
import com.fennerex.application.ui.widgets.AppToolbar

/**
 * Toolbar screen of a feature module: injected through the module's injector, with the screen's
 * own binding placed under the shared toolbar.
 */
abstract class BaseActivity2 : DaggerToolbarActivityWithInjector() {

    /**
     * The screen's content; read once when the toolbar layout is built.
     */
    protected abstract val binding: ViewBinding

    /**
     * Progress and other dialogs of the screen; all are dismissed when the activity is destroyed.
     */
    protected val loadingController = DialogManager()

    protected val toolbar: AppToolbar
        get() = getToolbar()

    override fun createContentView(): ViewBinding = binding

    fun showErrorResource(@StringRes messageRes: Int) {
        showSnackbarRes(messageRes)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingController.dismissAll()
    }
}
