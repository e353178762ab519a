/*
 * Lists offline reports with sticky section headers and opens a tapped one in
 * DisplayReportActivity. onCreate builds the adapter and its header decoration before asking the
 * presenter to load, so the presenter's callbacks, showReceipts and setEmptyState, have views to
 * update. A tap is turned into a report through the adapter's position lookup.
 */
package com.fennerex.application.ui.screens.cabinet.reports.offline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity
import app.ui.binding.ActivityOfflineReportsBinding
import app.ui.decoration.CachedStickyHeaderDecoration
import app.injection2.ComponentLookup
import app.injection2.InjectingMvpToolbarActivity
import javax.inject.Inject
import app.offline.di.OfflineReceiptsPresenter
import app.offline.di.OfflineReceiptsView as OfflineReportsView
import app.reports.adapter.ReportsAdapter
import ua.`in`.checkbox.R

class OfflineReportsActivity : InjectingMvpToolbarActivity<OfflineReceiptsPresenter>(), OfflineReportsView {

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, OfflineReportsActivity::class.java)
    }

    @Inject
    lateinit var presentersFactory: ComponentLookup
    private val binding: ActivityOfflineReportsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOfflineReportsBinding.inflate(layoutInflater)
    }
    /**
     * Null until setupViews runs; every use goes through a safe call, so an early callback does
     * nothing rather than crash.
     */
    private var adapter: ReportsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()

        presenter.loadReceipts()
    }

    private fun setupViews() {
        toolbar.title = getString(R.string.offline_reports_title)

        val newAdapter = ReportsAdapter(this::onReportClick)
        binding.reportsRecyclerView.adapter = newAdapter
        // The decoration gets the same adapter instance, so its headers follow the list that
        // adapter holds.
        binding.reportsRecyclerView.addItemDecoration(
            CachedStickyHeaderDecoration(newAdapter)
        )

        adapter = newAdapter
    }

    private fun onReportClick(@Suppress("UNUSED_PARAMETER")view: View, position: Int) {
        // If the adapter is unset or has no report at this position, the click is ignored.
        val report = adapter?.getReport(position)

        if (report != null) {
            // Uses the default Configuration, so the report opens without auto-print.
            val intent = DisplayReportActivity.createIntent(this, report.id)
            startActivity(intent)
        }
    }

    override fun getErrorAnchor(): View {
        return binding.root
    }

    override fun createViewBinding(): ActivityOfflineReportsBinding {
        // Returns the same lazy instance as getErrorAnchor, so both refer to one inflated layout.
        return binding
    }

    override fun setEmptyState(isEmptyState: Boolean) {
        // Only the placeholder is toggled; the recycler view keeps whatever list it already has.
        binding.noDataWrapper.visibility = if (isEmptyState) View.VISIBLE else View.GONE
    }

    override fun createPresenter(): OfflineReceiptsPresenter {
        return presentersFactory.lookup(OfflineReceiptsPresenter::class.java)
    }

    override fun showReceipts(reports: List<CommonReport>) {
        // Before setupViews the list would be dropped; calling setupViews first in onCreate keeps
        // the first load from being lost.
        adapter?.submitList(reports)
    }
}
