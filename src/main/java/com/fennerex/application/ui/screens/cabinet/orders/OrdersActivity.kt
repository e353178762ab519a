/*
 * Shows a paged, filterable list of orders and passes the user's actions to an OrdersPresenter
 * that is looked up from an injected factory. The presenter drives the screen through the
 * OrdersView callbacks: it pushes paged lists, the date range text, filter chip states and the
 * sync and loading indicators. The activity sends refresh, sync, filter-chip and resume events
 * back to the presenter. initUI must create the adapter and scroll helper before the presenter is
 * asked to restore filters.
 */
package com.fennerex.application.ui.screens.cabinet.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ua.`in`.checkbox.R
import app.injection2.ComponentLookup
import app.logging.Logger
import app.orders3.OrderAdapter
import app.ui.adapters.ItemClickListener
import app.ui.binding.ActivityOrdersBinding
import app.ui.dialog.MessageDialog
import app.ui.endless.EndlessScrollHelper
import c8.OrdersPresenter
import c8.OrdersView
import com.fennerex.application.ui.adapters.endless.EndlessLoadingState
import app.injection2.InjectingMvpToolbarActivity
import com.fennerex.application.ui.screens.cabinet.orders.order.OrderActivity
import com.fennerex.application.domain.models.order.Order
import com.google.android.material.chip.Chip
import kotlin.LazyThreadSafetyMode
import ui.dialog.DialogHelper
import androidx.paging.PagedList

class OrdersActivity : InjectingMvpToolbarActivity<OrdersPresenter>(),
    OrdersView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OrdersActivity::class.java)
        }
    }

    private lateinit var ordersAdapter: OrderAdapter

    private lateinit var ordersEndlessRecycler: EndlessScrollHelper

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOrdersBinding.inflate(layoutInflater) }

    /**
     * Created once, on first use, and registered with disposables, so repeated setSyncing calls
     * show and dismiss the same dialog.
     */
    private val syncProgressDialog: MessageDialog by lazy {
        DialogHelper.createProgressDialogFromResources(
            this, R.string.common_label_wait, R.string.order_sync_pending
        ).apply { disposables.addDialogs(this) }
    }

    override fun createViewBinding(): ActivityOrdersBinding = binding

    override fun getErrorAnchor(): View = binding.root

    override fun setSyncing(syncing: Boolean) {
        syncProgressDialog.apply {
            if (syncing) show() else dismiss()
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.noDataWrapper.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setOrders(list: PagedList<Order>) {
        ordersAdapter.submitList(list)
    }

    override fun setDateRangeText(formattedRange: String) {
        binding.dateRangeText.text = formattedRange
    }

    override fun setEmpty(empty: Boolean) {
        // An empty result turns on the pull-to-refresh spinner; otherwise the scroll helper shows
        // its LOADING footer. hideMessage clears both.
        if (empty) binding.refreshLayout.isRefreshing = true else ordersEndlessRecycler.setLoadingState(
            EndlessLoadingState.LOADING
        )
    }

    override fun setStatusFilters(
        statuses: List<String>, syncOnly: Boolean
    ) {
        // Filters are keyed by chip label text: a chip is checked when its text appears in
        // statuses. For example, statuses ["Paid"] checks only the chip labelled "Paid".
        binding.filtersChipGroup.children.forEach { view ->

            val chip = view as? Chip
            if (chip != null) {
                val checked = statuses.indexOfFirst { chip.text == it } >= 0
                chip.isChecked = checked
            }

            // The delivery-time chip's state comes from syncOnly, overriding the status match made
            // just above it.
            if (chip?.text == getString(R.string.orders_delivery_time_sort))
                chip?.isChecked = syncOnly

            // The checked state is set before this call attaches the listener. Tapping the
            // delivery-time chip toggles syncOnly; tapping any other chip toggles the status named
            // by its text.
            chip?.setOnCheckedChangeListener { view, isChecked ->
                Logger.logErrorWithMessage("~~~ setOnCheckedChangeListener view==$view", null)
                if (view.text == getString(R.string.orders_delivery_time_sort)) {
                    presenter.setSyncOnly(view.isChecked)
                } else {
                    presenter.toggleStatus(view.text.toString())
                }
            }
        }
    }

    override fun hideMessage() {
        binding.refreshLayout.isRefreshing = false
        ordersEndlessRecycler.setLoadingState(EndlessLoadingState.NONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI runs first so the lateinit adapter and scroll helper exist before restoreFilters
        // can trigger view callbacks.
        initUI()
        presenter.restoreFilters()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the screen returns to the foreground, for example after
        // coming back from OrderActivity.
        presenter?.invalidatePagedList()
    }

    private fun initUI() {
        val title = getString(R.string.orders_title)
        toolbar.setTitle(title)

        toolbar.setEndIconMainRes(R.drawable.ic_sync)
        toolbar.setOnEndIconMainClickListener {
            presenter.syncOrders()
        }

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        binding.refreshLayout.setOnRefreshListener {
            presenter.invalidatePagedList()
        }

        ordersAdapter = OrderAdapter(ItemClickListener { view, position ->
            ordersAdapter.getOrderAt(position)?.let { order ->
                OrderActivity.createIntent(this, order.id).apply {
                    startActivity(this)
                }
            }
        })
        binding.ordersRecyclerView.adapter = ordersAdapter

        // The helper is used only to show the loading footer, through setLoadingState.
        ordersEndlessRecycler = EndlessScrollHelper(binding.ordersRecyclerView) {
            // No action when the end of the list is reached
        }
    }

    override fun createPresenter(): OrdersPresenter =
        presentersFactory.lookup(OrdersPresenter::class.java)

    /**
     * Must be assigned before createPresenter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presentersFactory: ComponentLookup
}
