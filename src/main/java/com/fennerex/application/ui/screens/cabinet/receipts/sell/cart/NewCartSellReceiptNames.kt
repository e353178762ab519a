package com.fennerex.application.ui.screens.cabinet.receipts.sell.cart

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.cart.CartViewModel2
import app.dialogs.DialogManager
import app.events.OneShotEvent
import app.ui.adapters.ItemClickListener
import app.ui.receipts2.ReceiptItemListAdapter
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.dialogs.scanner.BarcodeScannerDialog
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.common.datatypes.ProductCount

// The names the cart receipt fragment uses for the cart view model (CartViewModel2), the receipt
// items adapter (ReceiptItemListAdapter), the dialogs it opens and the receipt draft it pays.

internal fun CartViewModel2.loadCart() = updateCartState()

internal fun CartViewModel2.addByBarcode(barcode: String) = addGood(barcode)

internal fun CartViewModel2.removeByBarcode(barcode: String) = removeGood(barcode)

internal fun CartViewModel2.updateCount(barcode: String, count: ProductCount) = changeGoodCount(barcode, count)

internal fun CartViewModel2.clearCart() = resetCart()

/** A paid cart is closed on the server. */
internal fun CartViewModel2.onPaymentCompleted() = closeCart()

/** The error texts, each posted once (see app.events.observeOnce). */
@Suppress("UNCHECKED_CAST")
internal val CartViewModel2.errorMessage: LiveData<OneShotEvent<String>> get() = error as LiveData<OneShotEvent<String>>

@Suppress("UNCHECKED_CAST")
internal val CartViewModel2.progress: LiveData<Boolean> get() = loading as LiveData<Boolean>

/** True while the cart could not be loaded: the error block is shown instead of the form. */
@Suppress("UNCHECKED_CAST")
internal val CartViewModel2.errorVisible: LiveData<Boolean> get() = cartFailed as LiveData<Boolean>

/** The receipt items adapter reporting clicks on a row with its position. */
internal fun CartRecyclerViewAdapter(positionClickListener: (View, Int) -> Unit) =
    ReceiptItemListAdapter(null, ItemClickListener { view, position -> positionClickListener(view, position) })

internal fun ReceiptItemListAdapter.submitItems(items: List<ReceiptItem>) = setItems(items)

internal fun ReceiptItemListAdapter.getAllItems(): List<ReceiptItem> = items

internal fun DialogManager.register(dialog: Dialog) = addDialogs(dialog)

/** A receipt paid from the cart goes back to the start screen like the other new receipts. */
internal fun CabinetSpaceActivity.onReceiptCreated() = navigateToStartHome()

internal fun BarcodeScannerDialog.Companion.makeTag(): String = getClassName()

/** Shows the dialog unless the fragment manager has already saved its state. */
internal fun BarcodeScannerDialog.showSafely(manager: FragmentManager, tag: String) {
    if (!manager.isStateSaved) {
        show(manager, tag)
    }
}

/**
 * A sell draft of the cart's items, based on the preliminary receipt [basedOn]. The draft model
 * has no transfer kind, so [isTransferReceipt] is not carried.
 */
internal fun ReceiptDraft(
    id: String,
    positions: List<ReceiptItem>,
    isTransferReceipt: Boolean = false,
    basedOn: String? = null,
) = ReceiptDraft(id = id, items = positions, relatedPreliminaryReceiptId = basedOn)

/** The position menu: a swipe-deletable position can be deleted, a writable one edited and discounted. */
internal fun LanvaDexMenuDialog.Companion.newInstance(
    code: Int,
    position: LanvaDex,
    enableSwipeToDelete: Boolean,
    canFreeze: Boolean,
    isReadOnly: Boolean,
): LanvaDexMenuDialog = newInstance(
    requestId = code,
    lanvaDex = position,
    actionDelete = enableSwipeToDelete,
    actionEdit = !isReadOnly,
    actionChangeDiscount = !isReadOnly,
)

/** The parameters dialog: in edit mode the count can be changed. */
internal fun LanvaDexParametersDialog.Companion.newInstance(
    code: Int,
    position: LanvaDex,
    isEditMode: Boolean,
    canFreeze: Boolean,
): LanvaDexParametersDialog = newInstance(requestId = code, receiptItem = position, countEditable = isEditMode)

internal fun LanvaDexParametersDialog.Companion.makeTag(code: Int): String = requestKey(code)
