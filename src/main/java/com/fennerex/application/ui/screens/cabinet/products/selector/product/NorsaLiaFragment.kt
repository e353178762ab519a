/*
 * Shows a searchable, endlessly paged product list inside a parent fragment and hands each picked
 * product to that parent, which must implement ProductAdder, for quantity or price entry. The
 * list, loading flag and errors come from a view model owned by the parent fragment, while
 * price-edit permission and the leftovers flag come from an activity-scoped view model.
 * onViewCreated builds the adapters and listeners before it starts collecting flows, so collectors
 * find the adapters already set. Digit key events passed to onKeyEvent are appended to the search
 * field.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.product

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.ProductAdapter
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.norsalia.di.KeyEventHandler
import app.ui.endless.EndlessScrollHelper
import app.norsalia.di.toProduct
import app.ui.binding.NorsaLiaBinding as FragmentNorsaLiaBinding
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.ui.adapters.endless.EndlessLoadingState
import com.fennerex.application.ui.screens.cabinet.products.selector.ProductAdder
import com.fennerex.application.ui.screens.cabinet.products.selector.addProduct
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaViewModel
import com.fennerex.application.ui.util.extensions.requireParentFragment2
import com.fennerex.dagger.BaseDaggerFragment
import javax.inject.Inject
import widget.LoadMoreScrollListener

class NorsaLiaFragment : BaseDaggerFragment(), KeyEventHandler {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager

    /**
     * Owned by the parent fragment rather than this one, so the product list and paging state are
     * shared with the parent.
     */
    private val productsViewModel: ProductsViewModel by viewModels(ownerProducer = { requireParentFragment2() }) { viewModelsFactory }
    private var productsAdapter: ProductAdapter? = null
    private var footerAdapter: EndlessScrollHelper? = null
    /**
     * Cast on every access, so a parent that does not implement ProductAdder throws
     * ClassCastException when a product is picked.
     */
    private val productAdder: ProductAdder
        get() = requireParentFragment2() as ProductAdder

    private val selectorViewModel: NorsaLiaViewModel by activityViewModels { viewModelsFactory }

    private var binding by createBinding<FragmentNorsaLiaBinding>()

    /**
     * Any key-down other than a digit resets this flag, so only the key-up that follows a consumed
     * digit is swallowed.
     */
    private var keyInputActive = false

    private fun clearSearchText() {
        if (propertiesDataManager.isClearSearchFieldAfterOk) {
            binding.searchField.text.clear()
        }
    }

    private fun initListeners() {
        with(selectorViewModel) {
            launchScoped {
                // Safe calls tolerate null adapters, but initUi sets both before these collectors
                // start.
                collectFlow(priceEditPermission, this) { productsAdapter?.setSelectionEnabled(it) }
                collectFlow(useLeftovers, this) { productsAdapter?.setCompact(it) }
                collectFlow(productsViewModel.productsState, this) { productsAdapter?.submitList(it) }
                // The error is cleared right after it is shown, so the same value is not shown
                // again.
                collectFlow(productsViewModel.nonNullFlow, this) {
                    showError(it)
                    productsViewModel.clearValue()
                }
                collectFlow(productsViewModel.loadingState, this) {
                    // The boolean maps onto the footer: true shows the loading row and false shows
                    // nothing.
                    footerAdapter?.setLoadingState(if (it) EndlessLoadingState.LOADING else EndlessLoadingState.NONE)
                }
            }
        }
    }

    private fun initUi() {
        binding.setViewModel(productsViewModel)

        // Both callbacks clear the search first; the price path passes true so the parent opens
        // price entry instead of quantity entry.
        productsAdapter = ProductAdapter(
            onQuantityInputRequested = {
                clearSearchText()
                productAdder.addProduct(it.toProduct())
            },
            onPriceInputRequested = {
                clearSearchText()
                productAdder.addProduct(it.toProduct(), true)
            }
        )

        with(binding.productsRecyclerView) {
            // Item animations are turned off, so each submitted list is applied without change
            // animations.
            itemAnimator = null
            adapter = productsAdapter
        }
        footerAdapter = EndlessScrollHelper(binding.productsRecyclerView) {}

        // Assumes the layout gives the list a LinearLayoutManager; any other manager makes this
        // cast throw.
        val layoutManager = binding.productsRecyclerView.layoutManager as LinearLayoutManager
        binding.productsRecyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() {
                productsViewModel.loadMore()
            }
        })
        binding.scrollTopShadow.attachTo(binding.productsRecyclerView)
        // Search, Done or an Enter key-down hide the keyboard and consume the event; anything else
        // returns false and keeps the default handling.
        binding.searchField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardHelper.hide(requireActivity())
                true
            } else {
                false
            }
        }
        // The add button only empties the search field.
        binding.addButton.setOnClickListener { binding.searchField.setText("") }
    }

    // Digit keys are typed into the search field; the matching key-up is consumed as well.
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        when(event?.action) {
            KeyEvent.ACTION_DOWN -> {
                // Matching ACTION_DOWN means event was non-null, so the !! cannot fail here. Key
                // codes 7..16 are KEYCODE_0 through KEYCODE_9.
                when(event!!.keyCode) {
                    in 7..16 -> {
                        val key = binding.searchField
                        // Editable.append changes the field in place and returns it, so
                        // inputString already holds the new text. For example, with "12" in the
                        // field and key 3, the string is "123", the field is rewritten to "123"
                        // and the cursor goes to 3.
                        val inputString = "${key.text?.append(Char(event.unicodeChar)) ?: Char(event.unicodeChar)}"
                        key.text.clear()
                        key.text.append(inputString)
                        key.setSelection(key.text?.length ?: 0)
                        keyInputActive = true
                        return true
                    }
                    else -> keyInputActive = false
                }
            }
            KeyEvent.ACTION_UP -> {
                if (keyInputActive) {
                    keyInputActive = false
                    return true
                }
            }
        }
        // Non-digit key-downs, unflagged key-ups and null events are left to other handlers.
        return false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNorsaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListeners()
    }

}
