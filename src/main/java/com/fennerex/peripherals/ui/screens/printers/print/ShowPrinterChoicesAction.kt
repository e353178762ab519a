/*
 * View action that shows the fetched printers for the user to choose from, used when selection is
 * started without picking a default.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import com.fennerex.feature.printer.Printer
import app.printers.ui.PrintDialogView as BaseView
import routing.ReceiptRouter
import app.printers.ui.PrintDialogView

class ShowPrinterChoicesAction(val printers: List<Printer>) : ReceiptRouter.ViewAction<BaseView> {
    override fun perform(view: BaseView) {
        showPrinterChoices(view as PrintDialogView)
    }

    private fun showPrinterChoices(view: PrintDialogView) {
        view.showPrinters(printers)
    }
}
