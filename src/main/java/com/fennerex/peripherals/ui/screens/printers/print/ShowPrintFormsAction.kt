/*
 * View action that passes a list of printers to the dialog; the presenter dispatches it with its
 * cached list before each refetch completes.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import com.fennerex.feature.printer.Printer
import app.printers.ui.PrintDialogView as BaseView
import routing.ReceiptRouter
import app.printers.ui.PrintDialogView

class ShowPrintFormsAction(val printers: List<Printer>) : ReceiptRouter.ViewAction<BaseView> {
    override fun perform(view: BaseView) {
        showPrintForms(view as PrintDialogView)
    }

    private fun showPrintForms(view: PrintDialogView) {
        view.showPrinters(printers)
    }
}
