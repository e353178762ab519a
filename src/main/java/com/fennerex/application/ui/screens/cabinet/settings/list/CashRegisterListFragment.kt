/*
 * Shows a searchable, paged list of cash registers and returns the one the user picks to the
 * previous screen. The view model's item list feeds the adapter, scrolling near the end asks it
 * for more items, and its error values are shown and then cleared. A tapped item's id is posted as
 * a fragment result on the parent fragment manager before navigating up. The companion extension
 * reads that id back from the result bundle.
 */
package com.fennerex.application.ui.screens.cabinet.settings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.createBinding
import com.fennerex.application.databinding.FragmentCashRegisterListBinding
import com.fennerex.dagger.BaseDaggerToolbarFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.`in`.checkbox.R
import widget.LoadMoreScrollListener

class CashRegisterListFragment : BaseDaggerToolbarFragment() {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * The factory is injected before the view model is first used, because the lazy delegate reads
     * it on that first use.
     */
    private val viewModel: CashRegisterListViewModel by viewModels { viewModelsFactory }

    private var ui: FragmentCashRegisterListBinding by createBinding()

    /**
     * Created in initUi. The collectors use a safe call on it.
     */
    private var adapter: CashRegisterListAdapter? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        ui = FragmentCashRegisterListBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListeners()
    }

    private fun initUi() {
        toolbar.title = getString(R.string.cash_register_list_title)
        ui.searchQuery = viewModel.searchQuery

        // The calling screen must listen for this result key on the same fragment manager and read
        // the id with getCashRegisterId.
        adapter = CashRegisterListAdapter { item ->
            parentFragmentManager.setFragmentResult(
                "RESULT_KEY_CASH_REGISTER_SELECTED",
                bundleOf(
                    "EXTRA_KEY_CASH_REGISTER_ID" to item.id
                )
            )
            findNavController().navigateUp()
        }
        ui.recyclerView.adapter = adapter
        (ui.recyclerView.layoutManager as LinearLayoutManager).run {
            ui.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(this) {
                override fun onLoadMore() {
                    viewModel.loadIfNeeded()
                }
            })
        }
        ui.clearSearchButton.setOnClickListener {
            ui.searchEditText.setText("")
        }
    }

    private fun initListeners() {
        viewLifecycleOwner.lifecycleScope.launch(CoroutineName("Observe ${CashRegisterListViewModel.className}")) {
            // Both collectors stop when the view falls below STARTED and start again when it
            // returns, so the current list is submitted again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.itemsState
                    .onEach { items ->
                        adapter?.submitList(items)
                    }
                    .launchIn(this)
                viewModel.nonNullFlow
                    .onEach {
                        showError(it)
                        // The value is cleared after it is shown, so the same error is not
                        // reported again when collection restarts.
                        viewModel.clearValue()
                    }
                    .launchIn(this)
            }
        }
    }

    companion object {
        /**
         * Returns null if the bundle has no id under this key.
         */
        fun Bundle.getCashRegisterId(): String? {
            return getString("EXTRA_KEY_CASH_REGISTER_ID")
        }
    }
}
