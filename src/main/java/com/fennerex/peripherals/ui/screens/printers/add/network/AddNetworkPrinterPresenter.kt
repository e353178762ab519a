/*
 * Builds a network printer from form values and hands it to the add-printer use case, reporting
 * each stage to the view through small ViewAction classes passed to sendAction. A save sends
 * show-loading first, then close-screen on success or show-error on failure, and hide-loading last
 * on both paths. When the view is shown, the presenter asks the instruction use case whether to
 * show the instruction. If so, it sends an action that marks the instruction shown on the view and
 * sets the presenter's flag.
 */
package com.fennerex.peripherals.ui.screens.printers.add.network

import com.fennerex.feature.printer.model.NetworkPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.feature.printer.network.NetworkPrinter
import com.fennerex.peripherals.domain.usecases.AddPrinterUseCase
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddPrinterInstructionUseCase
import java.util.UUID
import kotlinx.coroutines.launch
import app.logging.Logger
import app.view.BasePresenter.ViewAction
import app.view.BasePresenter
import views.AddPrinterView as AddNetworkPrinterView
import ua.`in`.checkbox.R.string as StringRes

class AddNetworkPrinterPresenter(
    private val addPrinterUseCase: AddPrinterUseCase,
    private val isNeedToShowAddPrinterInstructionUseCase: IsNeedToShowAddPrinterInstructionUseCase
) : BasePresenter<AddNetworkPrinterView>() {

    /**
     * Nothing reaches the view when the use case returns false.
     */
    private fun showInstructionIfNeed() {
        scope.launch {
            if (isNeedToShowAddPrinterInstructionUseCase()) {
                sendAction(MarkInstructionShownAction(this@AddNetworkPrinterPresenter))
            }
        }
    }

    fun savePrinter(
        name: String,
        host: String,
        port: String,
        driver: NetworkPrinterDriver,
        paperType: PaperType,
        feedLine: Int,
        encoding: PrinterEncoding,
        useAsDefault: Boolean,
    ) {
        // Sent before the coroutine is launched, so this action is always queued ahead of any
        // result action.
        sendAction(ShowLoadingAction())
        scope.launch {
            try {
                // Each call gets a fresh random UUID string as its id, so saving the same form
                // twice adds two printers with different ids. The port stays as the raw string.
                val newPrinter = NetworkPrinter(
                    id = UUID.randomUUID().toString(),
                    name = name,
                    paperType = paperType,
                    feedLine = feedLine,
                    host = host,
                    port = port,
                    driver = driver,
                    encoding = encoding
                )
                addPrinterUseCase.addNetworkPrinter(
                    printer = newPrinter,
                    useAsDefault = useAsDefault
                )
                sendAction(CloseScreenAction())
            } catch (exception: Exception) {
                // Any Exception from building or adding the printer is logged, and the screen
                // stays open with an error.
                Logger.logWarning("An error occurred when trying to save new device", exception)
                sendAction(ShowErrorAction())
            } finally {
                // Runs after close-screen or show-error, so loading is hidden on both paths.
                sendAction(HideLoadingAction())
            }
        }
    }

    private class ShowLoadingAction : ViewAction<AddNetworkPrinterView> {
        override fun execute(view: AddNetworkPrinterView) {
            view.setLoading(isLoading = true)
        }
    }

    private class CloseScreenAction : ViewAction<AddNetworkPrinterView> {
        override fun execute(view: AddNetworkPrinterView) {
            view.closeScreen()
        }
    }

    private class HideLoadingAction : ViewAction<AddNetworkPrinterView> {
        override fun execute(view: AddNetworkPrinterView) {
            view.setLoading(isLoading = false)
        }
    }

    private class ShowErrorAction : ViewAction<AddNetworkPrinterView> {
        override fun execute(view: AddNetworkPrinterView) {
            view.showError(StringRes.errorSavingPrinter)
        }
    }


    /**
     * Set only when MarkInstructionShownAction executes on a view, not when it is sent.
     */
    private var instructionShown = false

    /**
     * Holds the presenter so that executing on the view can also update the presenter's flag.
     */
    private class MarkInstructionShownAction(
        private val presenter: AddNetworkPrinterPresenter
    ) : ViewAction<AddNetworkPrinterView> {
        override fun execute(view: AddNetworkPrinterView) {
            view.markInstructionShown()
            presenter.instructionShown = true
        }
    }

    /**
     * Each call repeats the check, so another mark action can be sent if the use case still
     * returns true.
     */
    override fun onViewShown() {
        showInstructionIfNeed()
    }
}
