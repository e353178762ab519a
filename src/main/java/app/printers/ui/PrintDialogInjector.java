/*
 * Writes the given ComponentLookup into the dialog's presentersFactory field, replacing whatever
 * that field held before.
 */
package app.printers.ui;

import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog;

import app.injection2.ComponentLookup;

public abstract class PrintDialogInjector {
    public static void injectPresenter(PrintDialog printDialog, ComponentLookup componentLookup) {
        printDialog.presentersFactory = componentLookup;
    }
}
