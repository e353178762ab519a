package com.fennerex.peripherals.ui.screens.printers.print

import app.printers.ui.PrintDialogView

/**
 * Runs the block on the attached print dialog; without one nothing happens.
 */
internal fun PrintDialogPresenter.withView(block: (PrintDialogView) -> Unit) {
    runOnView { view -> (view as? PrintDialogView)?.let(block) }
}
