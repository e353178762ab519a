/*
 * Runs the offline cabinet's actions and reports them to the UI through LiveData events: database
 * export, the rensaTroDataManager upload and the offline receipts sync. For an export, exportDb
 * subscribes to exportDatabase, which builds a Single around createEncryptedBackup. That step
 * copies the live database files to backup names through getBackupFile and backupDatabaseFiles,
 * then passes the copy and an encrypted token to DatabaseExporter. Work runs on the io scheduler
 * and results arrive on the ui scheduler, so every LiveData write happens on the main thread.
 */
package com.fennerex.application.ui.screens.cabinet.offline

import android.content.Context
import androidx.lifecycle.LiveData
import app.bundle.StringResources
import ua.`in`.checkbox.R
import util.DatabaseExporter
import app.common.util.RequestErrorMapper
import app.crypto.TokenEncryptor
import app.logging.Logger
import app.navigation.CoroutineViewModel
import app.offline2.RensaTroManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import error.ErrorMessage
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fennerex.application.util.livedata.SingleLiveEvent as LiveEvent
import app.common.util.SchedulersProvider
import app.callbacks.RequestCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class OfflineCabinetViewModel(
    private val appContext: Context,
    private val resourceManager: StringResources,
    private val schedulersProvider: SchedulersProvider,
    private val propertiesDataManager: PropertiesDataManager,
    private val rensaTroDataManager: RensaTroManager,
    private val offlineReceiptsDataManager: OfflineReceiptsDataManager,
    private val cryptoDataManager: TokenEncryptor
) : CoroutineViewModel() {

    /**
     * Set to false when uploadRensaTro completes or fails.
     */
    private val _loading = LiveEvent<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _exporting = LiveEvent<Boolean>()
    val exporting: LiveData<Boolean> get() = _exporting
    private val _errorDialog = LiveEvent<ErrorMessage>()
    val errorDialog: LiveData<ErrorMessage> get() = _errorDialog
    private val _message = LiveEvent<String>()
    val message: LiveData<String> get() = _message
    private val _exportedFile = LiveEvent<File>()
    val exportedFile: LiveData<File> get() = _exportedFile

    /**
     * Single.create runs nothing until subscription, and each subscription builds a new backup.
     */
    private fun createExportSingle(): Single<File> {
        return Single.create { emitter -> createEncryptedBackup(emitter) }
    }

    /**
     * Exceptions from getBackupFile itself are not caught here, but backupDatabaseFiles already
     * swallows its own failures.
     */
    private fun createEncryptedBackup(emitter: SingleEmitter<File>) {
        val dbFile = getBackupFile()
        try {
            val token = cryptoDataManager.encryptToken()
            DatabaseExporter.export(appContext, dbFile, token)
            emitter.onSuccess(dbFile)
        } catch(e: Exception) {
            // The backup file is delivered only once it is encrypted
            emitter.onError(e)
        }
    }

    /**
     * subscribeOn moves the file copying and encryption off the main thread; observeOn brings the
     * result back so subscribers can assign LiveData.value, which must happen on the main thread.
     */
    private fun exportDatabase(): Single<File> {
        Logger.debug("exportDatabase()")
        return createExportSingle()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
    }

    /**
     * FileOutputStream truncates an existing dst, so each backup replaces the previous copy; use
     * closes both streams even if copyTo throws.
     */
    private fun copyFile(src: String, dst: String) {
        val file = File(src)

        FileInputStream(file).use { input ->

            val newFile = dst

            FileOutputStream(newFile).use { output ->
                input.copyTo(output)
            }
        }
    }

    // Copies the database together with its -shm and -wal files into backup files
    private fun backupDatabaseFiles(context: Context) {
        // The first copy that throws, for example because its source file is missing, skips all
        // later copies; the error is only printed, and the export goes on with whatever backup
        // files exist.
        try {

            val currentDbPath = context.getDatabasePath("cash_registry_database.db").path
            val backupDbPath = context.getDatabasePath("backup_cash_registry_database.db").absolutePath

            copyFile(currentDbPath, backupDbPath)

            val currentDbShmPath = context.getDatabasePath("cash_registry_database.db-shm").path
            val backupDbShmPath =
                context.getDatabasePath("backup_cash_registry_database.db-shm").absolutePath

            copyFile(currentDbShmPath, backupDbShmPath)

            val currentDbWalPath = context.getDatabasePath("cash_registry_database.db-wal").path
            val backupDbWalPath =
                context.getDatabasePath("backup_cash_registry_database.db-wal").absolutePath

            copyFile(currentDbWalPath, backupDbWalPath)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The copies are refreshed on each call, so every export reflects the database at that moment,
     * not an older backup.
     */
    private fun getBackupFile(): File {
        backupDatabaseFiles(appContext)
        return File(appContext.getDatabasePath("backup_cash_registry_database.db").absolutePath)
    }

    private fun postCacheClearedMessage() {
        _message.value = resourceManager.getString(R.string.cache_is_cleared)
    }

    /**
     * The exporting flag goes true before subscribing and back to false in the callback on both
     * success and error.
     */
    fun exportDb() {
        _exporting.value = true
        // The BiConsumer receives exactly one non-null value: the file on success, or the error.
        exportDatabase().subscribe { result, error ->
            Logger.debug("result=$result error=$error")

            if (result != null) {
                _exportedFile.value = result
            }
            if (error != null) {
                // The actual error is only logged above; the user sees the generic
                // unexpected-error text.
                _message.value = resourceManager.getString(R.string.common_error_unexpected)
            }
            _exporting.value = false
        }
    }

    /**
     * Lets callers clear the flag when they drive an export outside exportDb.
     */
    fun finishExport() {
        _exporting.value = false
    }

    fun beginExport() {
        _exporting.value = true
    }

    fun uploadRensaTro() {
        rensaTroDataManager.complete2()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(object : RequestCallback<ErrorResponse>() {

                override fun onError(exception: RequestException, error: ErrorResponse?) {
                    _loading.value = false
                    // The server's ErrorResponse may be null; the unexpected-error string is then
                    // passed as the fallback text.
                    val errorObject = RequestErrorMapper.INSTANCE.toError(
                        resourceManager,
                        exception,
                        error,
                        resourceManager.getString(R.string.common_error_unexpected)
                    )
                    _errorDialog.value = errorObject
                }

                override fun onComplete() {
                    _loading.value = false
                }
            })
    }

    /**
     * On success the UI only gets the cache-cleared message; a failure is logged as a warning and
     * shows the user nothing.
     */
    fun clearOfflineCache() {
        offlineReceiptsDataManager.syncOfflineReceipts()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { postCacheClearedMessage() },
                { error -> Logger.logWarningException(error) }
            )
    }
}
