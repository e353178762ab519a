/*
 * Shows a searchable, paged product list, lets the user move tapped products into a storage
 * fragment inside a bottom sheet, and returns the chosen positions to the caller as the activity
 * result. View model LiveData drives the loader, empty state, list content, errors and filter
 * dialog. User input flows back to the view model as debounced search text, end-of-list paging,
 * retry and filter changes. The storage fragment reports back through the storage callback, which
 * shows or hides its container and delivers the final result.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject
import dagger.android.AndroidInjection

import adapters.ProductsAdapter

import com.fennerex.application.ui.screens.base.BaseActivity

import callbacks.ProductsStorageCallback

import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.fennerex.application.domain.managers.PropertiesDataManager

import databinding.ActivityProductsSelectorBinding

import error.ErrorMessage as AppError

import app.common.android.hide
import app.common.android.show

import di.products.ReceiptsFilterCallback as ProductsFilterCallback
import com.fennerex.application.ui.dialogs.productsort.ProductsSortDialog as ProductsFilterDialog

import widget.LoadMoreScrollListener as EndlessScrollListener

import com.fennerex.application.domain.models.product.Product

import com.fennerex.application.domain.models.LanvaDex

import ua.`in`.checkbox.R

import app.dialogs.KeyboardHelper

import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter as ProductsFilter
import viewmodels.ProductsSelectorViewModel

import app.ui.textwatchers.DebouncedTextWatcher as DebounceTextWatcher

class NorsaLiaActivity : BaseActivity(), ProductsStorageCallback, ProductsFilterCallback {

    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * The factory is read only on first access, so that access must come after injection in
     * onCreate.
     */
    private val viewModel by viewModels<ProductsSelectorViewModel> { viewModelsFactory }
    /**
     * The binding is inflated on first use with no locking, which relies on it being touched only
     * from the main thread.
     */
    private val ui by lazy(LazyThreadSafetyMode.NONE) { ActivityProductsSelectorBinding.inflate(layoutInflater) }
    /**
     * Stays null until setupViews runs, so every use goes through a safe call.
     */
    private var adapter: ProductsAdapter? = null

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, NorsaLiaActivity::class.java)
    }

    /**
     * Forwards the base listener's end-of-list signal to the view model's paging and holds the
     * activity for as long as the RecyclerView keeps the listener.
     */
    private class LoadMoreScrollListener(layoutManager: LinearLayoutManager,
                                         val activity: NorsaLiaActivity)
        : EndlessScrollListener(layoutManager) {

        override fun onLoadMore() {
            activity.viewModel.loadMore()
        }
    }

    private fun clearSearchIfNeeded() {
        if (propertiesDataManager.isClearSearchFieldAfterOk) {
            ui.searchInput.text.clear()
        }
    }

    /**
     * Yields null when the container holds no fragment or one of another type, which turns every
     * caller's ?. call into a no-op.
     */
    private fun findStorageFragment(): ProductsStorageFragment? =
        supportFragmentManager.findFragmentById(ui.selectedProductsContainer.id) as? ProductsStorageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything else
        // can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        // The adapter is built here; a list submitted before this point would be dropped by the
        // adapter null check.
        setupViews()
        bindObservers()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused()
    }

    fun getContentRoot(): View = ui.root

    //region UI: Observers
    private fun bindObservers() {
        viewModel.loading().observe(this) { isShow -> applyLoadingState(isShow) }
        viewModel.emptyState().observe(this) { isEmpty -> applyNoDataState(isEmpty) }
        viewModel.products().observe(this) { list -> submitList(list) }
        viewModel.errors().observe(this) { error -> showError(error) }
        viewModel.filterEvents().observe(this) { filter -> showFilterDialog(filter) }
    }

    /**
     * With an empty adapter, a load counts as a first load: the full-screen loader shows and the
     * list scrolls to the top. With, say, 20 items it is a page load, so only the small loader
     * shows. A null adapter gives a null itemCount, which takes the small-loader branch.
     */
    private fun applyLoadingState(show: Boolean) {
        if (show) {
            if (adapter?.itemCount == 0) {
                ui.noDataWrapper.hide()
                ui.productsLoader.show()
                ui.productsRecyclerView.scrollToPosition(0)
            } else {
                ui.noDataWrapper.hide()
                ui.productsLoaderSmall.show()
            }
        } else {
            ui.productsLoaderSmall.hide()
            ui.productsLoader.hide()
        }
    }

    private fun applyNoDataState(show: Boolean) {
        if (show) (ui.noDataWrapper.show()) else (ui.noDataWrapper.hide())
    }
    private fun submitList(items: List<Product>) { adapter?.submitList(items) }
    private fun showError(error: AppError) { showErrorData(error) }
    /**
     * Whatever the user picks in the dialog comes back through onFilterChanged.
     */
    private fun showFilterDialog(filter: ProductsFilter) {
        val dialog = ProductsFilterDialog.newInstance(filter)
        dialog.showWithTag(supportFragmentManager)
    }
    //endregion

    private fun setupViews() {
        configureToolbar(ui.toolbar, getString(R.string.select_products_title))

        adapter = ProductsAdapter { view, pos -> onItemClick(view, pos) }
        ui.productsRecyclerView.setAdapter(adapter)
        // The cast throws unless the RecyclerView already has a LinearLayoutManager.
        ui.productsRecyclerView.addOnScrollListener(LoadMoreScrollListener(ui.productsRecyclerView.layoutManager as LinearLayoutManager, this))
        ui.scrollTopShadow.attachTo(ui.productsRecyclerView)
        // Any text change reaches the search, including the clear button's setText("") and
        // clearSearchIfNeeded.
        ui.searchInput.addTextChangedListener(DebounceTextWatcher { query -> viewModel.search(query) })
        ui.searchInput.setOnEditorActionListener { view, actionId, event -> handleSearchAction(view, actionId, event) }
        ui.retryButton.setOnClickListener { view -> onRetryClick(view) }

        //region Bottom sheet
        ui.clearSearchButton.setOnClickListener { view -> onClearSearchClick(view) }
        ui.bottomSheetBackground.setOnClickListener { view -> onCollapseSheetClick(view) }

        BottomSheetBehavior.from(ui.selectedProductsContainer).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The slide offset runs from 0 when collapsed to 1 when expanded and also sets the dim
            // background's alpha. Above halfway, for example at 0.7, the selection is cleared. At
            // 0.5 or below, for example at 0.3, products are reloaded. This runs on every slide
            // frame, so these calls repeat during a drag.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                ui.bottomSheetBackground.show()
                ui.bottomSheetBackground.alpha = slideOffset
                if (slideOffset > 0.5) {
                    findStorageFragment()?.clearSelection()
                } else {
                    findStorageFragment()?.reloadProducts()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Settling at collapsed hides the dim background and reloads the fragment's
                // products once more.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ui.bottomSheetBackground.hide()
                    findStorageFragment()?.reloadProducts()
                }
            }
        })
        //endregion
    }

    //region UI: Listeners
    private fun onItemClick(view: View, position: Int) {
        // A position with no item does nothing, and the search is cleared only when a product is
        // actually added.
        adapter?.getItem(position)?.let { product ->
            clearSearchIfNeeded()
            findStorageFragment()?.addProduct(product)
        }
    }

    private fun handleSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Consumes Search, Done and Enter key-down only to hide the keyboard, since the search
        // already runs through the text watcher. Any other action returns false so default
        // handling applies.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            KeyboardHelper.hide(this)
            true
        } else {
            false
        }
    }

    private fun onRetryClick(view: View) { viewModel.retry() }
    private fun onClearSearchClick(view: View) { ui.searchInput.setText("") }
    private fun onCollapseSheetClick(view: View) { BottomSheetBehavior.from(ui.selectedProductsContainer).setState(BottomSheetBehavior.STATE_COLLAPSED) }
    //endregion

    //region Callbacks
    override fun updateSelectedContainer(selectedCount: Long) {
        // Zero selected removes the sheet entirely with GONE; a count of 3 makes it visible.
        ui.selectedProductsContainer.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
    }

    override fun returnSelectedPositions(fenmeTro: List<LanvaDex>) {
        // The list is copied into an ArrayList because the Parcelable extra requires one. The
        // caller reads it under "receipt_positions" after RESULT_OK.
        val resultIntent = Intent().apply {
            putParcelableArrayListExtra(
                "receipt_positions",
                fenmeTro.toCollection(ArrayList())
            )
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onFilterChanged(filter: ProductsFilter) {
        viewModel.applyFilter(filter)
    }
    //endregion
}
