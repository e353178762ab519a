/*
 * Prints a list of forms as text on an ESC/POS network printer reached over TCP. executePrint
 * first runs any pending delayed disconnect for the same printer id, marks the job started, opens
 * the connection, and renders and prints the forms, reporting a connection failure as an error.
 * The connection is kept in the printer field so onPrint can close it afterwards. It closes at
 * once, or through FinalizeRegistry after delayMs when the job completed and delayMs is positive.
 * On success the status moves from Started to Printing to Completed.
 */
package printing3;

import android.content.Context;

import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.TextPrintFormRenderer;
import com.fennerex.feature.printer.network.NetworkPrinter;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import escpos.TcpPrinterConnection;

import app.finalize.FinalizeRegistry;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import status.PrintJobStatus;

import app.logging.Logger;

import ua.in.checkbox.R;
import print.core.PrintTask;

import com.dantsu.escposprinter.EscPosCharsetEncoding;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.EscPosPrinterCommands;

public final class PrintJob extends PrintTask {
    private final NetworkPrinter networkPrinter;
    private final TextPrintFormRenderer converter;
    /**
     * Milliseconds to keep the connection open after a completed print; 0 or less disconnects
     * immediately.
     */
    private final long delayMs;

    /**
     * Stays null until createPrinter succeeds, which is why disconnect checks it.
     */
    private EscPosPrinter printer;

    public PrintJob(
            final Context context,
            final NetworkPrinter networkPrinter,
            final TextPrintFormRenderer converter,
            final long delayMs,
            final List<PrintForm> printForms
    ) {
        super(context, networkPrinter, printForms);

        this.networkPrinter = networkPrinter;
        this.converter = converter;
        this.delayMs = delayMs;
    }

    /**
     * Any exception while disconnecting is logged rather than thrown.
     */
    private void disconnect() {
        try {
            if (printer != null) {
                printer.disconnectPrinter();
            }

            Logger.debug("Print job disposed");
        } catch(Exception e) {
            Logger.logWarning("An error occurred then trying to disconnect printer", e);
        }
    }

    private static void disconnectDelayed(final PrintJob printJob) {
        printJob.disconnect();
    }

    private void printReceipt(EscPosPrinter printer) throws EscPosConnectionException {
        setStatus(PrintJobStatus.PrintingState.INSTANCE);

        final var preparedForPrintText = getPrintForms()
                .stream()
                .map((PrintForm form) -> this.converter.text(form))
                .collect(
                        Collectors.toList()
                );

        // Feed lines are added as one extra form; for example, a feed line count of 3 gives " \n
        // \n \n", so the paper advances past the text before the cut.
        if (getPrinter().getFeedLine() > 0) {
            final var feedLineText = " \n".repeat(getPrinter().getFeedLine());
            preparedForPrintText.add(
                    this.converter.text(new PrintForm.LinedText(feedLineText))
            );
        }

        // Forms are joined with newlines and printed in one call, with 5 mm of paper fed before
        // the cut; CompletedState is set only if this call returns without throwing.
        printer.printFormattedTextAndCut(String.join("\n", preparedForPrintText), 5.0f);

        setStatus(PrintJobStatus.CompletedState.INSTANCE);
    }

    private EscPosPrinter createPrinter() throws EscPosConnectionException {
        final var connection = new TcpPrinterConnection(
                this.networkPrinter.getHost(),
                Integer.parseInt(this.networkPrinter.getPort())
        );

        final var options = new EscPosCharsetEncoding(
                getPrinter().getEncoding().getCharset(),
                getPrinter().getEncoding().getPage()
        );

        final var config = new EscPosPrinterCommands(connection, options);

        // 203 is the printer resolution in dpi, while the width in mm and the characters per line
        // come from the printer's paper type.
        return new EscPosPrinter(
                config,
                203,
                getPrinter().getPaperType().getPrintWidthMm(),
                getPrinter().getPaperType().getCharactersInLine()
        );
    }

    @Override
    protected void onPrint() {
        // After a successful print the disconnect is postponed by the configured delay
        if (
                Objects.equals(getStatus(), PrintJobStatus.CompletedState.INSTANCE)
                        && delayMs > 0
        ) {
            Logger.debug("Print job id = " + getPrinter().getId() + " finalization delayed for " + delayMs);
            FinalizeRegistry.instance.schedule(
                    delayMs,
                    getPrinter().getId(),
                    () -> disconnectDelayed(this)
            );
        } else {
            disconnect();
        }
    }

    @Override
    protected void executePrint() {
        Logger.debug("Print job started");
        // Runs any disconnect still scheduled for this printer id before a new connection is
        // opened.
        FinalizeRegistry.instance.finalizeNow(getPrinter().getId());

        setStatus(PrintJobStatus.StartedState.INSTANCE);

        try {
            this.printer = createPrinter();
            printReceipt(this.printer);
        } catch(EscPosConnectionException e) {
            reportError(R.string.connectionFailed);
        }
    }
}
