/*
 * Base for MVP activities. onCreate restores delegated state, runs super.onCreate, then builds the
 * presenter through createPresenter and attaches this activity as its view. onDestroy dismisses
 * tracked dialogs, then detaches and destroys the presenter. Errors and messages go to
 * ErrorPresenter.INSTANCE, with snackbars anchored on the subclass's getErrorAnchor view.
 * Properties made by createStateDelegate belong to this BundleStateOwner, whose getStateBundle is
 * savedBundle. The helper's restoreState runs before super.onCreate, and its saveState runs before
 * super.onSaveInstanceState.
 */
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
import ua.`in`.checkbox.R.color as ColorResources
import app.state.BundleStateOwner
import app.mvp.MvpPresenterContract

abstract class BaseMvpActivity<P : MvpPresenterContract> : BaseActivity(),
    PaymentFormatView,
    BundleStateOwner {

    @Suppress("LeakingThis")
    private val savedBundle: Bundle = Bundle()

    private val dialogManager = DialogManager()
    /**
     * Same object as dialogManager, exposed to subclasses under this name.
     */
    @get:JvmName("getMvpDisposables") // BaseActivity already has getDisposables() for its own manager
    protected val disposables get() = dialogManager

    protected fun setToolbarTitleRes(toolbar: Toolbar, @StringRes resTitle: Int) {
        setToolbarTitle(toolbar, getString(resTitle))
    }

    protected fun setToolbarTitle(toolbar: Toolbar, title: String?) {
        setupToolbar(toolbar, title, null)
    }

    /**
     * Titles are set before setSupportActionBar takes the toolbar, then the up arrow is enabled.
     * Its tap arrives in onOptionsItemSelected as android.R.id.home and finishes the activity.
     */
    protected fun setupToolbar(toolbar: Toolbar, title: String?, subtitle: String?) {
        toolbar.title = title
        toolbar.subtitle = subtitle
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    // Survives recreation through the state bundle.
    private var onStartCalledTimes by createStateDelegate(0)

    /**
     * False once finish() was called or onDestroy has passed.
     */
    fun isAlive(): Boolean = !isFinishing && !isDestroyed

    override fun getStateBundle(): Bundle {
        return savedBundle
    }

    open fun <T> createStateDelegate(defaultValue: T) =
        BundleStateOwner.StateHelper.bundleProperty(this, defaultValue)


    private var errorSnackbar: StatusBarAlert? = null
    /**
     * Any shown alert is hidden first, so calls replace rather than stack. With show true the new
     * alert has autoHide off and stays until the next call. If createOfflineAlert returns null,
     * nothing is shown and errorSnackbar stays null.
     */
    fun showOfflineAlert(show: Boolean, text: String) {
        errorSnackbar?.hide()
        errorSnackbar = null
        if (show) {
            errorSnackbar = createOfflineAlert(this) {
                withText(text)
                withAlertColor(ColorResources.alertPrimary)
                withTextColor(ColorResources.alertSecondary)
                autoHide(false)
            }?.apply {
                show()
            }
        } else {
            errorSnackbar = null
        }
    }


    protected abstract fun getErrorAnchor(): View

    /**
     * The screen's presenter, made by createPresenter() in onCreate. The activity is its view from
     * onCreate until onDestroy.
     */
    lateinit var presenter: P
        private set

    protected abstract fun createPresenter(): P

    @CallSuper
    override fun showPaymentDetails(errorData: ErrorMessage) {
        // Passing dialogManager puts any dialog registered there under the dismissAll in
        // onDestroy.
        ErrorPresenter.INSTANCE.show(errorData, this, getErrorAnchor(), dialogManager)
    }

    override fun showErrorCode(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showSnackbarFromResource(resId, null, getErrorAnchor())
    }

    /**
     * A toast needs only a context, so this is the one display method that does not call
     * getErrorAnchor.
     */
    override fun showWarning(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showToastFromResource(resId, this)
    }

    override fun showMessage(errorMessage: String) {
        ErrorPresenter.INSTANCE.showSnackbar(errorMessage, null, getErrorAnchor())
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        restoreState(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Created after super.onCreate, when the subclass's injected factories are set.
        presenter = createPresenter()
        presenter.attachView(this)
    }

    open fun restoreState(savedInstanceState: Bundle?) = BundleStateOwner.StateHelper.restoreState(this, savedInstanceState)

    open fun saveState(outState: Bundle?) = BundleStateOwner.StateHelper.saveState(this, outState)

    override fun onDestroy() {
        super.onDestroy()
        dialogManager.dismissAll()
        // Skipped when onCreate never reached the presenter assignment, for example if
        // super.onCreate threw.
        if (::presenter.isInitialized) {
            presenter.detachView()
            presenter.destroy()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the first start leaves the count at 1 and a later return
        // from the background makes it 2.
        onStartCalledTimes++
    }

    protected fun startActivityNoAnim(intent: Intent) {
        startActivity(intent)
        // 0, 0 turns off both enter and exit animations; it has to follow startActivity to apply
        // to that transition.
        overridePendingTransition(0, 0)
    }

}
