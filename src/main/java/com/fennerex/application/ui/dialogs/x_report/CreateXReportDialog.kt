/*
 * Dialog that cannot be cancelled and waits for its view model to produce an X report. A report
 * event closes the dialog and opens the display screen for that report id. An error shows its
 * message and closes the dialog. Both flows are collected inside launchWhenStarted, and each value
 * is cleared in the view model once it has been handled.
 */
package com.fennerex.application.ui.dialogs.x_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DialogReportCreateBinding as DialogXReportCreateBinding
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity
import com.fennerex.dagger.NewBaseDaggerDialogFragment
import error.ErrorMessage
import app.fragment.createBinding
import javax.inject.Inject
import app.ui.messages.MessageDisplay

class CreateXReportDialog : NewBaseDaggerDialogFragment(), MessageDisplay {

    /**
     * This string also serves as the dialog's tag through getDialogTag.
     */
    private val dialogAction = "DIALOG_ACTION_GENERATE_X_REPORT"

    private var ui: DialogXReportCreateBinding by createBinding()

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<CreateXReportDialogViewModel> {
        viewModelsFactory
    }

    override fun getDialogTag() = dialogAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so it only leaves through a report event
        // or an error.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogXReportCreateBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        launchWhenStarted {
            collectFlow(viewModel.openReportEvents, this) { event ->
                openReportActivity(event.reportId)
                // The event is cleared after the activity starts, so the view model no longer
                // holds that report id.
                viewModel.clearOpenReportEvent()
            }

            collectFlow(viewModel.nonNullFlow, this) { error ->
                handleError(error)
                viewModel.clearValue()
            }
        }
    }

    private fun openReportActivity(reportId: String) {
        // The intent is built before dismiss, while the fragment still has its context for
        // requireContext.
        val intent = DisplayReportActivity.createIntent(requireContext(), reportId)
        dismiss()
        startActivity(intent)
    }

    private fun handleError(error: ErrorMessage) {
        // The message is shown before dismiss, so it is displayed while the fragment is still
        // attached.
        showErrorMessage(error)
        dismiss()
    }

    fun showErrorMessage(error: ErrorMessage) {
        showError(error.message)
    }

    companion object {
        fun createInstance() = CreateXReportDialog()
    }
}
