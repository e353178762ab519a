/*
 * View action dispatched when a print job completes; it closes the print dialog by dismissing it
 * through the view.
 */
package com.fennerex.peripherals.ui.screens.printers.print

import app.printers.ui.PrintDialogView as BaseView
import routing.ReceiptRouter
import app.printers.ui.PrintDialogView

class ShowPrintSuccessAction : ReceiptRouter.ViewAction<BaseView> {
    override fun perform(view: BaseView) {
        showPrintSuccess(view as PrintDialogView)
    }

    private fun showPrintSuccess(view: PrintDialogView) {
        view.dismissDialog()
    }
}
