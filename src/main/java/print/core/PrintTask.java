/*
 * Base class for one print job that runs on a background thread and reports its progress as
 * PrintJobStatus values. start() refuses to run while the status is started or printing, then
 * calls the subclass's executePrint on a new thread; any Exception there becomes an error status
 * with a localized message. Every status change goes through setStatus, which stores it, emits it
 * on a serialized RxJava subject, and calls onPrint once the status reports itself finished.
 */
package print.core;

import android.content.Context;

import ua.in.checkbox.R;

import com.fennerex.feature.printer.Printer;
import com.fennerex.feature.printer.exception.PrintException;

import java.util.List;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import status.PrintJobStatus;

public abstract class PrintTask {
    private final Context context;
    private final Printer printer;
    private final List printForms;
    /**
     * Serialized so that setStatus may emit from the print thread and other threads without
     * overlapping onNext calls.
     */
    private final io.reactivex.subjects.Subject statusSubject;

    private PrintJobStatus status;

    protected final void reportError(int res) {
        // Resolves the string resource through the task's context, so the message follows the
        // context's locale.
        String message = this.context.getString(res);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        this.reportErrorMessage(message);
    }

    protected final void reportErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Logger.info("Printing error: " + errorMessage);
        this.setStatus((PrintJobStatus)(new PrintJobStatus.ErrorState((Throwable)(new PrintException(errorMessage)))));
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final List<com.fennerex.feature.printer.model.PrintForm> getPrintForms() {
        return this.printForms;
    }

    protected final Printer getPrinter() {
        return this.printer;
    }

    public final PrintJobStatus getStatus() {
        PrintJobStatus currentStatus = this.status;
        // Only reachable before the constructor has set the idle status, since setStatus rejects
        // null.
        if (currentStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
        }

        return currentStatus;
    }

    public final boolean isPrinting() {
        return Intrinsics.areEqual(this.getStatus(), PrintJobStatus.StartedState.INSTANCE) || Intrinsics.areEqual(this.getStatus(), PrintJobStatus.PrintingState.INSTANCE);
    }

    public final io.reactivex.Observable getStatusStream() {
        // A PublishSubject replays nothing, so subscribers only see statuses set after they
        // subscribe; read getStatus for the current one.
        return (io.reactivex.Observable)this.statusSubject;
    }

    protected final void setStatus(PrintJobStatus newStatus) {
        Intrinsics.checkNotNullParameter(newStatus, "newStatus");
        Logger.debug("Status changed to " + newStatus + " (in thread " + Thread.currentThread().getName() + ')');
        this.status = newStatus;
        this.statusSubject.onNext(newStatus);
        // onPrint runs after the emit, so subscribers see the finished status before onPrint does
        // its work.
        if (this.getStatus().isFinished()) {
            this.onPrint();
        }

    }

    protected abstract void onPrint();

    protected abstract void executePrint();

    public final void start() {
        if (this.isPrinting()) {
            throw sneakyThrow(new PrintException("Printing already started, cannot do more than one printing at the same time"));
        } else {
            // Each start launches a fresh thread; executePrint and the statuses it sets run there,
            // not on the caller's thread.
            new Thread(() -> runPrinting(this)).start();
        }
    }

    private static final void runPrinting(PrintTask this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        try {
            this$0.executePrint();
        } catch (Exception e) {
            Logger.logWarning("Unexpected error occurred when trying to start printing", e);
            this$0.reportError(R.string.printer_printing_error_unexpected);
        }

    }

    // Rethrows the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public PrintTask( Context context,  Printer printer,  List printForms) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(printer, "printer");
        Intrinsics.checkNotNullParameter(printForms, "printForms");
        this.context = context;
        this.printer = printer;
        this.printForms = printForms;
        io.reactivex.subjects.Subject serializedSubject = io.reactivex.subjects.PublishSubject.create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(serializedSubject, "toSerialized(...)");
        this.statusSubject = serializedSubject;
        // Sets the first status through setStatus, so it is logged and emitted, though no
        // subscriber can exist yet.
        this.setStatus(PrintJobStatus.IdleState.INSTANCE);
    }
}
