package printers

import app.ui.messages.MessageDisplay
import com.fennerex.feature.printer.Printer

/**
 * The dialog for one saved printer, as EditPrinterDialogPresenter drives it.
 */
interface EditPrinterView : MessageDisplay {

    /** The printer was changed or removed; the dialog reports it and closes. */
    fun onClose()

    fun showLoading(loading: Boolean)

    fun showPrinter(printer: Printer)

    /** Opens the test print of the printer. */
    fun showPrintDialog(printer: Printer)
}
