package com.fennerex.application.ui.screens.base.mvp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.fede987.statusbaralert.StatusBarAlert
import app.view.PaymentFormatView
import app.dialogs.DialogManager
import error.ErrorMessage
import app.errors.ui.ErrorPresenter
import com.fennerex.application.ui.screens.base.BaseActivity
import offline.createOfflineAlert
import app.resources5.ColorResources
import app.state.BundleStateOwner

/**
 * Base activity for presenter-backed screens. Saved UI state goes through one state bundle, and
 * error display goes through ErrorPresenter with getErrorAnchor() as the anchor.
 */
abstract class BaseMvpActivity : BaseActivity(),
    PaymentFormatView,
    BundleStateOwner {

    @Suppress("LeakingThis")
    private val savedBundle: Bundle = Bundle()

    private val dialogManager = DialogManager()
    /**
     * This is the same DialogManager that showPaymentDetails uses, so its dialogs are dismissed in
     * onDestroy too.
     */
    protected val disposables get() = dialogManager

    protected fun setToolbarTitleRes(toolbar: Toolbar, @StringRes resTitle: Int) {
        setToolbarTitle(toolbar, getString(resTitle))
    }

    protected fun setToolbarTitle(toolbar: Toolbar, title: String?) {
        setupToolbar(toolbar, title, null)
    }

    protected fun setupToolbar(toolbar: Toolbar, title: String?, subtitle: String?) {
        toolbar.title = title
        toolbar.subtitle = subtitle
        setSupportActionBar(toolbar)
        supportActionBar?.s(true)
        supportActionBar?.t(true)
    }

    // Survives recreation through the state bundle.
    private var onStartCalledTimes by createStateDelegate(0)

    /**
     * Turns false as soon as finish() has been called, before onDestroy has run.
     */
    fun isAlive(): Boolean = !isFinishing && !isDestroyed

    override fun getStateBundle(): Bundle {
        return savedBundle
    }

    open fun <T> createStateDelegate(defaultValue: T) =
        BundleStateOwner.StateHelper.bundleProperty(this, defaultValue)


    private var errorSnackbar: StatusBarAlert? = null
    /**
     * Any alert already shown is cleared first, so repeated calls never stack alerts. With show
     * false, only the clearing happens.
     */
    fun showOfflineAlert(show: Boolean, text: String) {
        errorSnackbar?.I()
        errorSnackbar = null
        if (show) {
            // createOfflineAlert can return null; errorSnackbar then stays null and nothing is
            // shown.
            errorSnackbar = createOfflineAlert(this) {
                e(text)
                b(ColorResources.alertPrimary)
                g(ColorResources.alertSecondary)
                c(false)
            }?.apply {
                K()
            }
        } else {
            errorSnackbar = null
        }
    }


    protected abstract fun getErrorAnchor(): View

    @CallSuper
    override fun showPaymentDetails(errorData: ErrorMessage) {
        ErrorPresenter.instance.showError(errorData, this, getErrorAnchor(), dialogManager)
    }

    override fun showErrorCode(@StringRes resId: Int) {
        ErrorPresenter.instance.showSnackbarFromResource(resId, null, getErrorAnchor())
    }

    override fun showWarning(@StringRes resId: Int) {
        ErrorPresenter.instance.showToastFromResource(resId, this)
    }

    override fun showMessage(errorMessage: String) {
        ErrorPresenter.instance.showSnackbar(errorMessage, null, getErrorAnchor())
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle-backed properties are restored before super.onCreate, so they already hold saved
        // values for the rest of creation.
        restoreState(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    open fun restoreState(savedInstanceState: Bundle?) = BundleStateOwner.StateHelper.restoreState(this, savedInstanceState)

    open fun saveState(outState: Bundle?) = BundleStateOwner.StateHelper.saveState(this, outState)

    override fun onDestroy() {
        super.onDestroy()
        // Open dialogs are dismissed so none outlives the activity.
        dialogManager.dismissAll()
    }

    @SuppressLint("RestrictedApi")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes this activity; the item still goes to super, and its result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Bundle-backed properties are written into outState before the framework adds its own
        // entries.
        saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Each start adds one, and the count is kept across recreation. For example, first start
        // gives 1, returning from the background gives 2, and after a rotation the restored 2
        // becomes 3.
        onStartCalledTimes++
    }

    protected fun startActivityNoAnim(intent: Intent) {
        startActivity(intent)
        // Called right after startActivity to turn off the transition animation for this launch
        // only.
        overridePendingTransition(0, 0)
    }

}
