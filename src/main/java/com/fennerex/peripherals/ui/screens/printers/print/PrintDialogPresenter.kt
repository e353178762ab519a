/*
 * Runs a print dialog: it fetches printers, picks one (the default or the user's choice), prints
 * the forms on it and turns each job status into view actions dispatched to the dialog. The fields
 * printState, selectedPrinter and loadedPrinters are shared across calls, and renderState replays
 * printState, so reset and refresh can rebuild the view. printForms must be assigned before any
 * printer is selected. Status updates are handled on the UI scheduler: a completed job dismisses
 * the dialog, and a failed job or stream error becomes an error message.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import android.content.Context
import app.base.BaseScreenPresenter
import io.reactivex.disposables.Disposable
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.peripherals.domain.usecases.GetAllPrintersUseCase
import extensions.dispatch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.logging.Logger
import app.rx.subscriber.CallbackSubscriber
import status.PrintJobStatus
import ua.`in`.checkbox.R.color as ColorRes
import ua.`in`.checkbox.R.string as StringRes
import app.bundle.StringResources
import app.printers.ui.PrintDialogView as BaseView
import routing.ReceiptRouter
import schedulers.ReadinessChecker
import app.common.util.SchedulersProvider
import app.printers.ui.PrintDialogView

class PrintDialogPresenter(
    private val context: Context,
    private val getAllPrintersUseCase: GetAllPrintersUseCase,
    private val resourceManager: StringResources,
    private val schedulersProvider: SchedulersProvider,
) : BaseScreenPresenter() {
    /**
     * Printing starts only when this checker reports ready; otherwise the printer is shown but its
     * task is never started.
     */
    private val readinessChecker = ReadinessChecker()
    /**
     * Printers from the last fetch; null until a fetch returns, then shown at once on later
     * selection passes before the refetch completes.
     */
    private var loadedPrinters: List<Printer>? = null
    /**
     * Must be set before selectPrinter or a reprint, since printSelectedPrinter reads it and an
     * unset lateinit throws.
     */
    lateinit var printForms: List<@JvmSuppressWildcards PrintForm>
    private var selectedPrinter: Printer? = null
    /**
     * Last screen state; null after reset, which renderState treats as "resume the remembered
     * printer or start fresh".
     */
    private var printState: PrintState? = null

    /**
     * Stores the message in printState before showing it, so a later refresh shows the same
     * message again.
     */
    private fun setMessageState(message: String, error: Boolean) {
        printState = PrintState.MessageState(message = message, error = error)
        withView { view ->
            displayMessage(message = message, error = error, view = view)
        }
    }

    private fun displayMessage(
        message: String,
        error: Boolean,
        view: PrintDialogView
    ) {
        view.showMessage(
            message,
            error
        )
    }

    /**
     * Replays printState: idle refetches the choices without a default, a printer state only
     * redisplays that printer without reprinting, and a message is shown again.
     */
    private fun renderState() {

        when (printState) {
            is PrintState.IdleState -> initPrinterSelection(false)
            is PrintState.PrinterState -> dispatch(
                SelectPrinterAction((printState as PrintState.PrinterState).printer)
            )

            is PrintState.MessageState -> setMessageState(
                message = (printState as PrintState.MessageState).message,
                error = (printState as PrintState.MessageState).error
            )

            else -> if (selectedPrinter != null) {
                // printState is null here: a remembered printer is printed again, otherwise the
                // default printer is looked up.
                printSelectedPrinter()
            } else {
                initPrinterSelection(true)
            }
        }
    }

    /**
     * Without a selected printer this falls back to showing the printer choices instead of
     * printing.
     */
    private fun printSelectedPrinter() {
        val printer = selectedPrinter
        if (printer == null) {
            initPrinterSelection(false)
            return
        }

        // Set before printing so that a refresh redisplays this printer rather than refetching the
        // list.
        printState = PrintState.PrinterState(printer = printer)

        val printTask = printer.print(context, printForms)

        dispatch(
            SelectPrinterAction(printer)
        )

        if (readinessChecker.isReady()) {
            // Switched to the UI scheduler because every handler touches presenter state or the
            // view.
            printTask.statusStream.observeOn(schedulersProvider.ui()).subscribe(object :
                CallbackSubscriber<PrintJobStatus>() {
                override fun onNext(status: PrintJobStatus) {
                    when (status) {
                        is PrintJobStatus.FailedState -> {
                            val errByService = status.error
                            // Falls back to the generic error text when the failure carries no
                            // error or the error has no message.
                            val errorText = errByService?.message
                                ?: resourceManager.getString(StringRes.errorUnexpected)
                            setMessageState(errorText, true)
                        }

                        is PrintJobStatus.CompletedState -> {
                            // Dismisses the dialog; printState stays as the printer state.
                            dispatch(
                                ShowPrintSuccessAction()
                            )
                            loader().clear()
                        }

                        else -> dispatch(
                            ShowPrintStatusAction(
                                this@PrintDialogPresenter,
                                status
                            )
                        )
                    }

                }

                // A failing status stream is logged and shown as an error message, with the same
                // generic fallback text.
                override fun onError(e: Throwable) {
                    Logger.logWarning("An error occurred when trying to print", e)

                    val errorMessage = e.message ?: resourceManager.getString(StringRes.errorUnexpected)

                    setMessageState(
                        message = errorMessage,
                        error = true
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    loader().clear()
                }
            })
            // Started only after the subscriber above is attached.
            printTask.start()
        }
    }

    /**
     * Maps a status to its label text and color; pending and started share the waiting color.
     * ShowPrintStatusAction calls this when it is performed.
     */
    private fun mapStatusToLabel(status: PrintJobStatus): Pair<String, Int> {
        return when (status) {
            is PrintJobStatus.PendingState -> Pair(
                resourceManager.getString(StringRes.statusPending),
                resourceManager.getInteger(ColorRes.statusWaiting)
            )

            is PrintJobStatus.StartedState -> Pair(
                resourceManager.getString(StringRes.statusStarted),
                resourceManager.getInteger(ColorRes.statusWaiting)
            )

            is PrintJobStatus.PrintingState -> Pair(
                resourceManager.getString(StringRes.statusPrinting),
                resourceManager.getInteger(ColorRes.statusPrinting)
            )

            is PrintJobStatus.CompletedState -> Pair(
                resourceManager.getString(StringRes.statusCompleted),
                resourceManager.getInteger(ColorRes.statusCompleted)
            )

            is PrintJobStatus.FailedState -> Pair(
                resourceManager.getString(StringRes.statusFailed),
                resourceManager.getInteger(ColorRes.statusFailed)
            )
        }
    }

    /**
     * Shows any cached printers at once, then fetches the first emitted list. With useDefault the
     * printer flagged useAsDefault is printed straight away; otherwise the choices are shown.
     */
    private fun initPrinterSelection(useDefault: Boolean) {
        printState = PrintState.IdleState
        if (loadedPrinters.run { !this.isNullOrEmpty() }) {
            loadedPrinters?.let { dispatch(ShowPrintFormsAction(it)) }
        }
        scope().launch {
            // On failure a generic message is shown with error false; the flow then ends without a
            // value, so firstOrNull yields null and the block below is skipped.
            getAllPrintersUseCase().catch { e ->
                Logger.logWarning(
                    "An unexpected error occurred when trying to get printers",
                    e
                )
                val errorMessage = resourceManager.getString(StringRes.errorUnexpected)
                setMessageState(errorMessage, false)
            }.firstOrNull()?.also { printers ->
                loadedPrinters = printers
                // Results are dropped if the state changed while fetching, for example because a
                // printer was chosen, so they never overwrite a newer screen.
                if (printState == PrintState.IdleState) {
                    printers.run {
                        if (this.isEmpty()) {
                            setMessageState(resourceManager.getString(StringRes.noPrinters), false)
                        } else {
                            if (useDefault) {
                                // With three printers where only the second is flagged, that one
                                // is printed at once; with none flagged, the whole list is shown.
                                val printer = this.firstOrNull { it.useAsDefault }
                                if (printer != null) {
                                    selectPrinter(printer)
                                } else {
                                    dispatch(ShowPrinterListAction(this))
                                }
                            } else {
                                dispatch(ShowPrinterChoicesAction(this))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the state so that renderState resumes the remembered printer or picks the default.
     */
    fun reset() {
        printState = null
        renderState()
    }

    fun selectPrinter(printer: Printer) {
        selectedPrinter = printer
        printSelectedPrinter()
    }

    /**
     * Only remembers the printer; it is printed on the next reset, or on a refresh while
     * printState is null.
     */
    fun setSelectedPrinter(printer: Printer?) {
        selectedPrinter = printer
    }

    fun refresh() {
        renderState()
    }

    /**
     * Forgets the choice and shows all printers as choices, without auto-picking the default.
     */
    fun clearSelectedPrinter() {
        selectedPrinter = null
        initPrinterSelection(false)
    }

    fun getSelectedPrinter(): Printer? = selectedPrinter

    /**
     * Holds the presenter so that the status can be turned into a label and color when the view
     * performs it.
     */
    class ShowPrintStatusAction(
        private val presenter: PrintDialogPresenter,
        private val status: PrintJobStatus,
    ) : ReceiptRouter.ViewAction<BaseView> {
        override fun perform(view: BaseView) {
            showPrintStatus(view as PrintDialogView)
        }

        private fun showPrintStatus(view: PrintDialogView) {
            view.showSelection(presenter.mapStatusToLabel(status))
        }
    }

    /**
     * Screen states replayed by renderState; PrinterState and MessageState carry what is needed to
     * redraw them.
     */
    sealed class PrintState {
        class PrinterState(val printer: Printer) : PrintState()
        class MessageState(val message: String, val error: Boolean) : PrintState()
        object IdleState : PrintState()
    }
}
