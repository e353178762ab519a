package mvpview

import com.fennerex.peripherals.ui.screens.printers.edit.EditPrinterDialogPresenter
import printers.EditPrinterView

/**
 * Runs the block on the attached edit printer dialog; without one nothing happens.
 */
fun EditPrinterDialogPresenter.withView(block: (EditPrinterView) -> Unit) {
    runOnView { view -> (view as? EditPrinterView)?.let(block) }
}
