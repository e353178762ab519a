/*
 * Static facade over Timber: each method forwards its message, format arguments and throwable to
 * the matching Timber level, and install decides which trees receive them. The file tree that
 * install creates is kept so that getLogFile can hand out the current day's log file.
 */
package app.logging;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public abstract class Logger {

    /**
     * Null until install runs with writeToFile true, and replaced on every install call.
     */
    private static FileLogTree fileLogTree;

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logExceptionWithMessage(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * The message comes first here, but Timber receives the throwable first.
     */
    public static void logWarning(String message, Throwable t, Object... args) {
        Timber.w(t, message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logWarningException(Throwable t) {
        Timber.w(t);
    }

    public static void logWarningWithMessage(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    /**
     * Returns null before install, or when install was called with writeToFile false.
     */
    public static File getLogFile() {
        if (fileLogTree != null) {
            return fileLogTree.getLogFile();
        }
        return null;
    }

    /**
     * As with logWarning, the argument order is swapped before the call reaches Timber.
     */
    public static void logErrorWithMessage(String message, Throwable t, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * Logs at debug level under the given tag instead of the calling class name.
     */
    public static void logTagged(String tag, String message, Object... args) {
        Timber.tag(tag).d(message, args);
    }

    public static void verbose(String message, Object... args) {
        Timber.v(message, args);
    }

    /**
     * Timber.uprootAll() always runs first. With writeToFile false no file tree is made, and getLogFile
     * then returns null. The file tree keeps priority 3 and above.
     */
    public static void install(Context context, boolean writeToFile) {
        // Removes every planted tree, including ones planted outside this class, so repeated
        // install calls do not stack duplicate trees.
        Timber.uprootAll();
        fileLogTree = null;
        if (writeToFile) {
            fileLogTree = new FileLogTree(context, 3);
            Timber.plant(fileLogTree);
        }
    }

    public static void wtf(String message) {
        Timber.wtf(message);
    }

    public static void wtf(Throwable t) {
        Timber.wtf(t);
    }

    public static void fatal(String message, Object... args) {
        // Uses the same assert level as wtf, with format arguments.
        Timber.wtf(message, args);
    }
}
