/*
 * Base for MVP activities whose content sits under a shared toolbar. onCreate restores delegated
 * state, runs super.onCreate, and creates and attaches the presenter. It then sets the
 * ContainerToolbarBinding root as content, and initUi inserts the root of the subclass's
 * createViewBinding into its container, so createViewBinding runs after the presenter is attached.
 * onDestroy dismisses tracked dialogs, then detaches and destroys the presenter. onStart counts
 * starts in a bundle-backed delegate that isFirstStart reads.
 */
package com.fennerex.application.ui.screens.base.mvp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import ui.binding.ContainerToolbarBinding
import com.fennerex.application.ui.widgets.AppToolbar
import com.fede987.statusbaralert.StatusBarAlert
import app.view.PaymentFormatView
import app.dialogs.DialogManager
import error.ErrorMessage
import app.errors.ui.ErrorPresenter
import kotlin.LazyThreadSafetyMode
import com.fennerex.application.ui.screens.base.BaseActivity
import offline.createOfflineAlert
import ua.`in`.checkbox.R.color as ColorResources
import app.state.BundleStateOwner
import app.mvp.MvpPresenterContract

abstract class BaseMvpToolbarActivity<P : MvpPresenterContract> : BaseActivity(),
    PaymentFormatView,
    BundleStateOwner {

    @Suppress("LeakingThis")
    private val savedBundle: Bundle = Bundle()

    protected val dialogManager = DialogManager()
    @get:JvmName("getMvpDisposables") // BaseActivity already has getDisposables() for its own manager
    protected val disposables get() = dialogManager
    /**
     * Reading this before onCreate inflates the frame early through the lazy binding.
     */
    protected val toolbar: AppToolbar get() = binding.toolbar

    // Puts the subclass content below the toolbar.
    private fun initUi() {
        binding.toolbar.onStartIconClickListener = {
            onBackPressed()
        }
        binding.container.addView(createViewBinding().root)
    }

    // Survives recreation through the state bundle.
    private var onStartCalledTimes by createStateDelegate(0)
    protected val isFirstStart: Boolean
        get() = onStartCalledTimes <= 1

    override fun getStateBundle(): Bundle {
        return savedBundle
    }

    open fun <T> createStateDelegate(defaultValue: T) =
        BundleStateOwner.StateHelper.bundleProperty(this, defaultValue)


    private var errorSnackbar: StatusBarAlert? = null

    /**
     * Hides and drops any current alert first, so calls replace rather than stack. A new one with
     * autoHide off is shown only when show is true and createOfflineAlert returns non-null.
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
        // dialogManager is the one dismissed in onDestroy.
        ErrorPresenter.INSTANCE.show(errorData, this, getErrorAnchor(), dialogManager)
    }

    override fun showErrorCode(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showSnackbarFromResource(resId, null, getErrorAnchor())
    }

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

        setContentView(binding.root)
        initUi()
    }

    open fun restoreState(savedInstanceState: Bundle?) =
        BundleStateOwner.StateHelper.restoreState(this, savedInstanceState)

    open fun saveState(outState: Bundle?) = BundleStateOwner.StateHelper.saveState(this, outState)

    override fun onDestroy() {
        super.onDestroy()
        dialogManager.dismissAll()
        // Skipped when onCreate never reached the presenter assignment.
        if (::presenter.isInitialized) {
            presenter.detachView()
            presenter.destroy()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow; after finishing, super still handles the item.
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
        onStartCalledTimes++
    }

    protected abstract fun createViewBinding(): ViewBinding

    /**
     * NONE skips locking, which holds as long as only the main thread reads it. Inflation happens
     * on first access, normally in onCreate.
     */
    private val binding: ContainerToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContainerToolbarBinding.inflate(layoutInflater)
    }


}
