package app.ui.base

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.di4.DaggerToolbarActivityWithInjector
import app.dialogs.DialogManager
import com.fennerex.application.ui.widgets.AppToolbar
import dagger.android.AndroidInjector
import peripherals.di.RepositoryDefaults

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

    /** The same manager as [loadingController], under the name the permission dialogs use. */
    protected val dialogManager: DialogManager
        get() = loadingController

    @get:JvmName("getToolbarView")
    protected val toolbar: AppToolbar
        get() = getToolbar()

    /** Navigation of the screen. */
    protected val router = Router()

    inner class Router {
        /** Leaves the screen the way the system back button does. */
        fun back() = onBackPressedDispatcher.onBackPressed()
    }

    /** The screens of the peripherals module inject through that module's injector. */
    override fun moduleAndroidInjector(): AndroidInjector<*> = RepositoryDefaults.moduleAndroidInjector()

    override fun createContentView(): ViewBinding = binding

    fun showErrorResource(@StringRes messageRes: Int) {
        showSnackbarRes(messageRes)
    }

    /** A message that outlives the screen (a toast), e.g. a confirmation shown while it closes. */
    fun showInfo(@StringRes messageRes: Int) {
        showToastRes(messageRes)
    }

    /** A message shown on the screen itself (a snackbar). */
    fun showMessage(@StringRes messageRes: Int) {
        showSnackbarRes(messageRes)
    }

    /**
     * Requests the permissions. If the user refuses, onDoNothing runs while the system may still ask
     * again (a rationale would be shown); once it won't ask any more, onOpenSettings runs so the user
     * can be sent to the app's settings.
     */
    protected fun requestPermissionsWithRationale(
        onDoNothing: () -> Unit,
        onOpenSettings: () -> Unit,
        vararg permissions: String,
    ) {
        requestPermissions(
            Runnable { },
            Runnable {
                if (permissions.any { shouldShowRequestPermissionRationale(it) }) onDoNothing() else onOpenSettings()
            },
            *permissions
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingController.dismissAll()
    }
}
