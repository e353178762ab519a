/*
 * Appends each Timber log entry at or above a minimum priority to a per-day text file under the
 * app's external "Logs" directory. log builds "tag message\n", getLogFile picks or creates today's
 * file, and lines of 4000 characters or more go through writeLines and writeChunk, so no single
 * append is longer than 4000 characters. Tags come from createStackElementTag, which adds a
 * timestamp and the CallerInfo label. Any exception while writing is swallowed, so a logging
 * failure never reaches the caller.
 */
package app.logging;

import android.content.Context;

import app.bundle.DateUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;
import timber.log.Timber;
public final class FileLogTree extends Timber.DebugTree {

    public static final Companion Companion = new Companion();
    /**
     * Cached file for the day held in logFileDate; both are replaced by getLogFile.
     */
    private File logFile;
    private Date logFileDate;

    private final Context context;
    /**
     * Android log priority floor; Logger passes 3, the value of Log.DEBUG, so verbose entries are
     * dropped.
     */
    private final int minLevel;

    public FileLogTree(Context context, int minLevel) {
        super();
        this.context = context;
        this.minLevel = minLevel;
    }

    private final String formatFileName(Date date) {
        // The day, month and four-digit year are joined by underscores and formatted in the
        // default locale, giving one file name per calendar day.
        return "log__" + new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault()).format(date) + ".txt";
    }

    private final File getLogDir() {
        // getExternalFilesDir can return null when external storage is unavailable; getLogFile
        // then returns null.
        File externalFilesDir = this.context.getExternalFilesDir("Logs");
        if (externalFilesDir != null && !externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        return externalFilesDir;
    }

    // Writes text[start, end) in pieces of at most 4000 characters and returns end.
    private final int writeChunk(String text, File file, int start, int end) throws IOException {
        while (true) {
            // For start 0 and end 9000 this writes [0,4000), [4000,8000) and [8000,9000), then
            // returns 9000.
            int min = Math.min(end, start + 4000);
            String chunk = text.substring(start, min);
            appendToFile(file, chunk);
            // An empty range (start equal to end) writes an empty string once and returns end.
            if (min >= end) {
                return min;
            }
            start = min;
        }
    }

    // Writes the text line by line; the line breaks themselves are skipped.
    private final void writeLines(String text, File file) throws IOException {
        int length = text.length();
        int start = 0;
        while (start < length) {
            int lineEnd = StringsKt.indexOf(text, '\n', start, false);
            if (lineEnd == -1) {
                lineEnd = length;
            }
            // The +1 steps over the '\n' at lineEnd; when no break remains, start becomes length +
            // 1 and the loop stops.
            start = writeChunk(text, file, start, lineEnd) + 1;
        }
    }

    private final void appendToFile(File file, String text) throws IOException {
        // The writer is opened in append mode and closed on every call, so each chunk is flushed
        // to disk before the method returns.
        FileWriter fileWriter = new FileWriter(file, true);
        try {
            fileWriter.append((CharSequence) text);
            fileWriter.flush();
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // closeFinally closes the writer and adds any close failure to the original error,
                // which is then rethrown to the caller.
                kotlin.io.CloseableKt.closeFinally(fileWriter, error);
                throw rethrown;
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileWriter, null);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority >= this.minLevel) {
            try {
                String line = tag + " " + message + "\n";
                File logFile = getLogFile();
                if (logFile != null) {
                    // Lines shorter than 4000 characters, newline included, are written in a
                    // single append.
                    if (line.length() < 4000) {
                        appendToFile(logFile, line);
                    } else {
                        writeLines(line, logFile);
                    }
                } else {
                    // This exception is caught just below, so a missing log file silently drops
                    // the entry.
                    throw new NullPointerException("Log file can't be null");
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // The result looks like "MainActivity: <dd.MM.yyyy HH:mm:ss> : [onCreate
        // (MainActivity.java:42)]", with the first part coming from DebugTree's class-name tag.
        String time = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        return super.createStackElementTag(element) + ": " + time + " : " + CallerInfo.instance.getCallerLocation();
    }

    /**
     * synchronized so that threads logging at the same moment agree on one file. The cached file
     * is reused only if it was chosen on the same day and still exists; otherwise the date is
     * reset, the file is created if missing, and a creation IOException is printed while the File
     * is still returned.
     */
    public final synchronized File getLogFile() {
        Date date = new Date();
        if (this.logFile != null && this.logFileDate != null) {
            Date fileDate = this.logFileDate;
            if (DateUtils.isSameDay(date, fileDate)) {
                File file = this.logFile;
                if (file.exists()) {
                    return this.logFile;
                }
            }
        }
        this.logFile = null;
        this.logFileDate = date;
        String fileName = formatFileName(date);
        File logDir = getLogDir();
        if (logDir != null) {
            this.logFile = new File(logDir, fileName);
            try {
                File newFile = this.logFile;
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return this.logFile;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
