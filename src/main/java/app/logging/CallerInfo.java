/*
 * Builds a "[method (File.java:line)]" label for the code that called the logger by walking the
 * current thread's stack trace, and FileLogTree appends it to every tag it makes; one shared
 * instance serves all callers.
 */
package app.logging;

import kotlin.text.StringsKt;
import timber.log.Timber;
public final class CallerInfo {

    public static final CallerInfo instance = new CallerInfo();

    private CallerInfo() {
    }

    // Finds the first stack frame after the logging frames that belongs to neither this package nor the logging library.
    public String getCallerLocation() {
        // Frames whose class name starts with the logging package mark where the logging call
        // began, and later frames in that package are skipped.
        Package loggerPackage = Logger.class.getPackage();
        String packageName = loggerPackage != null ? loggerPackage.getName() : null;
        if (packageName == null) {
            packageName = "";
        }
        String sourceFile = "";
        // Used as a prefix, so Timber's nested classes such as its Tree and Forest types are
        // skipped as well.
        String libraryClassName = Timber.class.getName();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean foundLoggingFrame = false;
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            if (foundLoggingFrame) {
                if (!StringsKt.startsWith(className, packageName, false)) {
                    if (!StringsKt.startsWith(className, libraryClassName, false)) {
                        // Without a file name the label keeps an empty file part, for example
                        // "[onCreate (:42)]".
                        String fileName = stackTraceElement.getFileName();
                        if (fileName != null) {
                            sourceFile = fileName;
                        }
                        return '[' + stackTraceElement.getMethodName() + " (" + sourceFile + ':' + stackTraceElement.getLineNumber() + ")]";
                    }
                }
            } else {
                // Frames before the first logging frame, such as Thread.getStackTrace itself, are
                // passed over.
                if (StringsKt.startsWith(className, packageName, false)) {
                    foundLoggingFrame = true;
                }
            }
        }
        // Returned when the stack holds no frame outside the logging package and Timber after a
        // logging frame.
        return "[]: ";
    }

}
