/*
 * Shows a scrollable list of prepayments backed by a view model, with toolbar buttons for a date
 * range and a filter. User actions are forwarded to the view model: confirming the date picker, a
 * filter result arriving through onFilterChanged, swipe to refresh, and scrolling near the end.
 * The fragment collects the view model's flows to update the list, the empty-state view and the
 * refresh indicator. Tapping an item opens its detail screen, passing the item's search value. The
 * view model is built with the injected factory, so injection must happen before viewModel is
 * first read.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.createBinding
import app.ui.binding.FragmentPrePaymentListBinding
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import com.fennerex.application.ui.dialogs.prepayment.filter.PrePaymentFilterListener
import com.fennerex.application.ui.dialogs.prepayment.filter.PrePaymentsFilterDialog
import com.fennerex.dagger.BaseDaggerToolbarFragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import javax.inject.Inject
import prepayment.list.ui.PrePaymentListAdapter
import ua.`in`.checkbox.R
import widget.LoadMoreScrollListener

class PrePaymentListFragment : BaseDaggerToolbarFragment(), PrePaymentFilterListener {

    /**
     * Factory used by the viewModels delegate below; it has to be injected before viewModel is
     * first accessed in onViewCreated.
     */
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Assigned in createContentView, which runs before initUi and initListeners read it.
     */
    private var binding: FragmentPrePaymentListBinding by createBinding()

    private val viewModel: PrePaymentListViewModel by viewModels { viewModelsFactory }

    /**
     * Each item click hands that item's search value to navigateToPrePaymentInfo.
     */
    private val adapter = PrePaymentListAdapter {
        navigateToPrePaymentInfo(it)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // content view.
        binding = FragmentPrePaymentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi runs first so the adapter is attached before initListeners starts pushing
        // collected items into it.
        initUi()
        initListeners()
    }

    private fun initUi() {
        toolbar.setTitle(getString(R.string.pre_payments_title))
        toolbar.setEndIconMainRes(R.drawable.ic_period)
        toolbar.setEndIconAdditionalRes(R.drawable.ic_sort_variant)
        toolbar.setOnEndIconMainClickListener {
            // The picker opens preselected with the view model's current range, converted to epoch
            // milliseconds.
            val picker = MaterialDatePicker.Builder.dateRangePicker()
                    .setSelection(
                            androidx.core.util.Pair(
                                    viewModel.getDateRange().fromDate.time,
                                    viewModel.getDateRange().toDate.time
                            )
                    )
                    .build()
            picker.addOnPositiveButtonClickListener {
                // The picker returns a pair of millisecond values; both are turned back into Date
                // and sent to the view model in one call.
                viewModel.setDateRange(Date(it.first), Date(it.second))
            }
            picker.show(parentFragmentManager, "DATE_PICKER_TAG")
        }

        toolbar.setOnEndIconAdditionalClickListener {
            // Opened on the child fragment manager with the current filter; this fragment
            // implements PrePaymentFilterListener, whose onFilterChanged receives the chosen
            // filter.
            PrePaymentsFilterDialog.newInstance(viewModel.getFilter())
                    .show(childFragmentManager, PrePaymentsFilterDialog.TAG)
        }
        binding.searchState = viewModel.searchState
        binding.recyclerView.adapter = adapter
        // Casts the layout manager set in the layout; any other type would throw here.
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(EndlessScrollListener(linearLayoutManager))
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun initListeners() {
        // All three flow collections are started inside a single launchInScope block.
        launchInScope {
            viewModel.noDataVisibleFlow.collectFrom(this) {
                binding.noDataWrapper.isVisible = it
            }
            viewModel.noDataVisible.collectFrom(this) {
                binding.swipeRefresh.isRefreshing = it
            }
            viewModel.items.collectFrom(this) {
                adapter.setItems(it)
            }
        }
    }

    /**
     * Declared inner so onLoadMore can reach the fragment's viewModel; LoadMoreScrollListener
     * decides when the end of the list has been reached.
     */
    private inner class EndlessScrollListener(linearLayoutManager: LinearLayoutManager) : LoadMoreScrollListener(linearLayoutManager) {
        override fun onLoadMore() {
            viewModel.loadMore()
        }
    }

    private fun navigateToPrePaymentInfo(search: PrePaymentRelationSearch) {
        val action =
            PrePaymentListDirections.actionToPrePaymentInfo(search)
        findNavController().navigate(action)
    }

    /**
     * A null filter is passed to the view model unchanged.
     */
    override fun onFilterChanged(filter: PrePaymentFilter?) {
        viewModel.setFilter(filter)
    }

    companion object
}
