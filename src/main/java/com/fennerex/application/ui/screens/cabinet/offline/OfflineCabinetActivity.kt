/*
 * Lets the user work with the local offline data: open offline receipts and reports, refresh or
 * fully reload products, queue the sending of offline receipts, run uploadRensaTro, export the
 * database and clear the offline cache. onCreate wires the click listeners, observes the view
 * model's LiveData, registers a non-exported broadcast receiver and binds ProductsUpdateService,
 * and onDestroy undoes the receiver and the binding. Product refreshes run in
 * ProductsUpdateService, and its result broadcasts stop the spinning icon through updateGoodsInfo.
 * Receipt sending runs as an OfflineReceiptsService job, and an is_receipts_load_done broadcast
 * ends the export state through viewModel.finishExport.
 */
package com.fennerex.application.ui.screens.cabinet.offline

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.common.android.hide
import app.common.android.show
import ua.`in`.checkbox.R
import app.formatting.formatDateWith
import app.logging.Logger
import app.ui.binding.OfflineCabinetBinding
import ui.dialog.DialogHelper
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.service.OfflineReceiptsService
import com.fennerex.application.domain.service.ProductsUpdateService
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.ui.screens.cabinet.receipts.offline.OfflineReceiptsActivity
import com.fennerex.application.ui.screens.cabinet.reports.offline.OfflineReportsActivity
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderDialog
import com.fennerex.common.formatter.DateDisplayFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Перечень возможных операций с локальной базой данных
 */
class OfflineCabinetActivity : BaseAlertDaggerToolbarActivity() {

    /**
     * Read lazily by the viewModel delegate, so injection must be done before initSubscriptions
     * first touches viewModel.
     */
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Inflated once on first access without synchronization, so it should only be read from a
     * single thread.
     */
    override val binding: OfflineCabinetBinding by lazy(LazyThreadSafetyMode.NONE) {
        OfflineCabinetBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<OfflineCabinetViewModel> { viewModelsFactory }

    /**
     * Source of lastUpdatedProductsTime, which this screen both displays and resets to -1, and of
     * the licence key that gates service binding.
     */
    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager

    /**
     * Флаг для контроля отключения от сервиса
     */
    private var isServiceBound = false

    companion object LAUNCHER {

        fun createIntent(context: Context): Intent {
            return Intent(context, OfflineCabinetActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews runs before the receiver is registered, so the first updateGoodsInfo call
        // shows the stored time before any result broadcast can arrive.
        setupViews()
        initSubscriptions()
        registerUpdateReceiver()
        bindUpdateService()
    }

    override fun onDestroy() {
        unregisterReceiver(updateResultReceiver)
        super.onDestroy()
        unbindUpdateService()
    }

    private fun setupViews() {
        toolbar.title = getString(R.string.offline_cabinet_title)
        binding.receiptContainer.setOnClickListener {
            startActivity(OfflineReceiptsActivity.createIntent(this))
        }
        binding.reportsContainer.setOnClickListener {
            startActivity(OfflineReportsActivity.createIntent(this))
        }
        // Normal refresh: the icon keeps spinning until a result broadcast calls updateGoodsInfo.
        binding.updateGoodsContainer.setOnClickListener {
            startRotation()
            val updateIntent = Intent(this@OfflineCabinetActivity, ProductsUpdateService::class.java)
            // The full reload below sends the same command extra; the two paths differ only in the
            // timestamp reset and the hidden button.
            updateIntent.putExtra("start_update_command_event", 9991)
            startService(updateIntent)
        }
        binding.invalidateGoodsButton.setOnClickListener {
            binding.invalidateGoodsButton.hide()
            binding.scrollView.smoothScrollTo(0, 0)
            startRotation()
            // With -1 stored, updateGoodsInfo shows the no-update text. The hidden button
            // reappears only when updateGoodsInfo runs again.
            propertiesDataManager.lastUpdatedProductsTime = -1L
            val updateIntent = Intent(this@OfflineCabinetActivity, ProductsUpdateService::class.java)
            updateIntent.putExtra("start_update_command_event", 9991)
            startService(updateIntent)
        }
        binding.sendOfflineReceiptsButton.setOnClickListener {
            // finishExport is called later by updateResultReceiver when is_receipts_load_done
            // arrives, whether or not that broadcast carries an error.
            viewModel.beginExport()
            scheduleOfflineReceiptsJob()
        }
        binding.syncFiscalizedCodesButton.setOnClickListener {
            viewModel.uploadRensaTro()
        }
        binding.exportDbButton.setOnClickListener {
            viewModel.exportDb()
        }
        binding.clearDbButton.setOnClickListener {
            // Only the positive button clears the cache; the negative listener does nothing and
            // the dialog simply closes.
            val confirmDialog = DialogHelper.createDialog(
                this,
                getString(R.string.clear_database_title),
                getString(R.string.clear_database_message),
                getString(R.string.clear_database_positive),
                getString(R.string.clear_database_negative),
                DialogInterface.OnClickListener { _, _ -> viewModel.clearOfflineCache() },
                DialogInterface.OnClickListener { _, _ -> })
            disposables.addDialogs(confirmDialog)
            confirmDialog.show()
        }
        updateGoodsInfo()
    }

    private fun initSubscriptions() {
        // While loading is true, the sync button is not clickable and shows grey progress styling,
        // so repeated taps cannot start another upload until loading turns false.
        viewModel.loading.observe(this) { isFetching ->
            binding.syncFiscalizedCodesButton.isClickable = !isFetching
            when (isFetching) {
                true -> {
                    binding.syncFiscalizedCodesButton.text = getString(R.string.codes_is_updated)
                    binding.syncFiscalizedCodesButton.background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_rounded_grey)
                    binding.syncFiscalizedCodesButton.setTextColor(ContextCompat.getColor(this, R.color.greyDark))
                }
                false -> {
                    binding.syncFiscalizedCodesButton.text = getString(R.string.send_offline_receipts_sync_button)
                    binding.syncFiscalizedCodesButton.background =
                        AppCompatResources.getDrawable(this, R.drawable.bg_next_button_background)
                    binding.syncFiscalizedCodesButton.setTextColor(ContextCompat.getColor(this, R.color.white))
                }
            }
        }
        // Null values are ignored; a non-null file is handed to LogUploaderDialog as a file Uri
        // with the "db" tag.
        viewModel.exportedFile.observe(this) { dbFile ->
            dbFile?.let {
                val uri = Uri.fromFile(it)
                LogUploaderDialog.newInstance(uri, "db").apply { showAllowingStateLost(supportFragmentManager) }
            }
        }
        // The loader and the scroll content are mutually exclusive while exporting.
        viewModel.exporting.observe(this) { isExporting ->
            binding.scrollView.isVisible = !isExporting
            binding.loader.isVisible = isExporting
        }
        viewModel.errorDialog.observe(this) { dialog ->
            showErrorData(dialog)
        }
        viewModel.message.observe(this) { message ->
            showErrorSnackbar(message)
        }
    }

    /**
     * Also ends the icon rotation: cancelling the ViewPropertyAnimator skips its pending end
     * action, so rotateRunnable is not scheduled again.
     */
    private fun updateGoodsInfo() {
        binding.invalidateGoodsButton.show()
        binding.updateGoodsIcon.clearAnimation()
        binding.updateGoodsIcon.animate().cancel()
        val goodsUpdatedTime = propertiesDataManager.lastUpdatedProductsTime
        // A negative time, such as the -1 set by the full reload, yields null and the no-update
        // text; a stored 0 is shown as Date(10,800,000).
        val goodsUpdatedText = if (goodsUpdatedTime >= 0) {
            // Adds three hours (10,800,000 ms) to the stored time before formatting.
            Date(goodsUpdatedTime + TimeUnit.HOURS.toMillis(3))
                .formatDateWith(DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS)
        } else {
            null
        }
        // The formatted time is appended directly to the prefix string with no separator.
        binding.goodsInfo.text = goodsUpdatedText?.let { time ->
            getString(R.string.update_goods_info) + time
        }
            ?: getString(R.string.update_goods_info_no_update)
    }

    private fun registerUpdateReceiver() {
        val receiverIntentFilter = IntentFilter("start_update_result_action")
        // One filter holds both actions, and RECEIVER_NOT_EXPORTED keeps out broadcasts from other
        // apps.
        receiverIntentFilter.addAction("is_receipts_load_done")
        ContextCompat.registerReceiver(this, updateResultReceiver, receiverIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * [BroadcastReceiver] для полученя информации об обновлении товаров
     */
    private val updateResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both checks run for every intent, but the two actions differ, so at most one branch
            // acts.
            if (intent?.action == "is_receipts_load_done") {
                val error = intent.getStringExtra("is_receipts_send_error")
                // Any non-empty send error is shown, then the offline alert is refreshed and the
                // export state ends regardless.
                if (!error.isNullOrEmpty()) showErrorSnackbar(error)
                val isConcordWelmeLor = propertiesDataManager.concordWelmeLorInit
                updateOfflineAlert(isConcordWelmeLor, getString(R.string.notification_channel_offline_title))
                viewModel.finishExport()
            }
            when (intent?.action) {
                "start_update_result_action" -> {
                    // A missing extra reads as -1. Code 1 refreshes the view. Any other code
                    // refreshes it only when an error text is present; for example, code -1 with
                    // no error changes nothing and the icon keeps spinning.
                    val eventCode = intent.getIntExtra("start_update_result_event", -1)
                    val error = intent.getStringExtra("start_update_result_error")
                    when (eventCode) {
                        1 -> {
                            updateGoodsInfo()
                        }
                        else -> {
                            when {
                                error.isNullOrEmpty().not() -> {
                                    updateGoodsInfo()
                                    Logger.debug("update service error $error")
                                    // The `!!` holds because this branch is taken only when error
                                    // is non-empty.
                                    showErrorSnackbar(error!!)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startRotation() {
        // One linear 360° turn takes 700 ms, and the end action chains the next turn.
        binding.updateGoodsIcon.animate().rotationBy(360f).withEndAction(rotateRunnable)
            .setDuration(700).setInterpolator(LinearInterpolator()).start()
    }

    /**
     * The runnable refers to itself, so turns repeat until updateGoodsInfo cancels the animator.
     */
    private val rotateRunnable: Runnable = Runnable {
        binding.updateGoodsIcon.animate().rotationBy(360f).withEndAction(rotateRunnable)
            .setDuration(700).setInterpolator(LinearInterpolator()).start()
    }

    /**
     * Подключение к сервису для автоматического обновления
     */
    @Synchronized
    private fun bindUpdateService() {
        // Without a licence key no binding is attempted, isServiceBound stays false, and
        // unbindUpdateService does nothing.
        val licenceKey = propertiesDataManager.licenseKey
        if (licenceKey != null) {
            if (!isServiceBound) {
                val updatePingIntent = Intent(this, ProductsUpdateService::class.java)
                // bindService's return value sets the flag; false means there is no binding to
                // undo.
                isServiceBound = bindService(updatePingIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                Logger.debug("Ping service already bound")
            }
        }
    }

    /**
     * Shares the activity's monitor with bindUpdateService, so the flag check and the flag change
     * are not interleaved between them.
     */
    @Synchronized
    private fun unbindUpdateService() {
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
    }

    /**
     * Подключение к сервису
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder) {
            isServiceBound = true
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            Logger.logTagged(packageName, "ServiceConnection::onServiceDisconnected() called")
            // Clearing the flag means a later unbindUpdateService skips unbindService, and
            // bindUpdateService may bind again.
            isServiceBound = false
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun scheduleOfflineReceiptsJob() {
        val jobServiceComponent = ComponentName(this, OfflineReceiptsService::class.java)
        // The job id is fixed, so a new schedule with this id replaces an older pending job with
        // the same id.
        val builder = JobInfo.Builder(192929, jobServiceComponent)
        val extras = PersistableBundle()
        // PersistableBundle.putBoolean exists only from API 22, so on API 21 the job runs without
        // this extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            extras.putBoolean("is_emergency_extra", true)
        }
        // The job can start after 1 ms on any network. The 100,000 ms override deadline makes it
        // run by then even if its constraints are still unmet.
        val mJobInfo = builder
            .setRequiresCharging(false)
            .setMinimumLatency(1L)
            .setExtras(extras)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setOverrideDeadline(100000L)
            .build()
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // cancelAll removes every job this app has scheduled, not only this id, before the new one
        // is queued.
        jobScheduler.cancelAll()
        jobScheduler.schedule(mJobInfo)
    }
}
