/*
 * Prints a list of PrintForm objects to a Bluetooth ESC/POS printer as one text block.
 * executePrint first asks FinalizeRegistry to finish anything pending under this printer's id,
 * checks that Bluetooth is on, builds an EscPosPrinter over a BluetoothPrinterConnection from the
 * printer's address, encoding and paper type, then prints; the status moves through Started,
 * Printing and Completed, or an error is reported instead. The built printer is kept in connection
 * so onPrint can close it, either at once or, after a completed job with a positive
 * finalizationDelay, through FinalizeRegistry under the printer's id.
 */
package printing;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.fennerex.feature.printer.bluetooth.BluetoothPrinter;
import com.fennerex.feature.printer.model.PrintForm;
import com.fennerex.feature.printer.model.TextPrintFormRenderer;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import bluetooth.BluetoothPrinterConnection;

import com.dantsu.escposprinter.EscPosCharsetEncoding;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.EscPosPrinterCommands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.finalize.FinalizeRegistry;
import app.logging.Logger;

import ua.in.checkbox.R;
import print.core.PrintTask;
import status.PrintJobStatus;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
public final class BluetoothPrintJob extends PrintTask {
    private final TextPrintFormRenderer formConverter;
    private final long finalizationDelay;
    /**
     * Set by executePrint and may be null when no device was found; disposeConnection skips the
     * disconnect in that case.
     */
    private EscPosPrinter connection;

    public BluetoothPrintJob(Context context, BluetoothPrinter printer,
                             TextPrintFormRenderer converter, long finalizationDelay, List printForms) {
        super(context, printer, printForms);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(printer, "printer");
        Intrinsics.checkNotNullParameter(converter, "converter");
        Intrinsics.checkNotNullParameter(printForms, "printForms");
        this.formConverter = converter;
        this.finalizationDelay = finalizationDelay;
    }

    private void disposeConnection() {
        try {
            EscPosPrinter escPosPrinter = connection;
            if (escPosPrinter != null) {
                escPosPrinter.disconnectPrinter();
            }
            Logger.debug("Print job disposed");
        } catch (Exception e) {
            Logger.logWarning("An error occurred then trying to disconnect printer", e);
        }
    }


    private BluetoothAdapter getBluetoothAdapter() {
        BluetoothAdapter adapter;
        // From API 23 the adapter comes from the BluetoothManager system service, on older
        // versions from the default adapter; either way a null adapter throws here.
        if (Build.VERSION.SDK_INT >= 23) {
            Object systemService = getContext().getSystemService(BluetoothManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
            adapter = ((BluetoothManager) systemService).getAdapter();
            Intrinsics.checkNotNull(adapter);
        } else {
            adapter = BluetoothAdapter.getDefaultAdapter();
            Intrinsics.checkNotNull(adapter);

        }
        return adapter;
    }

    private boolean isBluetoothEnabled() {
        return getBluetoothAdapter().isEnabled();
    }

    /**
     * Static helper used as the scheduled callback, so the registry can close this job's
     * connection after the delay.
     */
    private static void disposeJob(BluetoothPrintJob this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.disposeConnection();
    }

    private void printReceipt(EscPosPrinter escPosPrinter) throws EscPosConnectionException {
        setStatus(PrintJobStatus.PrintingState.INSTANCE);

        Iterable iterable = getPrintForms();

        // Sized from the form count, or 10 when the iterable's size is unknown; each form is
        // rendered to text in order.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object form : iterable) {
            collection.add(this.formConverter.text((PrintForm) form));
        }
        List list = CollectionsKt.toMutableList((Collection) collection);
        // Adds blank lines before the cut: a feed line count of 3 renders " \n \n \n" as one extra
        // LinedText form at the end.
        if (getPrinter().getFeedLine() > 0) {
            list.add(this.formConverter.text(new PrintForm.LinedText(StringsKt.repeat(" \n", getPrinter().getFeedLine()))));
        }

        String text = String.join("\n", list);
        // All forms go out as a single newline-joined text; the library then feeds 5 mm of paper
        // and cuts.
        escPosPrinter.printFormattedTextAndCut(text, 5.0f);

        setStatus(PrintJobStatus.CompletedState.INSTANCE);
    }

    private EscPosPrinter connectPrinter() throws EscPosConnectionException {
        BluetoothDevice remoteDevice = getBluetoothAdapter().getRemoteDevice(getPrinter().getAddress());
        EscPosPrinter printer;
        if (remoteDevice != null) {
            BluetoothPrinterConnection printerConnection = new BluetoothPrinterConnection(getContext(), getBluetoothAdapter(), remoteDevice);
            EscPosCharsetEncoding printerOptions = new EscPosCharsetEncoding(getPrinter().getEncoding().getCharset(), getPrinter().getEncoding().getPage());
            EscPosPrinterCommands printerConfig = new EscPosPrinterCommands(printerConnection, printerOptions);
            // 203 is the printer resolution in dpi; width in mm and characters per line come from
            // the printer's paper type.
            printer = new EscPosPrinter(printerConfig, 203, getPrinter().getPaperType().getPrintWidthMm(), getPrinter().getPaperType().getCharactersInLine());

        } else {
            // A null result makes executePrint report the printer as not found instead of
            // printing.
            printer = null;
        }
        return printer;
    }

    @Override
    protected void onPrint() {
        // A delayed close happens only after a completed print with a positive delay; failed,
        // unfinished or undelayed jobs close right away.
        if (Intrinsics.areEqual(getStatus(), PrintJobStatus.CompletedState.INSTANCE) && this.finalizationDelay > 0) {
            Logger.debug("Print job id = " + getPrinter().getId() + " finalization delayed for " + this.finalizationDelay);
            FinalizeRegistry.instance.schedule(this.finalizationDelay, getPrinter().getId(), () -> BluetoothPrintJob.disposeJob(this));
        } else {
            disposeConnection();
        }
    }

    @Override
    protected void executePrint() {
        Logger.debug("Print job started");
        // Uses the same printer id key that onPrint schedules under, so a close pending from an
        // earlier job on this printer runs before a new connection is made.
        FinalizeRegistry.instance.finalizeNow(getPrinter().getId());
        if (isBluetoothEnabled()) {
            setStatus(PrintJobStatus.StartedState.INSTANCE);
            try {
                // Lets the checked connection exception be caught below
                if (false) {
                    throw (EscPosConnectionException) null;
                }
                EscPosPrinter escPosPrinter = connectPrinter();
                // Stored before the null check so onPrint sees exactly what this run produced,
                // including null.
                this.connection = escPosPrinter;
                if (escPosPrinter == null) {
                    // The message is formatted with the printer's address so the user sees which
                    // device was missing.
                    String string = getContext().getString(R.string.printerNotFound, getPrinter().getAddress());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    reportErrorMessage(string);
                } else {
                    printReceipt(escPosPrinter);
                }
            } catch (EscPosConnectionException e) {
                // Covers failures both while connecting and while printing; a failure inside
                // printReceipt leaves the status at Printing rather than Completed.
                reportError(R.string.connectionFailed);
            }
        } else {
            reportError(R.string.bluetoothDisabled);
        }
    }
}
