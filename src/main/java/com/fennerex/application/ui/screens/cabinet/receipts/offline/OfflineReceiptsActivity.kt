/*
 * Shows the offline receipts as a filterable list with pull-to-refresh, driven by
 * OfflineReceiptsViewModel. onCreate asks the view model to load, then wires the views and
 * subscribes to its LiveData. The loading flag drives the refresh spinner, one-shot error events
 * become error displays, and each filtered list goes to the adapter. Chip toggles are sent back to
 * the view model, which re-filters and posts a new list. Tapping a row opens the receipt in
 * DisplaySingleReceiptActivity.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.offline

import app.ui.receipts2.OfflineReceiptAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.google.android.material.chip.Chip
import app.ui.binding.OfflineReceiptsBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ua.`in`.checkbox.R

class OfflineReceiptsActivity : BaseAlertDaggerToolbarActivity() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) { OfflineReceiptsBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OfflineReceiptsViewModel> { viewModelFactory }

    private lateinit var receiptsAdapter: OfflineReceiptAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the observers are attached, so the first result reaches them once
        // this activity's lifecycle makes them active.
        viewModel.loadReceipts()
        initViews()
        initListeners()
    }

    private fun initViews() {
        toolbar.title = getString(R.string.offline_receipts_title)
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        // The adapter reports the tapped row's position, which onReceiptClick turns back into an
        // item.
        receiptsAdapter = OfflineReceiptAdapter { v, position -> onReceiptClick(v, position) }
        binding.receiptsRecyclerView.adapter = receiptsAdapter

        // Only direct Chip children of filtersChip get a listener, and the chip's view id is the
        // key the view model matches filters on.
        binding.filtersChip.children.forEach {
            if (it is Chip) {
                it.setOnCheckedChangeListener { buttonView, isChecked -> onFilterChecked(buttonView, isChecked) }
            }
        }
    }

    private fun initListeners() {
        viewModel.loading.observe(this, Observer { binding.refreshLayout.isRefreshing = it })
        // The event is consumed when read, so an error is shown only while consume still yields a
        // message.
        viewModel.errorEvent.observe(this, Observer { event -> event?.consume()?.let { showErrorData(it) } })
        viewModel.receipts.observe(this, Observer {
            // An empty list, from no stored receipts or from every chip being off, shows the
            // no-data view.
            binding.noDataWrapper.isVisible = it.isEmpty()
            receiptsAdapter.setItems(it)
        })
    }

    private fun onRefresh() {
        viewModel.loadReceipts()
    }

    /**
     * An out-of-range position or a non-OfflineReceipt item is ignored and opens nothing.
     */
    private fun onReceiptClick(view: View, position: Int) {
        (receiptsAdapter.getItemOrNull(position) as? OfflineReceipt)?.let { offlineReceipt ->
            val configuration = DisplaySingleReceiptActivity.Configuration(true)
            startActivity(DisplaySingleReceiptActivity.createIntent(this, offlineReceipt.receipt, configuration))
        }
    }

    private fun onFilterChecked(button: CompoundButton, isEnabled: Boolean) {
        // The chip's view id is passed unchanged and must match one of the ids the view model's
        // filter list starts with.
        viewModel.setFilter(button.id, isEnabled)
    }

    companion object {

        /**
         * No extras are needed because the screen loads its data itself in onCreate.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OfflineReceiptsActivity::class.java)
        }
    }
}
