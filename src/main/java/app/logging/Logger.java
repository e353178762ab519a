package app.logging;

import android.content.Context;

import java.io.File;

public abstract class Logger {

    private static FileLogTree fileLogTree;

    public static void debug(String message, Object... args) {
        vs.a_2.a(message, args);
    }

    public static void logException(Throwable t) {
        vs.a_2.b(t);
    }

    public static void logExceptionWithMessage(Throwable t, String message, Object... args) {
        vs.a_2.c(t, message, args);
    }

    /**
     * logWarning and logWarningWithMessage make the same call and differ only in parameter order.
     */
    public static void logWarning(String message, Throwable t, Object... args) {
        vs.a_2.f(t, message, args);
    }

    public static void info(String message, Object... args) {
        vs.a_2.d(message, args);
    }

    public static void logWarningException(Throwable t) {
        vs.a_2.e(t);
    }

    public static void logWarningWithMessage(Throwable t, String message, Object... args) {
        vs.a_2.f(t, message, args);
    }

    /**
     * Null until install has run with writeToFile true. It is also null when no log directory is
     * available.
     */
    public static File getLogFile() {
        if (fileLogTree != null) {
            return fileLogTree.getLogFile();
        }
        return null;
    }

    public static void logErrorWithMessage(String message, Throwable t, Object... args) {
        vs.a_2.h(t, message, args);
    }

    public static void verbose(String message, Object... args) {
        vs.a_2.g(message, args);
    }

    /**
     * vs.a_2.k() always runs first. With writeToFile false no file tree is made, and getLogFile
     * then returns null. The file tree keeps priority 3 and above.
     */
    public static void install(Context context, boolean writeToFile) {
        vs.a_2.k();
        if (writeToFile) {
            fileLogTree = new FileLogTree(context, 3);
            vs.a_2.i(fileLogTree);
        }
    }

    public static void wtf(String message) {
        vs.a_2.j(message);
    }

    public static void fatal(String message, Object... args) {
        vs.a_2.l(message, args);
    }
}
