/*
 * Copies the app's database files to backup copies and exports the backup through DatabaseExporter
 * on a background scheduler. startExport subscribes to exportDatabase, whose Single calls
 * getBackupFile and hands the backup .db file to DatabaseExporter along with a token from the
 * AesTokenEncryptor. getBackupFile first runs backupDatabaseFiles. Copying and export run on the
 * io scheduler and the result arrives on the ui scheduler, where a success goes to the attached
 * view as a BackupCallback.
 */
package app.backup;

import android.content.Context;

import app.common.util.ResponseCallback;

import com.fennerex.common.exceptions.RequestException;

import app.crypto.AesTokenEncryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import app.common.util.SchedulersProvider;

import util.DatabaseExporter;

import app.view.BasePresenter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
public final class DatabaseBackupper extends BasePresenter {

    private final Context context;
    private final SchedulersProvider schedulersProvider;
    private final AesTokenEncryptor cryptoDataManager;

    public DatabaseBackupper(Context context, SchedulersProvider schedulersProvider, AesTokenEncryptor cryptoDataManager) {
        this.context = context;
        this.schedulersProvider = schedulersProvider;
        this.cryptoDataManager = cryptoDataManager;
    }

    /**
     * Refreshes the backup copies before returning, so the exporter sees the current database; the
     * File is returned even when the copy failed.
     */
    private File getBackupFile() {
        backupDatabaseFiles(this.context);
        return new File(this.context.getDatabasePath("backup_cash_registry_database.db").getAbsolutePath());
    }

    /**
     * Overwrites outputPath with the bytes of inputPath; a missing input throws
     * FileNotFoundException before the output file is opened.
     */
    private void copyFile(String inputPath, String outputPath) throws IOException {
        FileInputStream in = new FileInputStream(new File(inputPath));
        FileOutputStream out;
        try {
            out = new FileOutputStream(outputPath);
        } catch (Throwable e) {
            CloseableKt.closeFinally(in, e);
            throw e;
        }
        // Both streams are closed; a failure while closing is attached to the original error.
        try {
            try {
                ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
            } catch (Throwable e) {
                CloseableKt.closeFinally(out, e);
                throw e;
            }
            CloseableKt.closeFinally(out, null);
        } catch (Throwable e) {
            CloseableKt.closeFinally(in, e);
            throw e;
        }
        CloseableKt.closeFinally(in, null);
    }

    private Single createExportSingle() {
        // Single.create defers the work, so nothing is copied or exported until the Single is
        // subscribed.
        return Single.create(emitter -> exportToFile$lambda$0(DatabaseBackupper.this, emitter));
    }

    private static final void exportToFile$lambda$0(DatabaseBackupper this$0, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Called outside the try because backupDatabaseFiles swallows its own exceptions; only the
        // export below can route an error to the emitter.
        File db = this$0.getBackupFile();
        try {
            // A fresh token is taken from encryptToken on every export and passed together with
            // the backup file.
            DatabaseExporter.INSTANCE.export(this$0.context, db, this$0.cryptoDataManager.encryptToken());
            emitter.onSuccess(db);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private Single exportDatabase() {
        Logger.debug("exportDatabase()");
        Single createExportSingle = createExportSingle();
        // subscribeOn moves the file copying and export onto the io scheduler; observeOn delivers
        // the success or error on the ui scheduler, where the view callback runs.
        Single subscribeOn = createExportSingle.subscribeOn(this.schedulersProvider.io());
        Single observeOn = subscribeOn.observeOn(this.schedulersProvider.ui());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    /**
     * Copies the main .db file, then its -shm and -wal companions, each to the same name prefixed
     * with backup_. All three copies share one try, so if one fails, for example on a missing -wal
     * file, the later ones are skipped and the error is only printed.
     */
    private void backupDatabaseFiles(Context context) {
        try {
            File currentDB = context.getDatabasePath("cash_registry_database.db");
            String inputPath = currentDB.getPath();
            Intrinsics.checkNotNullExpressionValue(inputPath, "getPath(...)");
            File backupDB = context.getDatabasePath("backup_cash_registry_database.db");
            String outputPath = backupDB.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(outputPath, "getAbsolutePath(...)");
            copyFile(inputPath, outputPath);

            File currentDBShm = context.getDatabasePath("cash_registry_database.db-shm");
            String inputPathShm = currentDBShm.getPath();
            Intrinsics.checkNotNullExpressionValue(inputPathShm, "getPath(...)");
            File backupDBShm = context.getDatabasePath("backup_cash_registry_database.db-shm");
            String outputPathShm = backupDBShm.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(outputPathShm, "getAbsolutePath(...)");
            copyFile(inputPathShm, outputPathShm);

            File currentDBWal = context.getDatabasePath("cash_registry_database.db-wal");
            String inputPathWal = currentDBWal.getPath();
            Intrinsics.checkNotNullExpressionValue(inputPathWal, "getPath(...)");
            File backupDBWal = context.getDatabasePath("backup_cash_registry_database.db-wal");
            String outputPathWal = backupDBWal.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(outputPathWal, "getAbsolutePath(...)");
            copyFile(inputPathWal, outputPathWal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the export and keeps no handle to the subscription; errors are logged as warnings and
     * never reach the view.
     */
    public final void startExport() {
        final DatabaseBackupper databaseBackupper = this;
        databaseBackupper.exportDatabase().subscribe(new ResponseCallback() {
            @Override
            public void onError(RequestException e, Object errorResponse) {
                Intrinsics.checkNotNullParameter(e, "e");
                Logger.logWarningException(e);
            }

            @Override
            public void onSuccess(Object result) {
                final File file = (File) result;
                Intrinsics.checkNotNullParameter(file, "file");
                // The view is cast to BackupCallback, so any view this presenter serves must
                // implement that interface.
                databaseBackupper.runOnView(view -> {
                    BackupCallback backup = (BackupCallback) view;
                    Intrinsics.checkNotNullParameter(backup, "it");
                    backup.onBackupReady(file);
                });
            }
        });
    }

}
