/*
 * Single-method factory handing out a PrintDialog2 for callers to configure and use.
 */
package app.printer.ui;

public interface PrintDialogFactory {
    PrintDialog2 createPrintDialog();
}
