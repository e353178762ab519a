package com.fennerex.application.data.database.rro.entity

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.domain.models.receipt.discount.Discount
import java.util.Date

/**
 * A receipt of the current shift as kept in the shift_receipts table, owned by userId. Type and
 * status keep their raw nullable values, as they came from the server.
 */
data class ShiftReceiptsEntity(
    val id: String,
    val userId: String,
    val type: ReceiptType?,
    val serial: Long,
    val status: ReceiptStatus?,
    val goods: List<ReceiptItem>,
    val payments: List<ReceiptPayment>,
    val totalSum: Long,
    val totalPayment: Long,
    val totalRest: Long,
    val fiscalCode: String?,
    val fiscalDate: Date?,
    val discounts: List<Discount>?,
    val controlNumber: String?,
    val isRounding: Boolean?,
    val relatedReceiptId: String? = null,
)

/**
 * Back to the domain receipt; userId is dropped, and the fields the table does not keep
 * (transaction, prePaymentRelationId) stay null.
 */
fun ShiftReceiptsEntity.toReceipt() = Receipt(
    id = id,
    _type = type,
    serial = serial,
    _status = status,
    goods = goods,
    payments = payments,
    totalSum = totalSum,
    totalPayment = totalPayment,
    totalRest = totalRest,
    fiscalCode = fiscalCode,
    fiscalDate = fiscalDate,
    discounts = discounts,
    controlNumber = controlNumber,
    isRounding = isRounding,
    relatedReceiptId = relatedReceiptId,
)
