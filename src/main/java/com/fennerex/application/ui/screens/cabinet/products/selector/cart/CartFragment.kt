/*
 * Shows the products chosen for a receipt as an editable cart and sends the edited selection back
 * to the screen that opened it. The view model is built from the navigation arguments, and the
 * fragment observes its positions, related goods, errors and pending-update events. Taps, swipes
 * and dialog callbacks all end in view model calls such as addPosition, removePosition or
 * tryAddPosition. The cart then pushes new positions back to the list. Each time the view is
 * destroyed, a SelectedProductsModel is posted as a fragment result, which callers read with
 * getSelectedProducts.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.bundle.getParcelableCompat
import cart.CartFragmentArgs
import app.ui.binding.CartBinding as FragmentCartBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.SelectedProductsModel
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.base.dialog.AppDialogFragment
import com.fennerex.application.ui.dialogs.discount.NewDiscountDialog
import com.fennerex.application.ui.dialogs.discount.UpdateDiscountDialog
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.util.dialog.observeDialog
import com.fennerex.dagger.BaseDaggerToolbarFragment
import app.fragment.createBinding
import dialogs.LanvaDexDialogsListener
import app.receipt.discount.ItemDiscountCallback
import app.receipt.discount.PositionDiscountCallback
import app.excise.ExcisesListener
import javax.inject.Inject
import app.receipt.listeners.LanvaDexListener as ReceiptPositionListener
import app.ui.adapters.ItemClickListener
import app.norsalia.di.showExcisesDialog
import app.norsalia.di.showParametersDialog
import app.ui.receipts.ReceiptAdapter
import app.recycler.SwipeActionDecoration
import ua.`in`.checkbox.R

class CartFragment :
    BaseDaggerToolbarFragment(),
    ReceiptPositionListener,
    LanvaDexDialogsListener,
    ExcisesListener,
    ItemDiscountCallback,
    PositionDiscountCallback {

    private var binding: FragmentCartBinding by createBinding()

    // ================= ViewModel =================

    @Inject
    lateinit var assistedFactory: CartViewModel.AssistedFactory

    private val navArgs: CartFragmentArgs by navArgs()

    /**
     * Created lazily, so the first access must happen after assistedFactory has been injected,
     * because the factory lambda reads it along with the navigation argument.
     */
    private val viewModel: CartViewModel by viewModels {
        CartViewModel.factoryFor(assistedFactory, navArgs.selectedProducts)
    }

    // ================= UI =================

    private lateinit var fenmeTroAdapter: ReceiptAdapter

    // ================= Lifecycle =================

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding is assigned here, before onViewCreated, so initUi can reach the recycler
        // view through it.
        binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before initListeners: the positions observer calls refreshAdapter, and
        // reading the lateinit adapter before it is assigned would throw.
        initUi()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending key that onPositionSelected set, so no edited copy stays in the view
        // model after the fragment is gone.
        viewModel.updatePendingKey(null)
    }

    // ================= UI init =================

    private fun initUi() {
        toolbar.apply {
            title = getString(R.string.select_products_cart_title)

            setEndIconMainRes(R.drawable.ic_delete)
            // The confirmation dialog only carries the action key; the positive answer is handled
            // by observeDialog in initListeners under the same DIALOG_ACTION_CLEAR_CART key.
            setOnEndIconMainClickListener {
                AppDialogFragment.create(
                    iconRes = R.drawable.ic_cry,
                    titleRes = R.string.select_products_cart_clear_title,
                    messageRes = R.string.select_products_cart_clear_message,
                    positiveMessageRes = R.string.select_products_cart_clear_positive,
                    negativeMessageRes = R.string.select_products_cart_clear_negative,
                    textColorRes = R.color.light_txt_red,
                    tintRes = R.color.white,
                    action = DIALOG_ACTION_CLEAR_CART
                ).showDialog(childFragmentManager)
            }
        }

        // A click is ignored when no item exists at the clicked adapter position.
        fenmeTroAdapter = ReceiptAdapter(
            ItemClickListener { _, pos ->
                fenmeTroAdapter
                    .getItemOrNull(pos)
                    ?.let { viewModel.requestUpdate(pos, it) }
            }, null
        )

        binding.receiptDraftRecyclerView.adapter = fenmeTroAdapter
        // The possibly null context is passed on, and SwipeCallback asserts it with !!, so this
        // must run while the fragment is attached.
        ItemTouchHelper(SwipeCallback(context))
            .attachToRecyclerView(binding.receiptDraftRecyclerView)
    }

    // ================= Listeners =================

    private fun initListeners() {

        // Очистить корзину
        childFragmentManager.observeDialog(
            viewLifecycleOwner,
            DIALOG_ACTION_CLEAR_CART,
            onPositiveClick = { viewModel.clearPositions() }
        )

        // Позиции
        viewModel.cartPositionsLive.observe(viewLifecycleOwner) { cart ->
            if (cart.isEmpty()) {
                // An empty cart closes the screen, and the adapter is still refreshed with the
                // empty list. Leaving also destroys the view, which posts the fragment result from
                // onDestroyView.
                findNavController().navigateUp()
            }
            refreshAdapter(groupRelatedPositions(cart))
        }

        // Related
        viewModel.relatedGoods2.observe(viewLifecycleOwner) { event ->
            event.consume()?.forEach { (index, position) ->
                processPosition(index, position)
            }
        }

        // Ошибки
        viewModel.errorMessageLive.observe(viewLifecycleOwner) {
            showSnackbar(it)
        }

        // Меню позиции
        launchOnLifecycle {
            // For every pending update, a position menu is shown, tagged by its position. The
            // discount action is offered only when addDiscounts is true, and null permissions
            // count as false. The pending update is cleared afterwards.
            collectFlow(viewModel.pendingUpdatesFlow, this) { event ->
                LanvaDexMenuDialog
                    .newInstance(
                        requestId = event.position,
                        lanvaDex = event.receiptItem,
                        actionEdit = true,
                        actionDelete = true,
                        actionChangeDiscount = viewModel.permissions.value?.addDiscounts == true,
                    )
                    .show(
                        childFragmentManager,
                        LanvaDexMenuDialog.makeTag(event.position)
                    )
                viewModel.clearPendingUpdate()
            }
        }
    }

    // ================= Grouping logic =================

    // Related positions are placed right after the preceding non-related one, in reversed order
    private fun groupRelatedPositions(
        fenmeTro: List<LanvaDex>
    ): List<LanvaDex> {

        val result = mutableListOf<LanvaDex>()
        val relatedGoods = mutableListOf<LanvaDex>()

        // Walking the list backwards, related positions are buffered until the next non-related
        // position is met, then appended after it. For example, [A, r1, B, r2, r3] becomes [B, r3,
        // r2, A, r1].
        fenmeTro.reversed().forEach { position ->

            if (!position.isRelated) {
                result += position

                if (relatedGoods.isNotEmpty()) {
                    result += relatedGoods
                    relatedGoods.clear()
                }
            } else {
                relatedGoods += position
            }
        }

        return result
    }


    // ================= Excises =================

    private fun showExciseDialog(
        position: LanvaDex,
        index: Int
    ) {
        // Over the limit, only a snackbar is shown. Otherwise the excise dialog gets the receipt's
        // excises from the navigation arguments combined with the view model's cartSummary.
        if (!viewModel.exceedsLimit(position)) {
            showExcisesDialog(
                index,
                position,
                navArgs.receiptExcises.toList() + viewModel.cartSummary,
            )
        } else {
            showSnackbar(getString(R.string.products_product_count_exceeded))
        }
    }

    // ================= Adapter =================

    private fun refreshAdapter(list: List<LanvaDex>) {
        fenmeTroAdapter.setItems(list)
    }

    // ================= Swipe =================

    inner class SwipeCallback(context: Context?) : SwipeActionDecoration(context!!) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Only a non-null item found at the swiped holder's adapter position is removed from
            // the view model.
            fenmeTroAdapter.getItemOrNull(viewHolder.getAdapterPosition())
                ?.let(::removePosition)
        }

    }

    // ================= Discount =================

    override fun applyItemDiscount(position: Int, discount: DiscountItem) {
        addDiscount(position, discount)
    }

    override fun applyDiscountToPosition(position: Int, index: Int, discount: DiscountItem) {
        // Without the addDiscounts permission the call does nothing. Here position indexes
        // viewModel.positions, not the grouped adapter list.
        if (viewModel.permissions.value?.addDiscounts == true) {
            viewModel.positions.getOrNull(position)?.copy()?.apply {
                // The discount list is replaced by a new list with the entry at index swapped,
                // rather than edited in place. A null list stays null, and an index outside the
                // list makes set throw.
                discounts = discounts?.toMutableList()?.apply {
                    set(index, discount)
                }
                updatePosition(this)
            }
        }
    }

    override fun applyDiscount(position: Int, index: Int, discount: DiscountItem) {
        // The tag is built from the position, so dialogs for different positions get different
        // tags.
        UpdateDiscountDialog.newInstance(position, index, discount)
            .show(childFragmentManager, UpdateDiscountDialog.getFragmentTag(position))
    }

    private fun addDiscount(
        position: Int,
        discount: DiscountItem
    ) {
        if (viewModel.permissions.value?.addDiscounts == true) {
            viewModel
                .positions
                .getOrNull(position)
                ?.copy()
                ?.apply {
                    // Inside this apply, discounts still resolves to the position's property and
                    // is read before the assignment completes. For example, [d1] becomes [d1,
                    // discount], and a null or empty list becomes [discount].
                    discounts = ArrayList<DiscountItem>().apply {
                        discounts
                            ?.takeIf(Collection<DiscountItem>::isNotEmpty)
                            ?.let(::addAll)
                        add(discount)
                    }
                    updatePosition(this)
                }
        }
    }

    // ================= Position actions =================

    private fun processPosition(index: Int, position: LanvaDex) {
        // Weight takes precedence: a weighted product gets a read-only parameters dialog even if
        // it also needs excises. Excise products go to the excise dialog, and the rest are added
        // directly.
        if (position.product.isWeight) {
            showParametersDialog(
                index = index,
                position = position,
                enableEditing = false,
            )
        } else if (position.product.needHaveExcise) {
            showExciseDialog(position, index)
        } else {
            viewModel.tryAddPosition(position)
        }
    }

    override fun onPositionSelected(index: Int) {
        // The copy is stored as the pending key before the dialog opens. Discounts are always
        // enabled in the dialog, while price editing follows the editingGoodPrice permission.
        fenmeTroAdapter
            .getItemOrNull(index)
            ?.copy()
            ?.let { copy ->
                viewModel.updatePendingKey(copy)
                showParametersDialog(
                    index = index,
                    position = copy,
                    enableDiscount = true,
                    enableEditing = viewModel.permissions.value?.editingGoodPrice == true,
                    showFnsInfo = false,
                )
            }
    }

    override fun onProductSelected(
        itemIndex: Int,
        item: LanvaDex
    ) {
        // Once the view model is loaded, pairWithIndex supplies the position and index to use.
        // Before that, the incoming pair is used as is. The excise check below still reads the
        // incoming item's product.
        val (finalPosition, finalIndex) = if (viewModel.isLoaded()) {
            viewModel.pairWithIndex(item, itemIndex)
        } else {
            item to itemIndex
        }

        if (item.product.needHaveExcise) {
            showExciseDialog(finalPosition, finalIndex)
        } else {
            // Добавляем в корзину
            viewModel.tryAddPosition(finalPosition)
        }
    }

    override fun onPositionChanged(
        position: Int,
        item: LanvaDex
    ) {
        viewModel.tryAddPosition(item)
    }

    override fun onAddDiscount(position: Int) {
        NewDiscountDialog.newInstance(position)
            .show(childFragmentManager, NewDiscountDialog.getFragmentTag(position))
    }

    override fun onExcisesRequested(
        position: Int,
        lanvaDex: LanvaDex
    ) {
        // Unlike showExciseDialog, this path opens the excise dialog without checking
        // exceedsLimit.
        showExcisesDialog(
            position,
            lanvaDex,
            navArgs.receiptExcises.toList() + viewModel.cartSummary
        )
    }

    // ================= Add / Remove =================

    override fun onPositionAdded(index: Int, lanvaDex: LanvaDex) {
        // Added positions and discount edits both reach the view model through addPosition.
        updatePosition(lanvaDex)
    }

    fun updatePosition(position: LanvaDex) {
        viewModel.addPosition(position)
    }

    fun removePosition(position: LanvaDex) {
        viewModel.removePosition(position)
    }

    override fun onPositionRemoved(position: Int) {
        fenmeTroAdapter
            .getItemOrNull(position)
            ?.let(::removePosition)
    }

    // ================= Destroy =================

    override fun onDestroyView() {
        // The result is set before super.onDestroyView, so the current positions, the already
        // added products and the last position are sent every time the view is torn down.
        setFragmentResult(
            RESULT_KEY_UPDATED_PRODUCTS,
            Bundle().apply {
                putParcelable(
                    EXTRA_KEY_SELECTED_PRODUCTS_MODEL,
                    SelectedProductsModel(
                        alreadyAddedProducts = viewModel.alreadyAddedProductsList,
                        lastLanvaDex = viewModel.lastPosition,
                        selectedProducts = viewModel.positions
                    )
                )
            }
        )
        super.onDestroyView()
    }

    companion object {
        private const val DIALOG_ACTION_CLEAR_CART = "DIALOG_ACTION_CLEAR_CART"
        private const val RESULT_KEY_UPDATED_PRODUCTS = "RESULT_KEY_UPDATED_PRODUCTS"
        private const val EXTRA_KEY_SELECTED_PRODUCTS_MODEL = "EXTRA_KEY_SELECTED_PRODUCTS_MODEL"

        /**
         * Throws NullPointerException when the bundle has no parcelable under
         * EXTRA_KEY_SELECTED_PRODUCTS_MODEL, so it should only be used on bundles produced by
         * onDestroyView.
         */
        internal fun Bundle.fromBundle(): SelectedProductsModel {
            return getParcelableCompat(EXTRA_KEY_SELECTED_PRODUCTS_MODEL, SelectedProductsModel::class.java)!!
        }

        /** The selection the cart sent back with [RESULT_KEY_UPDATED_PRODUCTS], read from its result [bundle]. */
        fun getSelectedProducts(bundle: Bundle): SelectedProductsModel = bundle.fromBundle()
    }
}
