package com.fennerex.application.ui.screens.cabinet.receipts.sell.standard

import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.DefaultSellReceiptBinding
import app.ui.binding.ReceiptButtonBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.receipt_position.menu.LanvaDexMenuDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import error.ErrorMessage
import fenmetro.FenmeTroReader
import kotlinx.coroutines.flow.Flow

// The names the standard sell receipt fragment uses for its view model's members, the views of
// its layout, the products chosen on the selector screens and the dialogs it opens.

internal fun NewStandardSellReceiptViewModel.setEditingPosition(position: LanvaDex?) = setLastProductKey(position)

internal val NewStandardSellReceiptViewModel.preliminaryReceipt get() = getPreliminaryReceiptState()

internal fun NewStandardSellReceiptViewModel.setPreliminaryReceipt(preliminaryReceipt: com.fennerex.application.domain.models.receipt.PreliminaryReceipt) =
    initPreliminaryReceipt(preliminaryReceipt)

/** The products chosen on the selector or scanner screens are merged into the receipt. */
internal fun NewStandardSellReceiptViewModel.addProducts(products: List<LanvaDex>) = addPositions(products)

internal val NewStandardSellReceiptViewModel.permissions get() = getPermissions()

internal val NewStandardSellReceiptViewModel.positions get() = getPositionsFlow()

internal val NewStandardSellReceiptViewModel.currentPositions: List<LanvaDex> get() = getPositions()

internal val NewStandardSellReceiptViewModel.discounts get() = getReceiptDiscountsWithAmount()

internal val NewStandardSellReceiptViewModel.positionsUpdateEvents get() = getRelatedProductsEvents()

internal val NewStandardSellReceiptViewModel.IncreaseRelatedProductsEvent.items: List<LanvaDex> get() = value

/** An edited position replaces the one with its product key (see applyPosition). */
internal fun NewStandardSellReceiptViewModel.updatePosition(item: LanvaDex) = addPosition(item)

internal fun NewStandardSellReceiptViewModel.onPositionsUpdated() = clearRelatedProductsEvent()

internal val NewStandardSellReceiptViewModel.receiptDraft get() = getReceiptDraft()

internal val NewStandardSellReceiptViewModel.isEmpty get() = getPositionsEmptyFlow()

internal val NewStandardSellReceiptViewModel.maxSumExceededEvents get() = getConfirmationEventFlow()

internal val NewStandardSellReceiptViewModel.ShowReceiptConfirmationDialogEvent.limit: Long get() = sum

internal fun NewStandardSellReceiptViewModel.onMaxSumAlertShown() = clearConfirmationEvent()

internal val NewStandardSellReceiptViewModel.errors: Flow<ErrorMessage> get() = nonNullFlow

internal val ErrorMessage.error: String get() = message

internal fun NewStandardSellReceiptViewModel.isReadyForPayment() = validateReceipt()

internal val NewStandardSellReceiptViewModel.addedProducts get() = getAddedProductCounts()

/** The excise stamps already used by the receipt's positions. */
internal val NewStandardSellReceiptViewModel.usedExcises: List<String>
    get() = getPositions().flatMap { it.exciseBarcodes.orEmpty() }

internal fun NewStandardSellReceiptViewModel.getPositionIndex(item: LanvaDex) = indexOfPosition(item)

/** removeReceiptDiscount takes the discount out of the receipt's discounts. */
internal fun NewStandardSellReceiptViewModel.removeDiscount(discount: DiscountItem) = removeReceiptDiscount(discount)

/** A position whose count no longer matches its excise stamps must get them through the excises dialog. */
internal fun NewStandardSellReceiptViewModel.requiresExcises(item: LanvaDex) = hasExciseAmountIncorrect(item)

internal fun NewStandardSellReceiptViewModel.addPositionDiscount(positionIndex: Int, discount: DiscountItem) =
    addDiscountToPosition(positionIndex, discount)

internal fun NewStandardSellReceiptViewModel.updatePositionDiscount(positionIndex: Int, discountIndex: Int, discount: DiscountItem) =
    replaceDiscountOfPosition(positionIndex, discountIndex, discount)

@Suppress("UNCHECKED_CAST")
internal fun FenmeTroReader.observeProducts(): Flow<List<LanvaDex>> = positionsFlow as Flow<List<LanvaDex>>

internal val DefaultSellReceiptBinding.buttonAddDiscount: LinearLayout get() = discountButton

internal val ReceiptButtonBinding.buttonPayment: LinearLayout get() = receiptButton

internal val ReceiptButtonBinding.subtitleText: TextView get() = totalAmountText

/** The position menu: an editable position can be deleted and edited; its discounts need [showReceiptDetails]. */
internal fun LanvaDexMenuDialog.Companion.newInstance(
    requestId: Int,
    lanvaDex: LanvaDex,
    isEditable: Boolean,
    showReceiptDetails: Boolean,
): LanvaDexMenuDialog = newInstance(
    requestId = requestId,
    lanvaDex = lanvaDex,
    actionDelete = isEditable,
    actionEdit = isEditable,
    actionChangeDiscount = showReceiptDetails,
)

/** The parameters dialog: the count of an editable position can be changed, its price with the price permission. */
internal fun LanvaDexParametersDialog.Companion.newInstance(
    requestId: Int,
    receiptItem: LanvaDex,
    isEditable: Boolean,
    fractionalQuantityPermission: Boolean,
): LanvaDexParametersDialog = newInstance(
    requestId = requestId,
    receiptItem = receiptItem,
    countEditable = isEditable,
    priceEditable = fractionalQuantityPermission,
)
