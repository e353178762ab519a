package com.fennerex.application.ui.screens.cabinet.receipts.returns

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ReceiptButtonBinding
import app.ui.binding.ReturnReceiptBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.ui.dialogs.discount.UpdateDiscountDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.common.datatypes.ProductCount
import error.ErrorMessage
import java.util.Date
import kotlinx.coroutines.flow.Flow

// The names the return receipt fragment uses for its view model's members, the views of
// fragment_new_return_receipt and the factories of the screens it opens.

internal val NewReturnReceiptViewModel.editEventFlow: Flow<NewReturnReceiptViewModel.EditLanvaDexEvent>
    get() = getEditEventFlow()

internal val NewReturnReceiptViewModel.formattedDateRangeFlow
    get() = getFormattedDateRangeFlow()

/** The screen's errors: the view model posts them to its error state (see CoroutineViewModel). */
internal val NewReturnReceiptViewModel.errorEventFlow: Flow<ErrorMessage> get() = nonNullFlow

internal fun NewReturnReceiptViewModel.clearErrorEvent() = clearValue()

internal val NewReturnReceiptViewModel.fromDate2: Date get() = fromDate

internal val NewReturnReceiptViewModel.toDate2: Date get() = toDate

internal fun NewReturnReceiptViewModel.toggleSelection(index: Int) = toggleLanvaDexSelection(index)

internal val NewReturnReceiptViewModel.SetSearchIdEvent.searchId: String get() = id

internal val ReturnReceiptBinding.buttonAddDiscount: ImageView get() = discountButton

internal val ReturnReceiptBinding.layoutButtonsWrapper: LinearLayout get() = buttonsWrapper

internal val ReceiptButtonBinding.totalTitle: TextView get() = descriptionText

internal val ReceiptButtonBinding.totalAmountMessage: TextView get() = totalAmountText

internal val ReceiptButtonBinding.submitButton: LinearLayout get() = receiptButton

/**
 * The parameters dialog of a returned position: the count is limited to the sold one, the price is
 * editable with the goods-sum permission, and a good added without barcode must be given its price.
 */
internal fun LanvaDexParametersDialog.Companion.newInstance(
    requestId: Int,
    receiptItem: LanvaDex,
    countLimit: ProductCount?,
    editingGoodsSum: Boolean,
    withoutBarcodeAdding: Boolean,
): LanvaDexParametersDialog = newInstance(
    requestId = requestId,
    receiptItem = receiptItem,
    countLimit = countLimit,
    priceEditable = editingGoodsSum,
    needPrice = withoutBarcodeAdding,
)

internal fun UpdateDiscountDialog.Companion.newInstance(
    position: Int,
    positionIndex: Int,
    discount: DiscountItem,
): UpdateDiscountDialog = newInstance(requestId = position, discountPos = positionIndex, discount = discount)

internal fun PaymentReceiptActivity.Companion.newIntent(
    context: Context,
    receiptDraft: ReceiptDraft,
    paymentWay: PaymentWay?,
    paymentWayList: PaymentWayList?,
): Intent = newIntent(context, receiptDraft, way = paymentWay, list = paymentWayList)

internal fun PaymentWayList(list: List<PaymentWay>) = PaymentWayList(paymentsWayList = list)
