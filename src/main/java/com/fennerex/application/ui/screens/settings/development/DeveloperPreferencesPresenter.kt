/*
 * Carries out the developer screen's log and API actions for an IntentHandler view. Each log
 * action first goes through withLogFile, which reports a missing log file instead of running the
 * action. Intent building runs on the io scheduler, and its result is delivered on the ui
 * scheduler to the nested observers, which hand the intent to the view through runOnView.
 * Publishing passes the file URI to the view via a view action, and resetting the API URL stores
 * the default and asks the view for a restart.
 */
package com.fennerex.application.ui.screens.settings.development

import android.content.Context
import android.content.Intent
import android.net.Uri
import ua.`in`.checkbox.R
import app.logging.Logger
import app.rx.subscriber.SubscriptionAdapter
import app.settings.developer.IntentHandler
import files.clearDirectory
import app.view.BasePresenter
import config.ApiConfig
import com.fennerex.application.CashRegisterApplication
import com.fennerex.application.domain.managers.settings.SettingsDataManager
import com.fennerex.application.ui.screens.files.OpenFileActivity
import com.fennerex.application.util.IntentUtil
import app.mvp.BaseView
import java.io.File
import app.common.util.SchedulersProvider

class DeveloperPreferencesPresenter(
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val settingsDataManager: SettingsDataManager
) : BasePresenter<IntentHandler>() {

    /*
     * Callbacks.
     */

    private fun showLogFileNotFoundError(view: IntentHandler) {
        view.showErrorCode(R.string.settings_dev_preference_log_file_not_found_error)
    }

    private fun showRestartDialog(view: IntentHandler) {
        view.dismiss()
    }

    /*
     * Settings methods.
     */

    fun openLogFile() {
        withLogFile { logFile ->
            IntentUtil
                .createViewIntentSingle(context, logFile)
                .map { intent ->
                    // No installed application can handle the intent: open the file with OpenFileActivity.
                    if (intent.resolveActivity(context.packageManager) == null) {
                        OpenFileActivity.createFileIntent(context, logFile)
                    } else {
                        intent
                    }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(OpenLogFileObserver(this))
        }
    }

    fun setWriteLogToFile(enabled: Boolean) {
        // Reinstalls the logger for the application instance with file writing switched on or off.
        Logger.install(CashRegisterApplication.instance(), enabled)
        if (enabled) {
            Logger.fatal("Writing log in the file allowed")
        }
    }

    fun shareLogFile() {
        withLogFile { logFile ->
            IntentUtil
                .createShareIntentSingle(context, logFile)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(ShareLogFileObserver(this))
        }
    }

    fun publishLogFile() {
        withLogFile { logFile ->
            val uri = Uri.fromFile(logFile)
            // No intent is built here. The view action casts the view to IntentHandler and passes
            // it the file URI.
            runOnView(PublishLogFileCallback(uri))
        }
    }

    fun clearLogFile() {
        withLogFile { logFile ->
            logFile.parentFile.clearDirectory()
            runOnView { it.showWarning(R.string.common_message_success_operation_done) }
        }
    }

    fun resetApiUrl() {
        // Stores the default API address and then asks the view to show its restart dialog.
        settingsDataManager.apiUrl = ApiConfig.getDefault().api
        runOnView { showRestartDialog(it) }
    }

    /*
     * Internal methods.
     */

    private fun withLogFile(action: (File) -> Unit) {
        val logFile = Logger.getLogFile()
        // With no log file the view gets an error and the action is skipped; for example,
        // clearLogFile then deletes nothing.
        if (logFile == null) {
            runOnView { view -> showLogFileNotFoundError(view) }
        } else {
            action(logFile)
        }
    }

    /*
     * View actions.
     */

    class PublishLogFileCallback(
        private val uri: Uri
    ) : BasePresenter.ViewAction<BaseView> {

        override fun execute(view: BaseView) {
            showLogUploader(view as IntentHandler)
        }

        private fun showLogUploader(view: IntentHandler) {
            view.shareFile(uri)
        }
    }

    /*
     * Observers.
     */

    class ShareLogFileObserver(
        private val presenter: DeveloperPreferencesPresenter
    ) : SubscriptionAdapter<Any>() {

        /**
         * Logs the failure with its cause and shows a generic warning. On success the value is
         * cast to Intent and launched by the view.
         */
        override fun onError(e: Throwable) {
            Logger.logWarning("An error occurred when trying to get share file intent", e)
            presenter.runOnView { view -> showShareFileError(view) }
        }

        override fun onSuccess(value: Any) {
            shareFile(value as Intent)
        }

        private fun showShareFileError(view: IntentHandler) {
            view.showWarning(R.string.common_error_unexpected_terminal)
        }

        private fun shareFile(intent: Intent) {
            presenter.runOnView { view -> view.launchIntent(intent) }
        }
    }

    class OpenLogFileObserver(
        private val presenter: DeveloperPreferencesPresenter
    ) : SubscriptionAdapter<Any>() {

        /**
         * Unlike in the share observer, the cause is not logged here, and the view only shows an
         * open-file warning.
         */
        override fun onError(e: Throwable) {
            Logger.info("An error occurred when trying to create intent to open file")
            presenter.runOnView { view -> showOpenFileError(view) }
        }

        override fun onSuccess(value: Any) {
            openFile(value as Intent)
        }

        private fun showOpenFileError(view: IntentHandler) {
            view.showWarning(R.string.error_open_file)
        }

        private fun openFile(intent: Intent) {
            presenter.runOnView { view -> view.launchIntent(intent) }
        }
    }
}
