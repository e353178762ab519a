/*
 * Shows a searchable, filterable list of receipts and turns the view model's flows into screen
 * updates. onCreate builds the views and registers input handlers first, then subscribes to the
 * view model, and only then asks for the current receipts, so the first results reach views that
 * are ready. Search text, scan results, the checkbox, a picked period and pull-to-refresh all go
 * to the view model. Results come back as events for the list, a period request, a filter change
 * and an error, and each one is cleared on the view model after it is handled. The date picker is
 * found again by the tag "date_picker" when the activity is recreated.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.widget2.setDebouncedClickListener
import com.fennerex.application.domain.models.Period
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptFilter
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.ui.adapters.endless.EndlessLoadingState
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.ui.dialogs.dateinterval.clearPicker
import com.fennerex.application.ui.dialogs.dateinterval.addOnLocalPeriodPickedListener
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsListViewModel.ListState
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.binding.ReceiptsBinding
import app.ui.datepicker.DatePickerFactory
import app.formatting.endOfPeriod
import app.formatting.formatDate
import app.bundle.DateUtils
import app.ui.endless.EndlessScrollHelper
import java.util.Calendar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.ui.receipts2.ReceiptAdapter
import component.ScreenComponents as ScanCodeStarter
import app.common.extensions.nullIfBlank
import app.ui.textwatchers.DebouncedTextWatcher
import ua.`in`.checkbox.R

class ReceiptsActivity : BaseAlertDaggerToolbarActivity() {

    companion object Launcher {

        fun createIntent(context: Context): Intent {
            return Intent(context, ReceiptsActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily through the injected factory, so viewModelsFactory must be set before the
     * first read, which happens in initUI's listeners and in initListeners.
     */
    private val viewModel: ReceiptsListViewModel by viewModels { viewModelsFactory }

    /**
     * Replaced by every showDatePicker call and looked up again by tag in initUI after recreation;
     * null when no picker exists.
     */
    private var datePicker: MaterialDatePicker<*>? = null

    @Inject
    lateinit var codeScannerStarter: ScanCodeStarter
    /**
     * Set in initUI during onCreate, because registerForActivityResult has to be called before the
     * activity is started.
     */
    private var scanLauncher: ActivityResultLauncher<Any?>? = null

    private lateinit var receiptsAdapter: ReceiptAdapter
    private lateinit var receiptsEndlessRecycler: EndlessScrollHelper

    // Main Content View
    private val viewBinding: ReceiptsBinding by lazy(NONE) { ReceiptsBinding.inflate(layoutInflater) }

    override fun createContentView(): ReceiptsBinding = viewBinding

    /**
     * The order matters: initUI creates the adapter and scroll helper that the collectors in
     * initListeners use, and showCurrentReceipts runs last so its results find active collectors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        initListeners()
        viewModel.showCurrentReceipts()
    }

    private fun setNoDataVisible(visible: Boolean) {
        viewBinding.noDataWrapper.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showDatePicker(period: Period?) {
        // The picker is built from the current calendar passed through endOfPeriod and the given
        // period, which may be null.
        val endDate = Calendar.getInstance().endOfPeriod()
        datePicker = DatePickerFactory.INSTANCE.create(null, endDate, period, null)
        initDatePicker()
        datePicker?.show(supportFragmentManager, "date_picker")
    }

    private fun initDatePicker() {
        // This runs both for a new picker and for one restored by tag, and clearPicker always runs
        // before this activity's listener is added.
        datePicker?.clearPicker()
        datePicker?.addOnLocalPeriodPickedListener {
            // The current checkbox state goes with the period, so the query keeps both filters.
            viewModel.setPeriod(it, viewBinding.selfReceiptsCheckbox.isChecked)
        }
    }

    private fun initListeners() {
        launchScoped {
            collectFlow(viewModel.state, this) { applyLoadingState(it) }
            // When isCompletedState emits false, the no-data view is shown, and when it emits
            // true, it is hidden.
            collectFlow(viewModel.isCompletedState, this) { setNoDataVisible(!it) }
            collectFlow(viewModel.showReceiptsEvents, this) {
                // Each event is handled and then cleared on the view model, so a value the flow
                // still holds is not acted on twice.
                submitAdapterItems(it.receiptsPagedList)
                viewModel.clearShowReceipts()
            }
            collectFlow(viewModel.periodEvents, this) {
                showDatePicker(it.period)
                viewModel.clearPeriodEvent()
            }
            collectFlow(viewModel.filterEvents, this) {
                updateSubtitle(it.filter)
                viewModel.clearFilterEvent()
            }
            collectFlow(viewModel.nonNullFlow, this) {
                showErrorData(it)
                viewModel.clearValue()
            }
        }
    }

    private fun initUI() {
        toolbar.setTitle(getString(R.string.receipts_title))
        toolbar.setEndIconMainRes(R.drawable.ic_period)
        toolbar.setOnEndIconMainClickListener { viewModel.requestPeriodChange() }
        // A scanned code is written into the search field, which fires the debounced watcher, so a
        // scan searches the same way as typing.
        scanLauncher = registerForActivityResult(codeScannerStarter.fragmentComponent) { setSearchText(it) }
        viewBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        receiptsAdapter = ReceiptAdapter(configurationDataManager, this::onReceiptClicked)
        viewBinding.receiptsRecyclerView.adapter = receiptsAdapter
        // This helper only shows the footer loading state set by applyLoadingState.
        receiptsEndlessRecycler = EndlessScrollHelper(
            viewBinding.receiptsRecyclerView,
            // Reaching the end of the list triggers nothing here
            { })

        // After recreation the fragment manager restores the picker, so the listener is attached
        // again here; if no picker is found, the safe calls in initDatePicker do nothing.
        datePicker = (supportFragmentManager.findFragmentByTag("date_picker") as? MaterialDatePicker<*>)
        initDatePicker()

        viewBinding.searchView.addTextChangedListener(DebouncedTextWatcher { _ ->
            val text = viewBinding.searchView.text.toString().nullIfBlank()
            viewModel.setFiscalNumber(text, viewBinding.selfReceiptsCheckbox.isChecked)
        })
        viewBinding.scanButton.setDebouncedClickListener(onClick = this::startCodeScanner)
        viewBinding.selfReceiptsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setReturnsOnly(isChecked)
        }
    }

    private fun setSearchText(query: String?) {
        // A null result, such as a scan with nothing returned, leaves the current search text as
        // it is.
        query?.let { viewBinding.searchView.setText(query) }
    }

    private fun onReceiptClicked(view: View, position: Int) {
        // If getReceipt returns null for this position, the click is ignored.
        val receipt = receiptsAdapter.getReceipt(position) ?: return
        // Only receipts in the Done status open with printing allowed; any other status shows a
        // snackbar.
        if (receipt.status == ReceiptStatus.Done) {
            startActivity(DisplaySingleReceiptActivity.createIntent(
                context = this,
                receipt = receipt,
                configuration = DisplaySingleReceiptActivity.Configuration(allowPrint = true)))
        } else {
            showSnackbarRes(R.string.receipts_error_open_not_fiscal)
        }
    }

    private fun startCodeScanner(view: View) {
        scanLauncher?.launch(null)
    }

    private fun updateSubtitle(filter: ReceiptFilter) {
        val period = filter.period
        // With no period the subtitle is set to null. A period that starts and ends on the same
        // day shows one date, and a longer one shows "start - end".
        toolbar.setSubtitle(period?.let {
            val startDate = it.startDate
            val endDate = it.endDate
            when {
                DateUtils.isSameDay(startDate, endDate) -> startDate.formatDate()
                else -> "${startDate.formatDate()} - ${endDate.formatDate()}"
            }
        })
    }

    private fun applyLoadingState(listState: ListState) {
        when (listState) {
            is ListState.Idle -> {
                viewBinding.refreshLayout.isRefreshing = false
                receiptsEndlessRecycler.loadingState = EndlessLoadingState.NONE
            }
            is ListState.Loading -> {
                // The first page uses the pull-to-refresh spinner and later pages use the footer;
                // an initial load does not change the footer state.
                if (listState.isInitial) {
                    viewBinding.refreshLayout.isRefreshing = true
                } else {
                    receiptsEndlessRecycler.loadingState = EndlessLoadingState.LOADING
                }
            }
        }
    }

    private fun submitAdapterItems(pagedList: PagedList<Receipt>) {
        // The adapter takes the whole PagedList and displays the receipts from it.
        receiptsAdapter.submitList(pagedList)
    }
}
