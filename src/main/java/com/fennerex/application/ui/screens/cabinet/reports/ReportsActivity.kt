/*
 * Screen showing a paged list of reports grouped under sticky headers, with a toolbar subtitle for
 * the chosen period. A presenter drives it: onCreate builds the UI and then calls refresh, and the
 * presenter answers through the ReportsView methods. The toolbar period icon asks the presenter to
 * publish the period, which comes back through setPeriod and opens a date picker. A picked period
 * is forwarded to updatePeriod, pull-to-refresh calls resetList, and tapping a row opens that
 * report's detail screen by id.
 */
package com.fennerex.application.ui.screens.cabinet.reports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.bundle.DateUtils
import app.formatting.endOfPeriod
import app.formatting.formatDateDefault
import app.injection2.InjectingMvpToolbarActivity
import app.injection2.PresentersFactory
import app.ui.adapters.ItemClickListener
import app.ui.binding.ActivityReportsBinding
import app.ui.datepicker.DatePickerFactory
import app.ui.decoration.CachedStickyHeaderDecoration
import app.ui.endless.EndlessScrollHelper
import app.ui.reports.ReportsPresenter
import app.ui.reports.ReportsView
import com.fennerex.application.domain.models.Period
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.ui.adapters.endless.EndlessLoadingState
import com.fennerex.application.ui.dialogs.dateinterval.clearPicker
import com.fennerex.application.ui.dialogs.dateinterval.addOnLocalPeriodPickedListener
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import javax.inject.Inject
import reports.ui.ReportsAdapter
import ua.`in`.checkbox.R

class ReportsActivity : InjectingMvpToolbarActivity<ReportsPresenter>(), ReportsView {

    @Inject
    lateinit var presentersFactory: PresentersFactory

    private lateinit var reportsAdapter: ReportsAdapter
    private lateinit var reportsEndlessRecycler: EndlessScrollHelper

    /**
     * This is kept so the picker found by tag after recreation can have its listener attached
     * again.
     */
    private var datePicker: MaterialDatePicker<*>? = null

    /**
     * One binding instance is shared by createViewBinding and every view access; it is only
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReportsBinding.inflate(layoutInflater)
    }

    override fun createViewBinding(): ActivityReportsBinding {
        return binding
    }

    override fun getErrorAnchor(): View {
        return binding.root
    }

    override fun createPresenter(): ReportsPresenter {
        return presentersFactory.lookup(ReportsPresenter::class.java)
    }

    /**
     * A single-day period shows one date; otherwise the subtitle reads "start - end".
     */
    override fun setSelectedPeriod(period: Period) {
        toolbar.subtitle = if (DateUtils.isSameDay(period.startDate, period.endDate)) {
            formatDateDefault(period.startDate.time)
        } else {
            "${formatDateDefault(period.startDate.time)} - ${formatDateDefault(period.endDate.time)}"
        }
    }

    override fun setList(reports: androidx.paging.PagedList<CommonReport>) {
        reportsAdapter.submitList(reports)
    }

    /**
     * When true, only the pull-to-refresh spinner is started; when false, only the endless footer
     * switches to LOADING. resetState stops both.
     */
    override fun setHasData(hasData: Boolean) {
        if (hasData) {
            binding.refreshLayout.isRefreshing = true
        } else {
            reportsEndlessRecycler.setLoadingState(EndlessLoadingState.LOADING)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.noDataWrapper.isVisible = loading
    }

    /**
     * A new picker is built on each request and gets its listener before show, under the same tag
     * that initUI looks up.
     */
    override fun setPeriod(currentPeriod: Period) {
        val calendar = Calendar.getInstance().endOfPeriod()
        datePicker = DatePickerFactory.INSTANCE.create(null, calendar, currentPeriod, null)
        initDatePicker()
        datePicker?.show(supportFragmentManager, "date_picker")
    }

    override fun resetState() {
        binding.refreshLayout.isRefreshing = false
        reportsEndlessRecycler.setLoadingState(EndlessLoadingState.NONE)
    }

    /**
     * initUI must come first because presenter callbacks use the lateinit adapter and scroll
     * helper; calling refresh earlier would hit uninitialized properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        presenter.refresh()
    }

    private fun initDatePicker() {
        // Both calls use safe calls, so with no picker present this does nothing.
        datePicker?.clearPicker()
        datePicker?.addOnLocalPeriodPickedListener { period ->
            presenter.updatePeriod(period)
        }
    }

    private fun initUI() {
        toolbar.title = getString(R.string.reports_title)
        toolbar.setEndIconMainRes(R.drawable.ic_period)
        toolbar.onEndIconMainClickListener = {
            presenter.publishPeriod()
        }
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        binding.refreshLayout.setOnRefreshListener { refreshReports() }

        // The fragment manager restores a picker that was showing, so it is looked up by tag to
        // reconnect it to this activity's presenter.
        datePicker = supportFragmentManager
            .findFragmentByTag("date_picker")
            as? MaterialDatePicker<*>
        initDatePicker()

        reportsAdapter = ReportsAdapter(ItemClickListener { clickedView, position ->
            onReportClick(clickedView, position)
        })
        binding.reportsRecyclerView.adapter = reportsAdapter
        // The end-of-list callback is empty; this screen uses the helper only through
        // setLoadingState.
        reportsEndlessRecycler = EndlessScrollHelper(binding.reportsRecyclerView) { }

        binding.reportsRecyclerView.addItemDecoration(
            CachedStickyHeaderDecoration(reportsAdapter)
        )
    }

    private fun refreshReports() {
        presenter.resetList()
    }

    private fun onReportClick(clickedView: View, position: Int) {
        // A null report for the position makes the tap do nothing.
        reportsAdapter.getReport(position)?.run {
            val intent = DisplayReportActivity.createIntent(this@ReportsActivity, id)
            startActivity(intent)
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ReportsActivity::class.java)
        }
    }
}
