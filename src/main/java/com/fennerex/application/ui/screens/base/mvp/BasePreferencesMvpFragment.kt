/*
 * Preference screen base that joins MVP through a PreferenceMvpDelegate instead of MvpFragment.
 * Each lifecycle callback runs its super call and then forwards to the delegate. getMvpDelegate
 * builds the delegate on first use, passing this fragment as the first two arguments. The
 * presenter arrives through setPresenter and is returned by getPresenter. Errors are shown through
 * ErrorPresenter.INSTANCE, with payment-detail dialogs in a DialogManager dismissed when the view
 * is destroyed.
 */
package com.fennerex.application.ui.screens.base.mvp

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.preference.PreferenceFragmentCompat
import app.view.BasePresenter
import app.view.PaymentFormatView
import mvp.PreferenceMvpDelegate
import mvp.PreferenceMvpDelegateImpl
import mvp.PreferenceMvpDelegateOwner
import app.mvp.MvpPresenterContract
import app.dialogs.DialogManager
import app.errors.ui.ErrorPresenter
import error.ErrorMessage

abstract class BasePreferencesMvpFragment<V : PaymentFormatView, P : BasePresenter<*>> :
    PreferenceFragmentCompat(), PreferenceMvpDelegateOwner, PaymentFormatView {

    private var presenter: P? = null
    private var mvpDelegate: PreferenceMvpDelegate? = null

    private var disposables = DialogManager()
    protected fun getDisposables() = disposables

    /**
     * Lazily created by whichever callback calls first, so all forwards reach one instance.
     */
    protected fun getMvpDelegate(): PreferenceMvpDelegate {
        if (mvpDelegate == null) {
            mvpDelegate = PreferenceMvpDelegateImpl(this, this, true, true)
        }

        return mvpDelegate!!
    }

    /**
     * Erasure leaves this cast unchecked here; a subclass that is not a V fails only where the
     * result is used as V.
     */
    override fun getMvpView(): V = this as V

    /**
     * Throws NullPointerException until setPresenter has stored a presenter.
     */
    override fun getPresenter(): P = presenter!!

    protected abstract fun getErrorAnchor(): View


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getMvpDelegate().onActivityCreated(savedInstanceState)
    }

    override fun setPresenter(presenter: MvpPresenterContract) {
        // Also unchecked at runtime, so a presenter of another type is stored without error.
        @Suppress("UNCHECKED_CAST")
        this.presenter = presenter as P
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        getMvpDelegate().onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDestroyView()
        // Runs after the delegate's onDestroyView, closing dialogs registered by
        // showPaymentDetails.
        disposables.dismissAll()
    }

    override fun onDetach() {
        super.onDetach()
        getMvpDelegate().onDetach()
    }

    override fun showErrorCode(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showSnackbarFromResource(resId, null, getErrorAnchor())
    }

    override fun onPause() {
        super.onPause()
        getMvpDelegate().onPause()
    }

    override fun showWarning(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showToastFromResource(resId, requireContext())
    }

    override fun showPaymentDetails(errorData: ErrorMessage) {
        ErrorPresenter.INSTANCE.show(errorData, requireContext(), getErrorAnchor(), disposables)
    }

    override fun showMessage(errorMessage: String) {
        ErrorPresenter.INSTANCE.showSnackbar(errorMessage, null, getErrorAnchor())
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegate writes into outState after the framework has saved its own state.
        getMvpDelegate().onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().onStart()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMvpDelegate().onViewCreated(view, savedInstanceState)
    }

}
