/*
 * Runs a non-cancelable dialog that opens a shift, closes it, or passes a remaining balance on to
 * a service-out flow. Button clicks call into NewShiftDialogViewModel, and the fragment reacts to
 * one-shot event flows that it clears after handling. These events show errors, raise follow-up
 * confirmation dialogs, open a Z report or dismiss the dialog. Confirmation dialogs go on the
 * child fragment manager, and their answers come back through observeDialog by action string, so
 * the strings in showDialog calls and initListeners must match. Results for the host go out as
 * fragment results on the parent fragment manager.
 */
package com.fennerex.application.ui.dialogs.shift

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.createBinding
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.ui.dialogs.base.dialog.ConfirmationDialog
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity
import com.fennerex.application.ui.util.dialog.observeDialog
import com.fennerex.dagger.NewBaseDaggerDialogFragment
import app.config.AppConfig
import app.ui.binding.DialogShiftNewBinding
import error.ErrorMessage
import app.formatting.AmountFormatter
import javax.inject.Inject
import app.ui.messages.MessageDisplay
import ua.`in`.checkbox.R
import app.common.android.hide
import app.common.android.show

class NewShiftDialog : NewBaseDaggerDialogFragment(), MessageDisplay {

	companion object {
		fun newInstance(): NewShiftDialog = NewShiftDialog()

		private const val DIALOG_ACTION_SHIFT = "DIALOG_ACTION_SHIFT"
	}

	/**
	 * Also returned as the dialog tag by getDialogTag.
	 */
	private val dialogAction = DIALOG_ACTION_SHIFT

	@Inject
	lateinit var viewModelsFactory: ViewModelProvider.Factory

	/**
	 * viewModelsFactory must be injected before viewModelLazy is first read, because the lazy
	 * delegate asks for the factory on that first access.
	 */
	private val viewModelLazy by viewModels<NewShiftDialogViewModel> {
		viewModelsFactory
	}

	private var ui: DialogShiftNewBinding by createBinding()

	override fun getDialogTag(): String {
		return dialogAction
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Back presses and outside taps do not close the dialog, so it closes only through the
		// dismiss calls in this class.
		isCancelable = false
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		ui = DialogShiftNewBinding.inflate(inflater, container, false)
		return ui.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews()
		initListeners()
	}

	private fun initViews() {
		ui.setViewState(viewModelLazy.viewState)
		ui.startIcon.setOnClickListener { onDismissClick(it) }
		ui.saveButton.setOnClickListener { onOpenShiftClick(it) }
		ui.footerButton.setOnClickListener { onChangeTerminalClick(it) }
		ui.address.setOnClickListener { onServiceOutClick(it) }
		ui.confirmButton.setOnClickListener { onTerminalClick(it) }
	}

	private fun onDismissClick(view: View?) {
		dismiss()
	}

	private fun onOpenShiftClick(view: View?) {
		viewModelLazy.openShift()
	}

	private fun onChangeTerminalClick(view: View?) {
		requestTerminalChange()
	}

	private fun onServiceOutClick(view: View?) {
		// With no current shift or no balance, the amount sent is 0. The dismiss that follows also
		// fires the close result from onDismiss.
		val restAmount = viewModelLazy.currentShift?.balance?.balance ?: 0L
		parentFragmentManager.setFragmentResult("REQUEST_KEY_OPEN_SERVICE_OUT", bundleOf("EXTRA_KEY_BALANCE_REST" to restAmount))
		dismiss()
	}

	private fun onTerminalClick(view: View?) {
		requestTerminalChange()
	}

	// Asks before closing the Z report on the device when that is configured, otherwise closes the shift directly
	private fun requestTerminalChange() {
		if (AppConfig.settings().isDeviceZReportEnabled() && AppConfig.settings().isDeviceZReportQuestionEnabled()) {
			ConfirmationDialog.create(R.string.device_z_report_close_question_title, R.string.device_z_report_close_question_message, action = "DIALOG_ACTION_CHANGE_TERMINAL")
				.showDialog(childFragmentManager)
		} else {
			// With the device Z report disabled, this passes false. With it enabled but the
			// question turned off, it passes true without asking.
			viewModelLazy.closeShift(AppConfig.settings().isDeviceZReportEnabled(), activity = requireActivity())
		}
	}

	private fun initListeners() {
		// The positive answer closes with the device Z report and the negative one closes without
		// it.
		childFragmentManager.observeDialog(viewLifecycleOwner, dialogAction = "DIALOG_ACTION_CHANGE_TERMINAL",
			onPositiveClick = { viewModelLazy.closeShift(true, activity = requireActivity()) },
			onNegativeClick = { viewModelLazy.closeShift(false, activity = requireActivity()) }
		)
		// Only this path passes true as the second closeShift argument.
		childFragmentManager.observeDialog(viewLifecycleOwner, dialogAction = "DIALOG_ACTION_EMERGENCY_CLOSE",
			onPositiveClick = { viewModelLazy.closeShift(false, true, requireActivity()) }
		)
		// Both answers open the Z report, but only the positive one also asks the host to go
		// online.
		childFragmentManager.observeDialog(viewLifecycleOwner, dialogAction = "DIALOG_ACTION_GO_TO_ONLINE",
			onPositiveClick = {
				viewModelLazy.openZReport()
				parentFragmentManager.setFragmentResult("REQUEST_KEY_GO_ONLINE", bundleOf())
			},
			onNegativeClick = { viewModelLazy.openZReport() }
		)
		// Each collector is started in turn within the same coroutine
		launchWhenStarted {
			// Clearing the value after handling keeps the same error from being shown again.
			viewModelLazy.nonNullFlow.collectFlow(this) {
				showError(it)
				viewModelLazy.clearValue()
			}

			viewModelLazy.shiftFlow.collectFlow(this) {
				showEmergencyCloseDialog()
				viewModelLazy.clearShiftEvent()
			}

			viewModelLazy.openZReportEventFlow.collectFlow(this) {
				openReport(it.reportId)
				viewModelLazy.clearOpenZReportEvent()
			}

			viewModelLazy.shiftLoadedFlow.collectFlow(this) {
				dismiss()
				viewModelLazy.clearShiftLoadedEvent()
			}

			viewModelLazy.openShiftEventFlow.collectFlow(this) {
				showGoOnlineDialog()
				viewModelLazy.clearOpenShiftEvent()
			}

			viewModelLazy.shiftUpdateFlow.collectFlow(this) {
				// Unlike the other events, shift updates are never cleared, because they carry the
				// current shift state that drives the layouts.
				applyShift(it)
			}

			viewModelLazy.certificateEndFlow.collectFlow(this) {
				parentFragmentManager.setFragmentResult("REQUEST_KEY_SHOW_CERTIFICATE_END_MESSAGE", bundleOf("EXTRA_KEY_DAYS" to it.diffDays))
				viewModelLazy.clearCertificateEndEvent()
			}
		}
	}

	private fun openReport(reportId: String) {
		// The intent is built before dismiss while requireContext still has the fragment attached.
		val intent = DisplayReportActivity.createIntent(requireContext(), reportId, DisplayReportActivity.Companion.Configuration(allowPrint = true))
		dismiss()
		startActivity(intent)
	}

	private fun showEmergencyCloseDialog() {
		ConfirmationDialog.create(
			titleRes = R.string.emergency_close_shift_title,
			messageRes = R.string.emergency_close_shift_message,
			positiveRes = R.string.emergency_close_shift_positive,
			negativeRes = R.string.emergency_close_shift_negative,
			action = "DIALOG_ACTION_EMERGENCY_CLOSE"
		)
			.showDialog(childFragmentManager)
	}

	private fun showGoOnlineDialog() {
		ConfirmationDialog.create(
			titleRes = R.string.go_online_after_close_shift_title,
			messageRes = R.string.go_online_after_close_shift_message,
			positiveRes = R.string.go_online_after_close_shift_positive,
			negativeRes = R.string.go_online_after_close_shift_negative,
			action = "DIALOG_ACTION_GO_TO_ONLINE",
		)
			.showDialog(childFragmentManager)
	}

	// A missing balance counts as zero
	private fun applyShift(shift: Shift?) {
		// For example, an OPENED shift with balance 1500 takes the third branch and shows the
		// service-out layout with the formatted 1500. An OPENED shift with balance 0 takes the
		// second branch and shows the close layout. A negative balance on an opened shift matches
		// no branch, so the layouts stay as they were.
		if (shift == null || shift.status == ShiftStatus.CLOSED){
			ui.layoutOpenShift.show()
			ui.layoutCloseShift.hide()
			ui.layoutServiceOut.hide()
		} else if (shift.status == ShiftStatus.OPENED && (shift.balance?.balance ?: 0L) == 0L) {
			ui.layoutOpenShift.hide()
			ui.layoutCloseShift.show()
			ui.layoutServiceOut.hide()
		} else if (shift.status == ShiftStatus.OPENED && (shift.balance?.balance ?: 0L) > 0L) {
			ui.layoutOpenShift.hide()
			ui.layoutCloseShift.hide()
			ui.layoutServiceOut.show()
			ui.description.text = getString(R.string.service_out_message, AmountFormatter.format(shift.balance?.balance ?: 0L))
		}
	}

	fun showError(error: ErrorMessage) {
		showError(error.message)
	}

	override fun onDismiss(dialog: DialogInterface) {
		// The result is sent before super.onDismiss so the host hears about every close, including
		// the dismisses that follow service-out, report opening and shift loading.
		parentFragmentManager.setFragmentResult("REQUEST_KEY_SHIFT_DIALOG_CLOSE", bundleOf())
		super.onDismiss(dialog)
	}
}
