/*
 * View action that shows all fetched printers when a default was requested but none of them is
 * flagged as the default.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import com.fennerex.feature.printer.Printer
import app.printers.ui.PrintDialogView as BaseView
import routing.ReceiptRouter
import app.printers.ui.PrintDialogView

class ShowPrinterListAction(val printers: List<Printer>) : ReceiptRouter.ViewAction<BaseView> {
    override fun perform(view: BaseView) {
        showPrinterList(view as PrintDialogView)
    }

    private fun showPrinterList(view: PrintDialogView) {
        view.showPrinters(printers)
    }
}
