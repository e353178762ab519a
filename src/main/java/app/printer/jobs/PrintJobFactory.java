/*
 * Chooses how a Bluetooth print job turns print forms into printer output, based on the printer's
 * driver and, for one driver, its paper type. createPrintJob picks a renderer or converter for the
 * printer, then passes it to one of three job builders. Each builder forwards the stored context,
 * printer and form list unchanged, along with the numbers chosen per case. The factory keeps no
 * state beyond its constructor arguments, so repeated calls build fresh jobs from the same forms.
 */
package app.printer.jobs;

import print.core.PrintTask;

import android.content.Context;

import com.fennerex.feature.printer.bluetooth.BluetoothPrinter;
import com.fennerex.feature.printer.bluetooth.jobs.common.BytesBluetoothPrintJob2;
import com.fennerex.feature.printer.bluetooth.jobs.common.WindowsBytesBluetoothPrintJob;
import com.fennerex.feature.printer.converters.image.TextAsImageUniversalPrintFormConverter;
import com.fennerex.feature.printer.converters.universal.UniversalPrintFormConverter;
import com.fennerex.feature.printer.model.PaperType;
import com.fennerex.feature.printer.model.PrintFormRenderer;
import com.fennerex.feature.printer.model.TextPrintFormRenderer;

import printing.BluetoothPrintJob;
import printing2.PrinterCommandBuilder;
import printer.ReceiptPrinter;
import printer.encoders.BytePrintEncoderImpl;
import app.printer.EscPosPrinterAdapter;

import java.util.List;

public final class PrintJobFactory {
    private final Context context;

    private final List printForms;

    private final BluetoothPrinter printer;

    public PrintJobFactory(Context context, List printForms, BluetoothPrinter printer) {
        this.context = context;
        this.printForms = printForms;
        this.printer = printer;
    }

    /**
     * Builds a byte-oriented job and forwards j and j2 to its constructor as given.
     */
    private final PrintTask createBytesJob(PrintFormRenderer printFormRenderer, long j, long j2) {
        return new BytesBluetoothPrintJob2(context, printer, printFormRenderer, j, j2, printForms);
    }

    /**
     * Builds a job around a text renderer. Unlike the two byte builders, it takes only one number.
     */
    private final PrintTask createUniversalJob(TextPrintFormRenderer textPrintFormRenderer, long j) {
        return new BluetoothPrintJob(context, printer, textPrintFormRenderer, j, printForms);
    }

    /**
     * Takes the same arguments as createBytesJob but builds a different job class.
     */
    private final PrintTask createWindowsJob(PrintFormRenderer printFormRenderer, long j, long j2) {
        return new WindowsBytesBluetoothPrintJob(context, printer, printFormRenderer, j, j2, printForms);
    }

    /**
     * Every case assigns printJob exactly once and the default branch covers the remaining
     * drivers, so the method returns whatever job the chosen builder creates.
     */
    public final PrintTask createPrintJob() {
        PrintTask printJob;
        switch (printer.getDriver()) {
            case ZJiang:
                printJob = createBytesJob(new PrinterCommandBuilder(printer), 0L, 0L);
                break;
            // For this driver the paper type decides the path. 80 mm paper gets the
            // command-builder byte job, and any other paper type gets the universal converter job.
            case POSSector:
                if (printer.getPaperType() == PaperType.MM80) {
                    printJob = createBytesJob(new PrinterCommandBuilder(printer), 10000L, 0L);
                } else {
                    printJob = createUniversalJob(new UniversalPrintFormConverter(printer), 10000L);
                }
                break;
            case XPrinter:
                printJob = createUniversalJob(new UniversalPrintFormConverter(printer), 10000L);
                break;
            case RONGTA:
                // This is the only case that passes a non-zero second number, 50, to the byte job.
                printJob = createBytesJob(new ReceiptPrinter(printer), 10000L, 50L);
                break;
            case Image:
                printJob = createUniversalJob(new TextAsImageUniversalPrintFormConverter(context, printer), 10000L);
                break;
            case OnlyText:
                printJob = createBytesJob(new BytePrintEncoderImpl(printer), 10000L, 0L);
                break;
            case Windows:
                printJob = createWindowsJob(new EscPosPrinterAdapter(printer), 5000L, 0L);
                break;
            // Drivers without their own case use the universal converter with 5000 instead of
            // 10000.
            default:
                printJob = createUniversalJob(new UniversalPrintFormConverter(printer), 5000L);
                break;
        }
        return printJob;
    }
}
