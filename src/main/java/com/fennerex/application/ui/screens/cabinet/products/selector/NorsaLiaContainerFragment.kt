/*
 * Runs a product selector screen that switches between a products view and a groups view inside a
 * nested navigation host, and gathers the receipt positions the user picks. Callbacks from dialogs
 * and child screens (product added, position changed or edited, excises, filter) are passed to the
 * storage view model, which holds the chosen positions. Its LiveData and flows drive the counter
 * bar, the selected-position panel and the position menu dialog. The selector view model holds the
 * mode and sort filter, and each mode change swaps the nested destination and refreshes the
 * matching view model. Confirm hands the position list to the injected writer and leaves the
 * screen, while back first walks up the group tree.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.cart.FenmeTroState
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.product.SelectedProductsModel
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.productsort.ProductsSortDialog
import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartFragment
import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewModel
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewModel
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter
import com.fennerex.dagger.BaseDaggerToolbarFragment
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import app.norsalia.di.KeyEventHandler
import app.norsalia.di.ProductEditListener
import app.norsalia.di.NorsaLiaArgs
import productselector.openExcisesDialog
import productselector.openPositionCountDialog
import productselector.openPositionEditDialog
import di.products.ReceiptsFilterCallback
import app.ui.binding.FragmentNorsaLiaBinding
import app.excise.ExcisesListener
import app.ui.receipts2.bindReceiptItem
import app.ui.receipts2.clearReceiptView
import app.receipt.listeners.LanvaDexListener as ReceiptPositionListener
import lanvadex.dialog.LanvaDexListener as DialogLanvaDexListener
import ua.`in`.checkbox.R
import app.analytics.Analytics
import app.tracking.AnalyticsHolder
import fenmetro.FenmeTroWriter
import app.formatting.AmountFormatter
import app.fragment.createBinding
import mappers.PositionsMapper
import javax.inject.Inject

/**
 * Implements several listener interfaces so that the dialogs and child screens opened from here
 * can report back to this fragment.
 */
class NorsaLiaContainerFragment : BaseDaggerToolbarFragment(), ProductEditListener,
    ReceiptPositionListener, DialogLanvaDexListener, ExcisesListener,
    ReceiptsFilterCallback {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var assistedFactory: NorsaLiaStorageViewModel.AssistedFactory

    @Inject
    lateinit var propertiesDataManager: PropertiesDataManager

    @Inject
    lateinit var productsEmitter: FenmeTroWriter

    /**
     * Set in createContentView and read from onViewCreated onward, so it must not be touched
     * before the view exists.
     */
    private var binding: FragmentNorsaLiaBinding by createBinding()

    private val navArgs: NorsaLiaArgs by navArgs()

    private val selectorViewModel: NorsaLiaViewModel by viewModels { viewModelsFactory }
    private val productsViewModel: ProductsViewModel by viewModels { viewModelsFactory }

    private val groupsViewModel: GroupsViewModel by viewModels { viewModelsFactory }

    /**
     * Seeded with the products passed in through navigation arguments, so positions added before
     * this screen opened are already present; the factory runs only on first access.
     */
    private val storageViewModel: NorsaLiaStorageViewModel by viewModels {
        NorsaLiaStorageViewModel.providersFactory(
            assistedFactory,
            navArgs.addedProducts.toList()
        )
    }

    /**
     * Enabled from creation, registered in onResume and removed in onDestroyView, so it intercepts
     * back only while the view exists.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // At the root group, back leaves the whole selector; deeper in the tree it moves
                // one group up, passing true only when the groups mode is showing.
                if (groupsViewModel.isAtRoot()) {
                    findNavController().popBackStack()
                } else {
                    groupsViewModel.navigateUp(selectorViewModel.currentMode() == 1)
                }
            }
        }

    /**
     * A position that comes from a dialog as added is stored with addPosition, while a selected
     * one goes through tryAddPosition.
     */
    override fun onPositionAdded(index: Int, item: LanvaDex) {
        storageViewModel.addPosition(item)
    }

    override fun onPositionSelected(index: Int, item: LanvaDex) {
        storageViewModel.tryAddPosition(item)
    }

    /**
     * Does nothing when no position is selected. The selected position is marked with the pending
     * key before the edit dialog opens, and price editing is refused while permissions have not
     * loaded yet.
     */
    override fun onPositionSelected(index: Int) {
        val value = storageViewModel.selectedPosition.value ?: return
        storageViewModel.setPendingKey(value)
        val permissions = storageViewModel.permissions.value
        openPositionEditDialog(
            index,
            value,
            isEditing = true,
            canEditPrice = permissions != null && permissions.editingGoodPrice,
            isLastCloned = false
        )
    }

    override fun onAddDiscount(index: Int) {
    }

    override fun onPositionRemoved(index: Int) {
        storageViewModel.selectedPosition.value?.let { item ->
            storageViewModel.removePosition(item)
        }
    }

    /**
     * When the last product was picked in selection mode, the dialog's item and index are resolved
     * to the stored position first. Products that need excise go to the excise dialog instead of
     * being added directly.
     */
    override fun onPositionChanged(index: Int, item: LanvaDex) {
        val (position, positionIndex) = if (storageViewModel.selectionFlag) {
            storageViewModel.resolvePosition(item, index)
        } else {
            item to index
        }
        if (item.product.needHaveExcise) {
            showExciseDialog(position, positionIndex)
        } else {
            storageViewModel.tryAddPosition(position)
        }
    }

    override fun applyDiscount(index: Int, operation: Int, discount: DiscountItem) {
    }

    override fun onPositionEdited(index: Int, item: LanvaDex) = onExcisesRequested(index, item)

    /**
     * The dialog gets the excises already on the receipt followed by those mapped from the
     * positions chosen in this session.
     */
    fun onExcisesRequested(index: Int, lanvaDex: LanvaDex) {
        val receiptExcises = navArgs.receiptExcises
        openExcisesDialog(
            index,
            lanvaDex,
            receiptExcises.toList() + PositionsMapper.map(storageViewModel.getPositionList())
        )
    }

    /**
     * The flag is stored on the view model so that onPositionChanged can later tell how this
     * product was picked. In selection mode every product opens the count dialog; otherwise weight
     * products open the edit dialog with price locked, excise products open the excise dialog, and
     * all others are added directly.
     */
    override fun addProduct(product: Product, selectionFlag: Boolean) {
        storageViewModel.selectionFlag = selectionFlag
        if (storageViewModel.selectionFlag) {
            val (position, index) = storageViewModel.findPosition(product, false)
            // The booleans are passed by position: the first follows isWeight, and the last is its
            // inverse, so a weight product gets false there.
            openPositionCountDialog(
                index,
                position,
                product.isWeight,
                true,
                true,
                !product.isWeight
            )
        } else {
            if (product.isWeight) {
                val (position, index) = storageViewModel.findPosition(product, false)
                openPositionEditDialog(index, position, canEditPrice = false, isLastCloned = false)
            } else if (product.needHaveExcise) {
                // Unlike the weight branch, this lookup passes true to findPosition.
                val (position, index) = storageViewModel.findPosition(product, true)
                showExciseDialog(position, index)
            } else {
                storageViewModel.addProduct(product)
            }
        }
    }

    /**
     * The filter goes to all three view models; the boolean tells the products and groups view
     * models whether their own mode is the one currently showing.
     */
    override fun onFilterChanged(filter: ReceiptsFilter) {
        selectorViewModel.setFilter(filter)
        productsViewModel.setSortFilter(filter, selectorViewModel.currentMode() == 0)
        groupsViewModel.applySortFilter(filter, selectorViewModel.currentMode() == 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here because it is added again in each onResume.
        backPressedCallback.remove()
        // Saves the selector's mode and filter for the next time it opens.
        selectorViewModel.persistFilter()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending edit key, so a later addition cannot replace the position that was being edited.
        storageViewModel.setPendingKey(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListeners()
    }

    private fun initListeners() {
        // Mode 0 shows products, mode 1 shows groups
        selectorViewModel.mode.observe(viewLifecycleOwner) { mode ->
            val iconRes = when (mode) {
                // Each mode shows the icon of the other mode, since clicking it toggles the mode.
                0 -> R.drawable.ic_categories
                1 -> R.drawable.ic_goods
                else -> throw IllegalStateException("Invalid mode")
            }
            toolbar.setEndIconMainRes(iconRes)
            // The sort icon is shown only in products mode.
            toolbar.setEndIconAdditionalVisible(mode == 0)
            val screenId = when (mode) {
                0 -> {
                    Analytics.get(AnalyticsHolder).logEvent("open_products", null)
                    R.id.norsaLiaFragment
                }

                1 -> {
                    Analytics.get(AnalyticsHolder).logEvent("open_groups", null)
                    R.id.groupsSelectorFragment
                }

                else -> {
                    throw Exception("Wrong group")
                }
            }
            // Only the view model for the mode being entered is refreshed before the nested host
            // switches destination.
            if (mode == 0) {
                productsViewModel.reloadIfPending()
            } else if (mode == 1) {
                groupsViewModel.onStart()
            }
            binding.navigationHost.findNavController().navigate(screenId)
        }
        selectorViewModel.errorLiveData.observe(viewLifecycleOwner) {
            handleError(it)
        }
        // Every filter emission opens the sort dialog; postFilter, bound to the sort icon,
        // triggers this.
        selectorViewModel.filter.observe(viewLifecycleOwner) {
            val dialog = ProductsSortDialog.newInstance(it)
            dialog.showWithTag(childFragmentManager)
        }
        groupsViewModel.selectedGroup.observe(viewLifecycleOwner) {
            // With no selected group the default title is shown and a null id is sent to the
            // products search.
            val title = it?.name ?: getString(R.string.select_products_title)
            val uin = it?.id
            toolbar.setTitle(title)
            productsViewModel.setSearchQuery(
                uin,
                selectorViewModel.currentMode() == 0
            )
        }
        storageViewModel.positions.observe(viewLifecycleOwner) {
            updatePositionsCount(it)
        }
        // Each event is consumed before use; a null result adds nothing, and every returned
        // product goes through addPosition.
        storageViewModel.fenmeTro.observe(viewLifecycleOwner) { event ->
            event.consume()?.forEach { indexedProduct ->
                addPosition(indexedProduct.index, indexedProduct.lanvaDex)
            }
        }
        storageViewModel.errors.observe(viewLifecycleOwner) {
            showToast(it)
        }
        // These flows are collected in the view scope, so collection follows the view's lifetime.
        launchInViewScope {
            selectorViewModel.nonNullSignal.collectIn(this) {
                // The signal is cleared right after navigation so the onboarding screen is not
                // opened again.
                openOnboarding()
                selectorViewModel.clearSignal()
            }
            storageViewModel.selectedPosition.collectIn(this) {
                showLanvaDex(it)
            }
            // Opens the position menu with delete and edit enabled and discount change disabled,
            // tagged by position, then clears the trigger.
            storageViewModel.refreshes.collectIn(this) { event ->
                LanvaDexMenuDialog.newInstance(
                    event.position,
                    event.receiptItem,
                    actionDelete = true,
                    actionEdit = true,
                    actionChangeDiscount = false
                ).show(childFragmentManager, LanvaDexMenuDialog.makeTag(event.position))
                storageViewModel.clearRefreshTrigger()
            }
        }
        // The cart screen returns its updated selection under this key, and it is loaded back into
        // the storage view model.
        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_UPDATED_PRODUCTS",
            viewLifecycleOwner
        ) { _, bundle ->
            val model = CartFragment.getSelectedProducts(bundle)
            storageViewModel.loadSelectedProducts(model)
        }
    }

    private fun updatePositionsCount(fenmeTro: List<LanvaDex>) {
        // The list is reduced to a count and sum state before it reaches the views.
        updateSelectedState(FenmeTroState.count(fenmeTro))
    }

    private fun initUI() {
        binding.confirmButton.descriptionText.text = getString(R.string.select_products_add_button_label)
        // The layout is bound to the loading and view states of all three view models.
        binding.setGroupsViewState(groupsViewModel.viewState)
        binding.setProductsViewState(productsViewModel.viewState)
        binding.setState(selectorViewModel.loadingState)
        toolbar.setTitle(getString(R.string.select_products_title))
        toolbar.setEndIconAdditionalRes(R.drawable.ic_sort_variant)
        toolbar.setOnEndIconMainClickListener {
            // The main end icon toggles between the two modes; any other value is treated as an
            // illegal state.
            val newMode = when (selectorViewModel.currentMode()) {
                0 -> 1
                1 -> 0
                else -> throw IllegalStateException("Invalid mode")
            }
            selectorViewModel.setMode(newMode)
        }
        toolbar.setOnEndIconAdditionalClickListener {
            selectorViewModel.postFilter()
        }
        // Key events on the filter layout go to the first nested child that handles keys, and the
        // interceptor returns false when none does.
        binding.filterLayout.dispatchKeyEventInterceptor = { event ->
            findNavHostChild().let { fragment ->
                when (fragment) {
                    is KeyEventHandler -> fragment.onKeyEvent(event)
                    else -> false
                }
            }
        }
        binding.cartButton.setOnClickListener { openCart() }
        binding.layoutLanvaDex.root.setOnClickListener {
            storageViewModel.reselectPosition()
        }
        // The positions are published to the writer before navigating up, so they are already set
        // when the previous screen resumes.
        binding.confirmButton.root.setOnClickListener {
            val positions = storageViewModel.getPositionList()
            productsEmitter.setPositions(positions)
            findNavController().navigateUp()
        }
    }

    private fun findNavHostChild(): Fragment? {
        // Returns null when the nested host is not found or none of its children handles key
        // events.
        val navHost = childFragmentManager.findFragmentById(R.id.navigationHost) as? NavHostFragment ?: return null
        val navHostChild = navHost.childFragmentManager.fragments.firstOrNull { it is KeyEventHandler }
        return navHostChild
    }

    private fun openCart() {
        // The cart receives the per-product counts, the current selection and the full list,
        // together with the receipt's existing excises.
        val model = SelectedProductsModel(
            storageViewModel.addedProductCountList,
            storageViewModel.selectedPosition.value,
            storageViewModel.getPositionList()
        )
        val action = NorsaLiaDirections.actionNorsaLiaToCart(
            model,
            navArgs.receiptExcises
        )
        findNavController().navigate(action)
    }

    private fun showLanvaDex(item: LanvaDex?) {
        binding.layoutLanvaDex.receipt.let { receiptBinding ->
            if (item != null) {
                receiptBinding.bindReceiptItem(item)
            } else {
                receiptBinding.clearReceiptView()
            }
        }
    }

    private fun updateSelectedState(state: FenmeTroState) {
        // The bar is hidden when the count is zero; for example, a count of 3 shows "3" and the
        // formatted sum on the confirm button.
        binding.layoutSelectedProducts.visibility = if (state.count > 0) View.VISIBLE else View.GONE
        binding.countText.text = state.count.toString()
        binding.confirmButton.totalAmountText.text = getString(R.string.common_label_price, AmountFormatter.format(state.sum))
    }

    private fun showExciseDialog(lanvaDex: LanvaDex, index: Int) {
        // The excise dialog opens only while the position is within the limit checked by the view
        // model; otherwise a toast is shown and nothing is opened.
        if (!storageViewModel.exceedsLimit(lanvaDex)) {
            val receiptExcisesCount = navArgs.receiptExcises
            openExcisesDialog(
                index,
                lanvaDex,
                receiptExcisesCount.toList() + PositionsMapper.map(storageViewModel.getPositionList())
            )
        } else {
            val message = getString(R.string.products_product_count_exceeded)
            showToast(message)
        }
    }

    private fun openOnboarding() {
        val action = NorsaLiaDirections.actionNorsaLiaToOnboarding()
        findNavController().navigate(action)
    }

    /**
     * Follows the non-selection branch of addProduct but for positions pushed by the storage view
     * model: weight positions open the edit dialog, excise positions the excise dialog, and the
     * rest are added with false.
     */
    private fun addPosition(index: Int, position: LanvaDex) {
        if (position.product.isWeight) {
            openPositionEditDialog(index, position, canEditPrice = false)
        } else if (position.product.needHaveExcise) {
            showExciseDialog(position, index)
        } else {
            storageViewModel.tryAddPosition(position, false)
        }
    }

    // MARK: - Fragment

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding is inflated without attaching it to the container, and its root is returned
        // as the content view.
        binding = FragmentNorsaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }
}
