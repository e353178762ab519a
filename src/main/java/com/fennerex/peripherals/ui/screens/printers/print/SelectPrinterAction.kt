/*
 * View action that shows one printer in the print dialog; the presenter dispatches it when
 * printing starts and when it replays a printer state.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import com.fennerex.feature.printer.Printer
import app.printers.ui.PrintDialogView as BaseView
import routing.ReceiptRouter
import app.printers.ui.PrintDialogView

class SelectPrinterAction(private val printer: Printer) : ReceiptRouter.ViewAction<BaseView> {
    override fun perform(view: BaseView) {
        showSelectedPrinter(view as PrintDialogView)
    }

    private fun showSelectedPrinter(view: PrintDialogView) {
        view.showPrinter(printer)
    }
}
