/*
 * Shows a searchable grid of product groups and products from which items are handed to the parent
 * screen. The groups view model lives in the parent fragment's scope and the NorsaLiaViewModel in
 * the activity's scope; their flows feed the adapter's list, selection and compact modes, error
 * messages and the loading footer. Group clicks go to the groups view model, while product and
 * leftover clicks are converted and passed to the parent, which must implement ProductAdder. Digit
 * keys sent in through onKeyEvent are typed into the search field, and scrolling near the end asks
 * the view model for the next page.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.group

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.catalog.CategoryProductAdapter
import app.ui.binding.FragmentGroupsSelectorBinding
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.ui.adapters.endless.EndlessLoadingState
import app.norsalia.di.KeyEventHandler
import com.fennerex.application.ui.screens.cabinet.products.selector.ProductAdder
import com.fennerex.application.ui.screens.cabinet.products.selector.addProduct
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaViewModel
import app.norsalia.di.toProduct
import com.fennerex.application.ui.util.extensions.requireParentFragment2
import com.fennerex.dagger.BaseDaggerFragment
import app.ui.endless.EndlessScrollHelper
import javax.inject.Inject
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import widget.LoadMoreScrollListener

class GroupsSelectorFragment : BaseDaggerFragment(), KeyEventHandler {

    private var binding: FragmentGroupsSelectorBinding by createBinding()

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager

    /**
     * Because the owner is the parent fragment, every fragment that asks the same parent for this
     * type gets one shared instance.
     */
    private val groupsViewModel: GroupsViewModel by viewModels(ownerProducer = { requireParentFragment2() }) { viewModelsFactory }
    private val norsaLiaViewModel: NorsaLiaViewModel by activityViewModels { viewModelsFactory }

    /**
     * This is re-evaluated on each access, and the cast throws ClassCastException if the parent
     * does not implement ProductAdder.
     */
    private val productAdder: ProductAdder get() = this.requireParentFragment2() as ProductAdder

    private var adapter: CategoryProductAdapter? = null

    private var loadingStateAdapter: EndlessScrollHelper? = null

    /**
     * This is set when a digit ACTION_DOWN is consumed, so that the matching ACTION_UP is consumed
     * as well.
     */
    private var pendingTextInput = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupsSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        initListeners()
    }

    private fun initListeners() {
        launchInScope {
            collectFlow(norsaLiaViewModel.priceEditPermission, this) { adapter?.setSelectionEnabled(it) }
            collectFlow(norsaLiaViewModel.useLeftovers, this) { adapter?.setCompact(it) }
            collectFlow(groupsViewModel.items, this) { adapter?.submitList(it) }
            // The error value is cleared right after it is shown, so each error reaching this flow
            // is handled once.
            collectFlow(groupsViewModel.nonNullFlow, this) { errorValue ->
                showError(errorValue)
                groupsViewModel.clearValue()
            }
            collectFlow(groupsViewModel.loadingFlow, this) {
                loadingStateAdapter?.setLoadingState(if (it) EndlessLoadingState.LOADING else EndlessLoadingState.NONE)
            }
        }
    }

    private fun initUi() {
        binding.setViewModel(groupsViewModel)
        // Every click handler first clears the search field when that setting is on. A product
        // click passes true as the second argument of addProduct, while a leftover click relies on
        // the default.
        adapter = CategoryProductAdapter(
                onGroupClick = {
                    clearSearchTextIfEnabled()
                    groupsViewModel.onGroupClick(it)
                },
                onProductClick = {
                    clearSearchTextIfEnabled()
                    productAdder.addProduct(it.toProduct(), true)
                },
                onLeftoverClick = {
                    clearSearchTextIfEnabled()
                    productAdder.addProduct(it.toProduct())
                }
        )
        // With no animator, list updates from submitList redraw without change animations.
        binding.groupsRecyclerView.itemAnimator = null
        binding.groupsRecyclerView.adapter = adapter

        // The load callback is empty. Paging is triggered by EndlessScrollListener, and this
        // helper is only used for the loading footer and view types.
        loadingStateAdapter = EndlessScrollHelper(binding.groupsRecyclerView) {}

        val layoutManager = binding.groupsRecyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, a view type of 3 returns 2. Types 1 and 2 return 1, and a null type
            // from a missing helper also falls to 1.
            override fun getSpanSize(position: Int): Int {
                // Only item type 3 spans both columns
                return when (loadingStateAdapter?.getItemViewType(position)) {
                    1, 2 -> 1
                    3 -> 2
                    else -> 1
                }
            }
        }

        binding.groupsRecyclerView.addOnScrollListener(EndlessScrollListener(layoutManager))
        binding.scrollTopShadow.attachTo(binding.groupsRecyclerView)
        // Search, Done and a hardware Enter press only hide the keyboard and consume the event.
        // Any other action returns false, so the default handling runs.
        binding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardHelper.hide(requireActivity())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.backButton.setOnClickListener {
            // The back button only empties the search text.
            binding.searchEditText.setText("")
        }
    }

    /**
     * For example, with "12" in the field, an ACTION_DOWN for KEYCODE_5 makes "125", moves the
     * cursor to the end and returns true. The following ACTION_UP then also returns true and
     * resets the flag. A non-digit ACTION_DOWN resets the flag and returns false.
     */
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        when (event?.action) {
            KeyEvent.ACTION_DOWN -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9 -> {

                        val searchEditText = binding.searchEditText
                        // The text is built from the current field content plus the typed
                        // character. It is then written back in full so the cursor can be placed
                        // after it.
                        val text = if (searchEditText.text != null) {
                            searchEditText.text?.append(event.unicodeChar.toChar().toString())?.toString() ?: ""
                        } else {
                            event.unicodeChar.toChar().toString()
                        }
                        searchEditText.text.clear()
                        searchEditText.text.append(text)
                        searchEditText.setSelection(searchEditText.text?.length ?: 0)
                        pendingTextInput = true
                        return true
                    }
                    else -> pendingTextInput = false
                }
            }
            KeyEvent.ACTION_UP -> {
                if (pendingTextInput) {
                    pendingTextInput = false
                    return true
                }
            }
        }
        return false
    }

    private fun clearSearchTextIfEnabled() {
        // Whether the field is cleared depends on the isClearSearchFieldAfterOk setting read from
        // PropertiesDataManager.
        if (propertiesDataManager.isClearSearchFieldAfterOk) {
            binding.searchEditText.text.clear()
        }
    }

    /**
     * The scroll listener decides when the end is near. Each call requests the next page, and the
     * footer follows loadingFlow.
     */
    private inner class EndlessScrollListener(layoutManager: GridLayoutManager) : LoadMoreScrollListener(layoutManager) {
        override fun onLoadMore() {
            groupsViewModel.loadMore()
        }
    }
}
