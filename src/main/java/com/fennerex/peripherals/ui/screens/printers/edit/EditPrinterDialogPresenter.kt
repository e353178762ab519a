/*
 * Presenter for the printer edit dialog, running its actions against the default-printer and
 * remove-printer use cases. The view must assign printer before calling any method, because each
 * one reads the lateinit field. Delete, set-default and reset-default go through
 * runAsUpdatePrinterAction, while test printing and refreshing only pass the printer to the view.
 */
package com.fennerex.peripherals.ui.screens.printers.edit

import com.fennerex.feature.printer.Printer
import com.fennerex.peripherals.domain.usecases.DefaultPrinterUseCase
import com.fennerex.peripherals.domain.usecases.RemovePrinterUseCase
import kotlinx.coroutines.launch
import app.logging.Logger
import app.base.BaseScreenPresenter
import mvpview.withView
import ua.`in`.checkbox.R.string as StringRes

class EditPrinterDialogPresenter(
  private val defaultPrinterUseCase: DefaultPrinterUseCase,
  private val removePrinterUseCase: RemovePrinterUseCase
) : BaseScreenPresenter() {

  internal lateinit var printer: Printer

  /**
   * Shows the loader, then runs the action in the presenter's scope. On success the view's onClose
   * reloads the caller and dismisses. On any Exception the warning is logged, an error message is
   * shown and the loader is hidden, so the buttons come back for another try.
   */
  private fun runAsUpdatePrinterAction(action: suspend () -> Unit) {
    withView { it.showLoading(true) }
    scope.launch {
      try {
        action.invoke()
        this@EditPrinterDialogPresenter.withView { it.onClose() }
      } catch (e: Exception) {
        Logger.logWarning("An error occurred when trying to do printer action", e)
        this@EditPrinterDialogPresenter.withView {
          it.showErrorResource(StringRes.printerActionError)
          this@EditPrinterDialogPresenter.withView { it.showLoading(false) }
        }
      }
    }
  }

  internal fun deletePrinter() = runAsUpdatePrinterAction { removePrinterUseCase(printer.id) }

  /**
   * resetDefaultPrinter takes no id, so this action does not depend on which printer is shown.
   */
  internal fun resetAsDefault() = runAsUpdatePrinterAction { defaultPrinterUseCase.resetDefaultPrinter() }

  internal fun setAsDefault() = runAsUpdatePrinterAction { defaultPrinterUseCase.setPrinterAsDefault(printer.id) }

  internal fun testPrint() {
    withView { it.showPrintDialog(printer) }
  }

  internal fun refreshView() {
    withView { it.showPrinter(printer) }
  }
}
