/*
 * Turns a list of print forms and a network printer into a runnable print task. createJob reads
 * the printer's driver, picks a converter for it, and wraps the converter, printer, context and
 * forms in a PrintJob with a fixed timeout. Every job this factory creates shares the same
 * context, printer and list reference.
 */
package app.printer.jobs2;

import print.core.PrintTask;

import android.content.Context;

import com.fennerex.feature.printer.converters.image.TextAsImageUniversalPrintFormConverter;
import com.fennerex.feature.printer.converters.universal.UniversalPrintFormConverter;
import com.fennerex.feature.printer.model.NetworkPrinterDriver;
import com.fennerex.feature.printer.model.TextPrintFormRenderer;
import com.fennerex.feature.printer.network.NetworkPrinter;

import printer.encoders.StringPrintEncoderImpl;

import printing3.PrintJob;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class PrintJobFactory {
    private final Context context;
    private final NetworkPrinter networkPrinter;
    private final List printForms;

    public PrintJobFactory(Context context, List printForms, NetworkPrinter printer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(printForms, "printForms");
        Intrinsics.checkNotNullParameter(printer, "printer");
        this.context = context;
        this.printForms = printForms;
        this.networkPrinter = printer;
    }

    /**
     * This is the one place a PrintJob is assembled, so the branches in createJob differ only in
     * the converter they pass.
     */
    private final PrintTask createJobWithConverter(TextPrintFormRenderer converter, long timeout) {
        return new PrintJob(this.context, this.networkPrinter, converter, timeout, this.printForms);
    }

    // Picks the print form converter matching the printer's driver
    public final PrintTask createJob() {
        NetworkPrinterDriver driver = this.networkPrinter.getDriver();
        // Image maps to the text-as-image converter and OnlyText to the string encoder. Any other
        // driver value, including null, falls back to the universal converter, and all three
        // branches use a timeout of 10000.
        return driver == NetworkPrinterDriver.Image ? createJobWithConverter(new TextAsImageUniversalPrintFormConverter(this.context, this.networkPrinter), 10000L) : driver == NetworkPrinterDriver.OnlyText ? createJobWithConverter(new StringPrintEncoderImpl(this.networkPrinter), 10000L) : createJobWithConverter(new UniversalPrintFormConverter(this.networkPrinter), 10000L);
    }
}
