/*
 * Base for MVP fragments that shows presenter errors through ErrorPresenter.INSTANCE. Snackbars
 * anchor on the subclass's getErrorAnchor view, while toasts and payment-detail dialogs use the
 * fragment's context. Those dialogs go through a DialogManager that is replaced in onCreate and
 * told to dismissAll in onDestroyView, so none outlives the view.
 */
package com.fennerex.application.ui.screens.base.mvp

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import app.mvp.MvpFragment
import app.view.PaymentFormatView
import app.dialogs.DialogManager
import error.ErrorMessage
import app.errors.ui.ErrorPresenter
import app.mvp.BaseView
import app.mvp.MvpPresenterContract

abstract class BaseMvpFragment<V : BaseView, P : MvpPresenterContract>
    : MvpFragment<V, P>(), PaymentFormatView {

    private var disposables = DialogManager()


    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each onCreate starts from a new manager rather than the one made at construction.
        disposables = DialogManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dismissAll()
    }

    protected abstract fun getErrorAnchor(): View

    @CallSuper
    override fun showPaymentDetails(errorData: ErrorMessage) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        ErrorPresenter.INSTANCE.show(errorData, requireContext(), getErrorAnchor(), disposables)
    }

    override fun showWarning(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showToastFromResource(resId, requireContext())
    }

    override fun showErrorCode(@StringRes resId: Int) {
        ErrorPresenter.INSTANCE.showSnackbarFromResource(resId, null, getErrorAnchor())
    }

    override fun showMessage(errorMessage: String) {
        ErrorPresenter.INSTANCE.showSnackbar(errorMessage, null, getErrorAnchor())
    }

}
