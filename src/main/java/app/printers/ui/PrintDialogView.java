/*
 * Declares what a print dialog screen can do on top of MessageDisplay: show a message, one
 * printer, a list of printers or a selection pair, and dismiss itself.
 */
package app.printers.ui;

import com.fennerex.feature.printer.Printer;

import java.util.List;

import kotlin.Pair;

import app.ui.messages.MessageDisplay;

public interface PrintDialogView extends MessageDisplay {
    void dismissDialog();

    void showMessage(String text, boolean isError);

    void showPrinter(Printer printer);

    void showPrinters(List<Printer> printers);

    void showSelection(Pair<String, Integer> selectedIndexAndCount);
}
