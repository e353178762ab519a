/*
 * Callback contract a backup view implements to receive the finished database backup file.
 */
package app.backup;

import java.io.File;

import app.view.PaymentFormatView;

public interface BackupCallback extends PaymentFormatView {

    void onBackupReady(File databaseFile);
}
