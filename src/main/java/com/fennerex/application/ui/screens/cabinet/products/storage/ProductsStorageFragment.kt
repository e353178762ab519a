/*
 * Shows the draft positions held by ProductsStorageViewModel, lets the user add, edit and
 * swipe-delete them, and hands the final list to the host's ReceiptListener. Incoming products and
 * dialog results are routed by the product's weight and excise flags to a parameters dialog, an
 * excise dialog or straight into the view model. The view model's positions LiveData is regrouped,
 * pushed into ReceiptAdapter and summarised in the bottom bar, whose count is also reported to the
 * callback. onAttach must run before any summary update, and setupViews before observeViewModel,
 * because both callback and adapter are lateinit.
 */
package com.fennerex.application.ui.screens.cabinet.products.storage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.android.hide
import app.common.android.show
import app.dialogs.DialogManager
import app.excise.ExcisesListener
import app.formatting.AmountFormatter
import app.fragment.createBinding
import app.norsalia.di.LanvaDexDialogs
import app.receipt.ReceiptListener
import app.receipt.listeners.LanvaDexListener
import app.recycler.SwipeActionDecoration
import app.ui.dialog2.FragmentCallbackHelper
import app.ui.receipts.ReceiptAdapter
import app.ui.adapters.ItemClickListener
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount
import app.ui.binding.ProductSelectorStorageBinding as FragmentProductSelectorStorageBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.dagger.BaseDaggerFragment
import javax.inject.Inject
import kotlin.math.max
import lanvadex.dialog.LanvaDexListener as DialogLanvaDexListener
import ua.`in`.checkbox.R

class ProductsStorageFragment: BaseDaggerFragment(), LanvaDexListener, DialogLanvaDexListener, ExcisesListener {

    private var ui: FragmentProductSelectorStorageBinding by createBinding()

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Resolved once in onAttach; it receives the position count on every list update and the full
     * position list when the summary bar is tapped.
     */
    private lateinit var callback: ReceiptListener
    /**
     * Created in setupViews; observers read it, so it must exist before observeViewModel registers
     * them.
     */
    private lateinit var fenmeTroAdapter: ReceiptAdapter

    /**
     * Excise codes already on the receipt; each excise dialog gets them joined with the view
     * model's copyPositions().
     */
    private var receiptExcises: List<String> = emptyList()

    private val viewModel: ProductsStorageViewModel by viewModels { viewModelsFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The `as` cast throws if the resolved callback does not implement ReceiptListener.
        callback = FragmentCallbackHelper.getCallback(this) as ReceiptListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = FragmentProductSelectorStorageBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments, then adapter, then observers: an observer firing with cached data would touch
        // fenmeTroAdapter before it exists if this order changed.
        loadExcisesArgument()
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Drops the pending copy stored by onPositionSelected so it does not outlive the view.
        viewModel.setPendingKey(null)
        super.onDestroyView()
    }

    private fun loadExcisesArgument() {
        requireFragmentExtras(RECEIPT_EXCISES) { extras ->
            val receiptExcises = extras.getStringArray(RECEIPT_EXCISES)?.asList() ?: emptyList()
            this.receiptExcises = receiptExcises
        }
    }

    private fun observeViewModel() {
        viewModel.positions.observe(viewLifecycleOwner) {
            val receiptItems= groupRelatedPositions(it)
            updateList(receiptItems)
        }

        // The view model's loading flag is the sheet state: set while the sheet is open past half (clearSelection),
        // cleared when it closes (reloadProducts), so the arrow points down to close or up to open.
        viewModel.loading.observe(viewLifecycleOwner) {
            val defPicture =
                if (it) R.drawable.ic_arrow_small_down else R.drawable.ic_arrow_small_up
            ui.arrowButton.setImageResource(defPicture)
        }

        viewModel.editEventLiveData.observe(viewLifecycleOwner) {
            // Null events are ignored; each real one opens the menu with edit and delete enabled
            // and discount disabled, tagged by the position index.
            if (it != null) {
                val pos = it.position

                LanvaDexMenuDialog.newInstance(
                    pos,
                    it.receiptItem,
                    actionEdit = true,
                    actionDelete = true,
                    actionChangeDiscount = false
                ).showWithTag(
                        parentFragmentManager,
                        LanvaDexMenuDialog.makeTag(pos)
                    )
            }
        }

        viewModel.relatedPositions.observe(viewLifecycleOwner) {
            // When consume() yields null the event is skipped; otherwise every related position
            // goes through handleLanvaDex in list order.
            val list = it.consume() ?: return@observe
            list.forEach { item ->
                handleLanvaDex(item.index, item.lanvaDex)
            }
        }

        viewModel.errors.observe(viewLifecycleOwner) {
            showSnackbar(it)
        }
    }

    private fun handleLanvaDex(index: Int, position: LanvaDex) {
        // Weight wins over excise: a weighted product that also needs an excise gets only the
        // parameters dialog, with price locked.
        if (position.product.isWeight) {
            showParametersDialog(index, position, price = false)
        } else if (position.product.needHaveExcise) {
            showExciseDialog(position, index)
        } else {
            viewModel.addPosition(position)
        }
    }

    private fun setupViews() {
        // Squares the count badge after layout: 20 wide and 30 high gives width 30, then height
        // max(30, 30) = 30, since the second line reads the updated width.
        ui.addButtonLayout.addButtonCount.doOnLayout { _ ->
            val it = ui.addButtonLayout.addButtonCount
            it.width = max(it.width, it.height)
            it.height = max(it.width, it.height)
        }

        ui.addButtonLayout.addButtonContainer.setOnClickListener {
            // Dialogs are cleared before the list is handed over, so none stay open over the host.
            DialogManager.clearDialogs(requireActivity())
            notifyCallbackFinished()
        }

        fenmeTroAdapter = ReceiptAdapter(
            ItemClickListener { button, position ->
                fenmeTroAdapter.getItemOrNull(position)?.let {
                    viewModel.requestEdit(position, it)
                }
            }, null
        )
        ui.receiptDraftRecyclerView.adapter = fenmeTroAdapter

        // context!! relies on the fragment being attached, which holds inside onViewCreated.
        object : SwipeActionDecoration(context!!) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // If the adapter has no item at the swiped position, the swipe changes nothing.
                val item = fenmeTroAdapter.getItemOrNull(position) ?: return
                deletePosition(item)
            }
        }.let(::ItemTouchHelper).attachToRecyclerView(ui.receiptDraftRecyclerView)
    }

    private fun notifyCallbackFinished() {
        // Reads positionList at tap time, so it holds whatever the view model has then, not the
        // last rendered list.
        callback.setItems(viewModel.positionList)
    }

    // Разворачивает список, ставя связанные позиции сразу после их основной позиции
    private fun groupRelatedPositions(items: List<LanvaDex>): List<LanvaDex> {
        val result: MutableList<LanvaDex> = mutableListOf()
        val tempItems: MutableList<LanvaDex> = mutableListOf()
        // Walks backwards, buffering related items until their main item: [A, r1, r2, B, r3] gives
        // [B, r3, A, r2, r1]. Main items come out reversed, related ones reversed within their
        // group, and related items before the first main item are never flushed and drop out.
        for (i in items.indices.reversed()) {
            if (items[i].isRelated) {
                tempItems.add(items[i])
            } else {
                result.add(items[i])
                if (tempItems.isNotEmpty()) {
                    result.addAll(tempItems)
                    tempItems.clear()
                }
            }
        }
        return result
    }

    companion object {

        private const val RECEIPT_EXCISES: String = "receipt_excises"

        /**
         * The array goes into the arguments bundle under RECEIPT_EXCISES and is read back in
         * loadExcisesArgument.
         */
        fun newInstance(receiptExcises: Array<String>) =
            ProductsStorageFragment().apply {
                arguments = bundleOf(
                    RECEIPT_EXCISES to receiptExcises,
                )
            }
    }

    private data class FenmeTroState(
        val count: Long,
        val sum: Long,
    ) {
        companion object {
            fun fromReceiptItems(receiptItems: List<LanvaDex>): FenmeTroState {
                // Sums amountWithDiscount over all items: counts 2 and 0 with amounts 1000 and 250
                // give count 1 and sum 1250.
                val state = receiptItems.fold(Pair(0L, 0L)) { (count, sum), item ->
                    val currentSum = item.amountWithDiscount
                    // Adds one for every position whose count is above zero, so three positions
                    // with counts 1, 2 and 3 give count 3. The sum still includes every position's
                    // amountWithDiscount.
                    val totalCount = if (item.count > ProductCount.FACTORY.zero) 1 else 0
                    Pair(count + totalCount, sum + currentSum)
                }
                return FenmeTroState(state.first, state.second)
            }
        }
    }

    private fun showExciseDialog(position: LanvaDex, index: Int) {
        // When the view model reports the count exceeded, a snackbar is shown instead of the
        // dialog.
        if (!viewModel.isCountExceeded(position)) {
            LanvaDexDialogs.showExcisesDialog(
                this,
                index,
                position,
                receiptExcises + viewModel.copyPositions()
            )
        } else {
            val message = getString(R.string.products_product_count_exceeded)
            showSnackbar(message)
        }
    }

    private fun updateList(list: List<LanvaDex>) {
        // Receives the already regrouped list, so adapter indices follow grouped order, not the
        // view model's order.
        fenmeTroAdapter.setItems(list)

        FenmeTroState.fromReceiptItems(list)
            .let {
                // The summary bar depends on that count, not on the list size, so a list whose
                // positions all have a count of zero hides it.
                if (it.count > 0) {
                    showSummary(it)
                } else {
                    hideSummary()
                }
            }
    }

    fun addProductCounts(addedProductCountList: List<AddedProductCount>) {
        viewModel.setAddedCounts(addedProductCountList)
    }

    fun deletePosition(position: LanvaDex) {
        viewModel.removePosition(position)
    }

    fun clearSelection() {
        viewModel.showLoading()
    }

    fun openPositionMenu(position: LanvaDex) {
        viewModel.putPosition(position)
    }

    fun reloadProducts() {
        viewModel.hideLoading()
    }

    override fun applyDiscount(index: Int, totalCount: Int, discount: DiscountItem) {
    }

    override fun onPositionChanged(index: Int, item: LanvaDex) {
        // Results from the dialogs return through the same addPosition path as plain products.
        viewModel.addPosition(item)
    }

    override fun onPositionRemoved(index: Int) {
        // The index is an adapter index, so it is resolved against the grouped list.
        val item = fenmeTroAdapter.getItemOrNull(index) ?: return
        deletePosition(item)
    }

    override fun onPositionSelected(position: Int) {
        val pos = fenmeTroAdapter.getItemOrNull(position) ?: return
        val copy = pos.copy()
        // The dialog edits a copy, which is also kept as the pending key until onDestroyView
        // clears it.
        viewModel.setPendingKey(copy)

        // With no permissions loaded yet, price editing is treated as not allowed.
        val isEditingGoodPriceAllowed = viewModel.permissions.value
            ?.editingGoodPrice
            ?: false

        // Count and price (per permission) are editable here, and a zero count is not accepted.
        showParametersDialog(position, copy, true, isEditingGoodPriceAllowed, property = false)

    }

    override fun onPositionAdded(index: Int, lanvaDex: LanvaDex) {
        openPositionMenu(lanvaDex)
    }

    fun addProduct(product: Product, single: Boolean = false) {
        // The flag stays in the view model and later decides whether onPositionSelected(index,
        // item) resolves the position through it.
        viewModel.editing = single
        if (viewModel.editing) {
            val (pos, index) = viewModel.findOrCreatePosition(product, plusStep = false)
            // Single mode: a weighted product gets an editable count that cannot be zero; a piece
            // product gets a locked count that may be zero; price is editable and required in
            // both.
            showParametersDialog(index, pos, product.isWeight, true, true, !product.isWeight)
        } else if (product.isWeight) {
            val (pos, index) = viewModel.findOrCreatePosition(product, plusStep = false)
            showParametersDialog(index, pos, price = false, property = false)
        } else if (product.needHaveExcise) {
            // Excise products are looked up with plusStep true, weighted ones with false.
            val (pos, index) = viewModel.findOrCreatePosition(product, plusStep = true)
            showExciseDialog(pos, index)
        } else {
            viewModel.addProduct(product)
        }
    }

    fun onPositionEdit(index: Int, lanvaDex: LanvaDex) {
        LanvaDexDialogs.showExcisesDialog(this, index, lanvaDex, receiptExcises + viewModel.copyPositions())
    }

    override fun onAddDiscount(index: Int) {
    }

    override fun onPositionSelected(index: Int, item: LanvaDex) {

        // In editing mode the view model supplies the position and index; otherwise the dialog's
        // own pair is used.
        val (pos, loc) = if (viewModel.editing) viewModel.resolvePosition(item, index) else Pair(item, index)

        // The branch tests the incoming item's product, not the resolved one.
        if (item.product.needHaveExcise) {
            showExciseDialog(pos, loc)
        } else {
            viewModel.addPosition(pos)
        }
    }

    private fun showParametersDialog(
        index: Int,
        position: LanvaDex,
        weight: Boolean = true,
        price: Boolean = true,
        digital: Boolean = false,
        property: Boolean = true
    ) {
        // Maps weight to countEditable, price to priceEditable, digital to needPrice and property
        // to countZeroAllowed; request id and tag both come from the index.
        LanvaDexParametersDialog.newInstance(
            requestId = index,
            receiptItem = position,
            countZeroAllowed = property,
            countEditable = weight,
            priceEditable = price,
            needPrice = digital
        )
            .showWithTag(
                parentFragmentManager,
                LanvaDexParametersDialog.requestKey(index)
            )
    }

    // Показываем полосу с итогами
    private fun showSummary(receiptItemsState: FenmeTroState) = ui.run {
        // The host receives the count of positions with a non-zero count, not the list size.
        callback.setTimestamp(receiptItemsState.count)

        show(addButtonWrapper)
        addButtonLayout.addButtonTitle.text = getString(R.string.select_products_add_button_label)
        addButtonLayout.addButtonCount.text = receiptItemsState.count.toString()
        addButtonLayout.addButtonSubtitle.text =
            getString(
                R.string.select_products_add_button_subtitle,
                AmountFormatter.format(receiptItemsState.sum)
            )
    }

    // Скрываем полосу с итогами
    private fun hideSummary() = ui.run {
        // Reports zero while the bar is hidden, matching the count shown by showSummary.
        callback.setTimestamp(0L)
        hide(addButtonWrapper)
    }
}
