/*
 * Base screen where the user enters an amount for a service receipt of the view model's type, and
 * the view model's flows drive the rest of the UI. Confirming validates the amount and hides the
 * keyboard, then passes the amount and the subclass's additional service option to createSelsaBex.
 * While the loading flow is true a progress dialog is shown. A receipt event launches
 * ProcessSelsaBexActivity, and a true result from it navigates home. A no-shift event shows an
 * indefinite snackbar whose action opens the new-shift dialog. Subclasses supply the view model,
 * the additional option and setupContent.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.`in`.checkbox.R
import app.common.android.requestFocusAndShowKeyboard
import app.fragment.createBinding
import app.ui.activityresult.PassThroughIntentContract
import app.ui.binding.FragmentNewSelsaBexBinding
import app.ui.dialog.MessageDialog
import app.ui.textwatchers.ErrorClearingWatcher
import app.dialogs.KeyboardHelper
import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.SelsaBexType
import com.fennerex.application.ui.dialogs.shift.NewShiftDialog
import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.application.ui.util.message.SnackbarFactory
import com.fennerex.common.validation.DecimalValidator
import com.fennerex.common.validation.validateInFragment
import com.fennerex.dagger.BaseDaggerFragment
import com.google.android.material.snackbar.Snackbar
import context.ContextExtensionsKt.findRootView
import ui.dialog.DialogHelper

abstract class BaseSelsaBexFragment : BaseDaggerFragment() {

    protected var ui: FragmentNewSelsaBexBinding by createBinding()

    /** The subclasses' name for [ui]. */
    protected val binding: FragmentNewSelsaBexBinding get() = ui

    /**
     * Lazy, so the dialog is built on the first loading emission, when a context exists, and is
     * reused for every later show and dismiss. It is passed to disposables.addDialogs as soon as
     * it is created.
     */
    private val checkShiftDialog: MessageDialog by lazy {
        DialogHelper.createProgressDialogFromResources(
            requireContext(),
            R.string.common_label_wait,
            R.string.receipt_payment_check_shift_message
        )
            .also { disposables.addDialogs(it) }
    }

    protected abstract val viewModel: SelsaBexViewModel

    abstract fun getAdditionalServiceEnum(): AdditionalSelsaBexEnum?

    private var snackbar: Snackbar? = null

    /**
     * Created as a field initializer, so registration happens while the fragment is being
     * constructed, before it is started.
     */
    private val processLauncher =
        PassThroughIntentContract.Companion.registerWithFragment(this) { onShiftOpenedResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        ui = FragmentNewSelsaBexBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar is indefinite and anchored to ui.root, so it is dismissed here and the
        // reference dropped to keep it from outliving the view.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
    }

    protected open fun setupViews() {
        // Paired with validateAmount, which reports its errors on the same inputLayoutAmount.
        ui.editTextAmount.addTextChangedListener(ErrorClearingWatcher(ui.inputLayoutAmount))
        ui.editTextAmount.requestFocusAndShowKeyboard()
        ui.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    protected abstract fun setupContent()

    private fun bindViewModel() {
        // Each event handler clears its state in the view model after acting, so collecting again
        // after a restart does not repeat the snackbar, error or activity launch. The additional
        // service state stays, so a view made again shows the option again.
        launchWhenStarted {
            viewModel.additionalServiceEvents
                .collectFlow(this) {
                    // This runs on every additional service event, including again after each
                    // restart, so setupContent must tolerate repeated calls.
                    setupContent()
                }

            viewModel.receiptEvents
                .collectFlow(this) {
                    openProcessActivity(it.selsaBex)
                    // Cleared only after the launch, so a re-collection after the activity returns
                    // does not start ProcessSelsaBexActivity a second time.
                    viewModel.clearReceiptState()
                }

            viewModel.loading
                .collectFlow(this) { toggleCheckShiftDialog(it) }

            viewModel.noShiftEvents
                .collectFlow(this) {
                    showNoOpenShiftSnackbar()
                    viewModel.clearNoShiftState()
                }

            viewModel.nonNullFlow
                .collectFlow(this) {
                    showError(it)
                    viewModel.clearValue()
                }
        }
    }

    private fun onConfirmClick(v: View) {
        if (validateAmount()) {
            // Both calls are chained on nulls, so the keyboard is hidden only when the fragment
            // still has a context and a root view is found.
            context?.let { findRootView(it) }?.let { KeyboardHelper.hide(it) }
            viewModel.createSelsaBex(
                ui.editTextAmount.getValueAsDecade(true),
                getAdditionalServiceEnum()
            )
        }
    }

    /**
     * Only SelsaBexType.IN gets the "in" message; every other type falls back to the "out"
     * text.
     */
    private fun showNoOpenShiftSnackbar() {
        val context = requireContext()
        val snackbarText =
            if (viewModel.type == SelsaBexType.IN)
                getString(R.string.receipt_service_in_no_open_shift_error)
            else
                getString(R.string.receipt_service_out_no_open_shift_error)

        snackbar = SnackbarFactory.makeActionSnackbar(
            context,
            snackbarText,
            SnackbarFactory.MessageType.ERROR,
            ui.root,
            getString(R.string.receipt_payment_open_shift_button),
            this::openShiftDialog,
            Snackbar.LENGTH_INDEFINITE
        )
        // The reference is kept so that openShiftDialog and onDestroyView can dismiss this
        // snackbar.
        snackbar?.show()
    }

    private fun openShiftDialog(v: View) {
        NewShiftDialog.newInstance().showDialog(childFragmentManager)
        // The snackbar is indefinite, so it is dismissed here once its action has been used.
        snackbar?.dismiss()
        snackbar = null
    }

    private fun openProcessActivity(draft: SelsaBexDraft) {
        processLauncher.launch(
            ProcessSelsaBexActivity.intents.createIntent(requireContext(), draft)
        )
    }

    private fun toggleCheckShiftDialog(toggle: Boolean) {
        val dialog = checkShiftDialog
        // True shows and false dismisses the same lazily created dialog, so repeated emissions
        // never stack several dialogs.
        if (toggle)
            dialog.show()
        else
            dialog.dismiss()
    }

    private fun onShiftOpenedResult(result: Boolean) {
        // A false result leaves the user on this screen. The host must be a CabinetSpaceActivity,
        // because the cast throws for any other activity.
        if (result) {
            (requireActivity() as CabinetSpaceActivity).navigateToStartHome()
        }
    }

    /**
     * The button handler only proceeds when this returns true, so a rejected amount never reaches
     * the view model.
     */
    private fun validateAmount(): Boolean =
        validateInFragment(
            this,
            ui.editTextAmount.text.toString(),
            DecimalValidator(),
            ui.inputLayoutAmount
        )
}
