/*
 * Lets the user edit the positions of an order receipt draft and return the edited order to the
 * caller. newIntent passes the draft to edit and the original draft, and initData turns the
 * draft's items into adapter rows. Tapping a row opens a menu dialog whose requestId is the row
 * index. The menu, parameter and discount dialogs call back through the listener interfaces, which
 * update that row in the adapter. Save sends the original draft and the current rows to the
 * presenter, and a draft delivered to showReceiptDraft is validated and, if valid, returned with
 * RESULT_OK.
 */
package com.fennerex.application.ui.screens.cabinet.orders.order.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bundle.getParcelableArrayListCompat
import app.bundle.getParcelableCompat
import app.formatting.AmountFormatter
import app.injection2.ComponentLookup
import app.presenters.receipt.OrderReceiptsView
import app.presenters.receipt.ReceiptPresenter
import app.receipt.discount.ItemDiscountCallback
import app.receipt.discount.PositionDiscountCallback
import app.receipt.listeners.LanvaDexListener
import app.receipt.menu.LanvaDexMenuContract
import lanvadex.dialog.LanvaDexListener as LanvaDexParametersListener
import app.ui.base.OfflineNotificationActivity
import app.ui.binding.ActivityOrderReceiptEditBinding
import app.ui.receipts.ReceiptAdapter
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.discount.NewDiscountDialog
import com.fennerex.application.ui.dialogs.discount.UpdateDiscountDialog
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.util.extensions.requireExtras
import javax.inject.Inject
import ua.`in`.checkbox.R

class EditOrderReceiptActivity : OfflineNotificationActivity<ReceiptPresenter>(),
    LanvaDexMenuContract,
    LanvaDexListener,
    LanvaDexParametersListener,
    ItemDiscountCallback,
    PositionDiscountCallback,
    OrderReceiptsView {

    /**
     * createPresenter looks the presenter up from this, so it must be set before the presenter is
     * created.
     */
    @Inject
    lateinit var presentersFactory: ComponentLookup

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderReceiptEditBinding.inflate(layoutInflater)
    }
    /**
     * Holds the current positions; saving, submitting and onSaveInstanceState all read its items.
     */
    private lateinit var fenmeTroAdapter: ReceiptAdapter

    /**
     * Original draft from the launch extras, stays null if the extra is absent; it is the draft
     * submitted on save and the source of count limits in onSelectPosition.
     */
    private var originalReceiptDraft: OrderReceiptDraft? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initUi must run before initData, because initData fills the adapter that initUi creates.
        initUi()
        initData()
    }

    private fun initUi() {
        setToolbarTitleRes(binding.toolbarLayout.toolbar, R.string.order_edit_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)
        fenmeTroAdapter = ReceiptAdapter(::onPositionItemClick, ::onPositionsChanged)
        binding.fenmeTroRecyclerView.adapter = fenmeTroAdapter
        binding.saveButton.setOnClickListener { onSaveClick() }
    }

    private fun initData() {
        requireExtras("original_receipt_draft") { extras ->

            originalReceiptDraft =
                extras.getParcelableCompat(ORIGINAL_RECEIPT_DRAFT, OrderReceiptDraft::class.java)
            // The draft to edit is optional; without it the adapter keeps its initial items.
            val draft: OrderReceiptDraft? =
                extras.getParcelableCompat(RECEIPT_DRAFT, OrderReceiptDraft::class.java)
            if (draft != null) {
                // Each item becomes a LanvaDex whose lambda yields a key built from its index, so
                // the third item gets "manual_product__2"; a null items list passes null to
                // setItems.
                val fenmeTro = draft.items?.mapIndexed { index, item ->
                    LanvaDex.fromReceiptItem(item) {
                        "manual_product__$index"
                    }
                }
                fenmeTroAdapter.setItems(fenmeTro)
                // Removing the draft extra leaves this intent without a draft, so a later initData
                // reading the same intent does not load the launch draft again.
                intent.removeExtra(RECEIPT_DRAFT)
            }
        }
    }

    private fun onPositionItemClick(view: View, position: Int) {
        showPositionMenu(position)
    }

    private fun onSaveClick() {
        // The presenter gets the original draft plus the current rows; if presenter is null,
        // nothing happens.
        presenter?.submitOrder(
            draft = originalReceiptDraft,
            positions = fenmeTroAdapter.items
        )
    }

    /**
     * Called by the adapter when its rows change, so the total under the save button stays
     * current.
     */
    private fun onPositionsChanged() {
        updateAddButtonText()
    }

    /**
     * Leaves the screen open when validation fails. Otherwise it rebuilds the positions from the
     * order's items, with each lambda giving the item's barcode or, if that is null, its code. It
     * returns them in three extras: the EditResult under the contract key, the draft under
     * RECEIPT_DRAFT and the list under RECEIPT_POSITIONS.
     */
    private fun finishWithResult(editedOrder: OrderReceiptDraft) {
        if (!validateOrder(editedOrder)) return
        val positions = ArrayList<LanvaDex>()
        editedOrder.items?.forEach { item ->
            positions.add(
                element = LanvaDex.fromReceiptItem(item) {
                    item.good.barcode ?: item.good.code
                }
            )
        }
        setResult(
            RESULT_OK,
            Intent().putExtra(
                EditOrderReceiptContract.RESULT,
                EditOrderReceiptContract.EditResult(
                    positions = positions,
                    editedOrder = editedOrder
                )
            ).putExtra(RECEIPT_DRAFT, editedOrder)
                .putParcelableArrayListExtra(RECEIPT_POSITIONS, positions)
        )
        finish()
    }

    private fun showPositionMenu(position: Int) {
        // An index with no row behind it opens no menu.
        val droppedPosition = fenmeTroAdapter.getItemOrNull(position) ?: return
        // A missing presenter or permissions object counts as allowed, so the edit and discount
        // actions are enabled by default.
        val canModifyPrice = presenter?.permissions?.editingGoodPrice ?: true
        val canAddDiscounts = presenter?.permissions?.addDiscounts ?: true
        // requestId is the row index, so the callbacks from this menu carry the index of the row
        // they act on.
        LanvaDexMenuDialog.newInstance(
            requestId = position,
            lanvaDex = droppedPosition,
            message = null,
            actionEdit = canModifyPrice,
            actionChangeDiscount = canAddDiscounts,
        ).show(
            supportFragmentManager,
            LanvaDexMenuDialog.makeTag(position)
        )
    }

    override fun onSelectPosition(requestId: Int, droppedPosition: LanvaDex) {
        TODO()
    }

    override fun onApplyDiscount(requestId: Int) {
        // The row index goes into both the dialog and its tag, so dialogs for different rows get
        // different tags.
        NewDiscountDialog.newInstance(requestId)
            .show(supportFragmentManager, NewDiscountDialog.getFragmentTag(requestId))
    }

    override fun onUpdateDiscount(
        requestId: Int,
        discountIndex: Int,
        discountItem: DiscountItem,
    ) {
        // discountIndex is carried into the dialog; applyDiscountToPosition replaces the discount
        // at such an index.
        UpdateDiscountDialog.newInstance(requestId, discountIndex, discountItem)
            .show(supportFragmentManager, UpdateDiscountDialog.getFragmentTag(requestId))
    }

    /**
     * Shows the adapter's total amount, formatted, in the subtitle under the save button.
     */
    private fun updateAddButtonText() {
        binding.saveButtonSubtitle.text = getString(
            R.string.select_products_add_button_subtitle,
            AmountFormatter.format(fenmeTroAdapter.getTotalAmount())
        )
    }

    override fun onPositionAdded(index: Int, lanvaDex: LanvaDex) {
        fenmeTroAdapter.updatePosition(lanvaDex)
    }

    override fun createPresenter(): ReceiptPresenter =
        presentersFactory.lookup(ReceiptPresenter::class.java)

    override fun getErrorAnchor(): View = binding.root

    /**
     * The presenter's view callback for a ready draft; the screen ends through finishWithResult
     * only if the draft passes validation.
     */
    override fun showReceiptDraft(order: OrderReceiptDraft) {
        finishWithResult(order)
    }

    override fun onPositionUpdated(index: Int, item: LanvaDex) {
        fenmeTroAdapter.updatePosition(item)
    }

    /**
     * Opens the parameters dialog for a copy of the row. The count limit is the count of the first
     * original item whose code, barcode and name all match the row, and it is null when there is
     * no original draft or no match. Count is editable, price is not.
     */
    override fun onSelectPosition(position: Int) {
        val droppedPosition =
            fenmeTroAdapter.getItemOrNull(position)?.copy() ?: return
        val originalItem = originalReceiptDraft?.items
            ?.firstOrNull { item ->
                item.good.code == droppedPosition.product.code
                        && item.good.barcode == droppedPosition.product.barcode
                        && item.good.name == droppedPosition.product.name
            }
        LanvaDexParametersDialog.newInstance(
            requestId = position,
            receiptItem = droppedPosition,
            countLimit = originalItem?.count,
            countEditable = true,
            priceEditable = false,
        ).show(supportFragmentManager, LanvaDexParametersDialog.requestKey(position))
    }

    /**
     * Replaces the discount at discountIndex in a new list built from the copied row's discounts,
     * then stores the row. If the row has no discount list, it stays null; an index outside the
     * list makes set throw IndexOutOfBoundsException.
     */
    override fun applyDiscountToPosition(
        position: Int,
        discountIndex: Int,
        discountItem: DiscountItem,
    ) {
        val droppedPosition =
            fenmeTroAdapter.getItemOrNull(position)?.copy()
        if (droppedPosition != null) {
            val discounts = droppedPosition.discounts?.toMutableList()
            discounts?.set(discountIndex, discountItem)
            droppedPosition.discounts = discounts
            fenmeTroAdapter.updatePosition(droppedPosition)
        }
    }

    /**
     * Appends after any existing discounts, so [d1] plus d2 gives [d1, d2]; a null or empty list
     * starts a new one.
     */
    override fun applyItemDiscount(position: Int, discountItem: DiscountItem) {
        val droppedPosition =
            fenmeTroAdapter.getItemOrNull(position)?.copy()
        if (droppedPosition != null) {
            val discounts: MutableList<DiscountItem> = ArrayList()
            if (!droppedPosition.discounts.isNullOrEmpty()) {
                discounts.addAll(droppedPosition.discounts!!)
            }
            discounts.add(discountItem)
            droppedPosition.discounts = discounts
            fenmeTroAdapter.updatePosition(droppedPosition)
        }
    }

    override fun onPositionRemoved(index: Int) {
        fenmeTroAdapter.removePosition(index)
    }

    // The position menu (LanvaDexMenuDialog) reports through LanvaDexListener: edit opens the
    // parameters, "add discount" arrives as onAddDiscount, and a tapped discount is edited.
    override fun onPositionChanged(id: Int, position: LanvaDex) = onPositionUpdated(id, position)

    override fun onAddDiscount(id: Int) = onApplyDiscount(id)

    override fun onPositionSelected(id: Int) = onSelectPosition(id)

    override fun applyDiscount(id: Int, type: Int, discountItem: DiscountItem) =
        onUpdateDiscount(id, type, discountItem)

    // LanvaDexParametersDialog (opened by onSelectPosition) returns the edited position here.
    override fun onPositionSelected(position: Int, item: LanvaDex) = onPositionUpdated(position, item)

    /**
     * Runs after onCreate, so the rows saved in onSaveInstanceState replace whatever initData
     * loaded.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelableArrayListCompat(RECEIPT_POSITIONS, LanvaDex::class.java)
            ?.also {
                fenmeTroAdapter.setItems(it)
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Wrapped in an ArrayList because putParcelableArrayList requires one.
        outState.putParcelableArrayList(
            RECEIPT_POSITIONS,
            ArrayList(fenmeTroAdapter.items)
        )
    }

    /**
     * Both checks always run, so an order can show two errors. A null items list passes; an empty
     * list fails, and so does any item with a negative amountWithDiscount, such as -5.
     */
    private fun validateOrder(editedOrder: OrderReceiptDraft): Boolean {
        val items = editedOrder.items
        var isOrderValid = true
        if (items?.isEmpty() == true) {
            showErrorCode(R.string.order_edit_empty_error)
            isOrderValid = false
        }
        if (items?.any { it.amountWithDiscount < 0 } == true) {
            showErrorCode(R.string.receipt_position_sum_error)
            isOrderValid = false
        }
        return isOrderValid
    }

    /**
     * Builds the launch intent; the two drafts go under separate keys that initData reads back.
     */
    companion object Launcher {

        fun newIntent(
            context: Context,
            receiptDraft: OrderReceiptDraft,
            originalReceiptDraft: OrderReceiptDraft,
        ): Intent {
            return Intent(context, EditOrderReceiptActivity::class.java)
                .putExtra(RECEIPT_DRAFT, receiptDraft)
                .putExtra(ORIGINAL_RECEIPT_DRAFT, originalReceiptDraft)
        }

        private const val RECEIPT_DRAFT = "receipt_draft"

        private const val ORIGINAL_RECEIPT_DRAFT = "original_receipt_draft"

        private const val RECEIPT_POSITIONS = "receipt_positions"
    }
}
