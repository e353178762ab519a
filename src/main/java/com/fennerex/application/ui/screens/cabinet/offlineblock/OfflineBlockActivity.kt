/*
 * Blocks the cabinet while it is in offline mode, with buttons to stop offline mode and to export
 * the database through the DatabaseBackupper presenter. When the backup is ready, the file goes to
 * a LogUploaderDialog. A receiver registered in onCreate and removed in onDestroy waits for the
 * receipts-load result. If that result has no error and offline mode is off, the screen resets the
 * session start and opens CabinetSpaceActivity.
 */
package com.fennerex.application.ui.screens.cabinet.offlineblock

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.backup.BackupCallback
import app.backup.DatabaseBackupper
import app.injection2.ComponentLookup
import app.injection2.InjectingMvpActivity
import app.ui.binding.ActivityOfflineBlockBinding
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.service.OfflineReceiptsService
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderDialog
import java.io.File

class OfflineBlockActivity : InjectingMvpActivity<DatabaseBackupper>(), BackupCallback {

    /**
     * These lateinit fields must be assigned before createPresenter or the receiver uses them, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presentersFactory: ComponentLookup
    lateinit var propertiesDataManager: PropertiesDataManager
    lateinit var configurationDataManager: ConfigurationDataManager

    /**
     * Unsynchronized lazy is enough because the binding is first read on the main thread in
     * onCreate.
     */
    private val binding: ActivityOfflineBlockBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOfflineBlockBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DatabaseBackupper = presentersFactory.lookup(DatabaseBackupper::class.java)

    override fun onBackupReady(file: File) {

        // The file is passed as a file URI together with the string "db".
        LogUploaderDialog.newInstance(file.toUri(), "db").showAllowingStateLost(supportFragmentManager)
    }

    override fun getErrorAnchor(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupClickListeners()

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; both actions are
        // registered, but only one is handled below.
        ContextCompat.registerReceiver(
            this, updateReceiver, IntentFilter("start_update_result_action").apply {
                addAction("is_receipts_load_done")
            }, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Unregistering pairs with the registration in onCreate; each created instance registers
        // exactly once.
        unregisterReceiver(updateReceiver)
        super.onDestroy()
    }

    private fun setupClickListeners() = with(binding) {
        stopOfflineButton.setOnClickListener(::onCloseClicked)
        exportButton.setOnClickListener(::onRetryClicked)
    }

    private fun onCloseClicked(view: View) {
        close()
    }

    private fun onRetryClicked(view: View) {
        (presenter as DatabaseBackupper).startExport()
    }

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A "start_update_result_action" broadcast reaches the receiver but is ignored.
            if (intent?.action == "is_receipts_load_done") {
                val error = intent?.getStringExtra("is_receipts_send_error")

                // A null or empty error string counts as success.
                if (error != null && error.isNotEmpty()) {
                    showMessage(error)
                } else {
                    // While the configuration still reports offline mode, the screen stays open.
                    if (!configurationDataManager.isOfflineMode) {
                        propertiesDataManager.offlineSessionStart = -1
                        finish()
                        startActivity(CabinetSpaceActivity.createIntent(this@OfflineBlockActivity))
                    }
                }
            }
        }
    }

    // Cancels the scheduled jobs and schedules the offline receipts job again
    fun close() {
        val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        // A 1 ms minimum latency and a 1000 ms override deadline make the job run almost at once;
        // after the deadline it runs even if the network constraint is unmet.
        val builder = JobInfo.Builder(
            192929,
            ComponentName(this, OfflineReceiptsService::class.java)
        ).setRequiresCharging(
            false
        ).setMinimumLatency(1L).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setOverrideDeadline(1000)
        // cancelAll removes every job this app has scheduled, not just this ID, so schedule must
        // come after it or the new job would be cancelled too.
        jobScheduler.cancelAll()
        jobScheduler.schedule(builder.build())
    }

    companion object
}
