/*
 * Shows one report's text, loaded by the presenter, and lets the user print it, share it as an
 * image or close the screen. createIntent packs the report id and a Configuration into extras.
 * onCreate wires the buttons and hands that id and the auto-print flag to the presenter before
 * starting it. The presenter then drives the screen through setLoading, showTitle,
 * showPrintFormList and showShareIntent. Sharing renders the report view to a JPEG in the share
 * directory, turns the file into a content URI for the presenter, and gets an intent back through
 * showShareIntent.
 */
package com.fennerex.application.ui.screens.cabinet.reports.display

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.bundle.getParcelableCompat
import io.reactivex.disposables.Disposable
import com.fennerex.application.ui.util.extensions.requireExtras
import com.fennerex.application.util.IntentUtil
import app.ui.binding.DisplayReportBinding
import app.ui.displayreport.DisplayReportPresenter
import app.ui.displayreport.DisplayReportView
import app.injection2.ComponentLookup
import app.injection2.InjectingMvpActivity
import java.io.File
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.printer.ui.PrintDialog2
import app.sharing.ShareDirectory
import com.fennerex.feature.printer.model.PrintForm
import ua.`in`.checkbox.R
import app.common.android.hide
import app.common.android.saveAsImage
import app.common.android.show
import io.reactivex.SingleObserver

class DisplayReportActivity : InjectingMvpActivity<DisplayReportPresenter>(), DisplayReportView {

    /**
     * Inflated without synchronization on first access, which happens in onCreate through
     * setContentView; views are only touched from the main thread.
     */
    private val binding: DisplayReportBinding by lazy(LazyThreadSafetyMode.NONE) {
       DisplayReportBinding.inflate(layoutInflater)

    }

    @Inject
    lateinit var presentersFactory: ComponentLookup
    @Inject
    lateinit var peripheralsStarter: PrintDialog2

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    companion object {
        fun createIntent(
            context: Context,
            reportId: String,
            configuration: Configuration = Configuration()
        ): Intent {
            return Intent(context, DisplayReportActivity::class.java)
                .putExtra("report_id", reportId)
                .putExtra("configuration", configuration)
        }

        /**
         * allowPrint defaults to false, so callers that pass no Configuration, such as
         * OfflineReportsActivity, get no auto-print.
         */
        @Parcelize
        data class Configuration(val allowPrint: Boolean = false): Parcelable
    }

    /**
     * initData must run before presenter.start so the presenter already has the report id and
     * auto-print flag when it begins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindClickListeners()
        initData()

        presenter.start()
    }

    private fun initData() {
        requireExtras("report_id") { bundle ->
            val reportId = bundle.getString("report_id")!!

            presenter.reportId = reportId

            // A missing configuration extra reads as null and counts as allowPrint false.
            val configuration = bundle.getParcelableCompat("configuration", Configuration::class.java)
            presenter.setAutoPrint(configuration != null && configuration.allowPrint)
        }
    }

    private fun bindClickListeners() {
        binding.printButton.setOnClickListener(::onPrimaryClick)
        // Returning true from the long-click handler marks the press consumed, so the plain click
        // that prints is not also delivered.
        binding.printButton.setOnLongClickListener(::onLongClickPeripherals)
        binding.shareButton.setOnClickListener(::onShareClick)
        binding.okButton.setOnClickListener(::onCloseClick)
    }

    override fun getErrorAnchor(): View {
        return binding.root
    }

    override fun createPresenter(): DisplayReportPresenter {
        return presentersFactory.lookup(DisplayReportPresenter::class.java)
    }


    private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER")view: View) {
        presenter.printReport()
    }

    private fun onLongClickPeripherals(@Suppress("UNUSED_PARAMETER")view: View): Boolean {
        peripheralsStarter.setContext(this)
        return true
    }

    private fun onShareClick(@Suppress("UNUSED_PARAMETER")view: View) {
        shareReport()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER")view: View) {
        finish()
    }


    /**
     * Only the loading start hides the report and the bottom bar; setLoading(false) leaves them
     * hidden until showTitle shows them again.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            binding.report.hide()
            binding.bottomWrapper.hide()
        }
    }

    override fun showPrintFormList(printforms: List<PrintForm>) {
        peripheralsStarter
            .print(printforms, supportFragmentManager, true)
    }

    override fun showTitle(reportText: String) {
        binding.report.text = reportText
        binding.report.show()
        binding.bottomWrapper.show()
    }

    /**
     * saveAsImage yields the written file through a single-value observer; success goes on to the
     * presenter, and failure goes to a message.
     */
    private fun shareReport() {
        binding.report.saveAsImage(
            "report.jpg",
            ShareDirectory.getShareDir()
        ).subscribe(object : SingleObserver<File> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(value: File) {
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths, or getUriForFile throws.
                val fileUri = FileProvider.getUriForFile(
                    this@DisplayReportActivity,
                    "ua.in.checkbox.provider",
                    value
                )
                presenter.shareReportFile(fileUri!!)
            }

            override fun onError(e: Throwable) {
                // Falls back to the generic error text when the exception carries no message.
                val errorText = e.message ?: getString(R.string.common_error_unexpected)
                showMessage(errorText)
            }
        })
    }

    override fun showShareIntent(intent: Intent) {
        // Launching the chooser only when some app can resolve the intent; otherwise a toast is
        // shown in place of starting an activity that has no handler.
        if (IntentUtil.canResolveIntent(intent, this)) {
            startActivity(Intent.createChooser(intent, ""))
        } else {
            Toast.makeText(
                this, R.string.error_no_handler_application_found,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
