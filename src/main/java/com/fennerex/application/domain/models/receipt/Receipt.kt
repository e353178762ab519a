/*
 * Holds a receipt as read from JSON through the Gson serialized names, and flattens it into an
 * Android Parcel and back. Nullable raw fields are exposed through non-null getters that fall back
 * to Unknown. The discounted total and the tax-service check link are recomputed on each access.
 * writeToParcel and Creator.createFromParcel share one field order: each nullable value is
 * preceded by a 0 or 1 presence flag, and each list by its size. Any field that is added or moved
 * must change in both places in step.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.receipt.calc.ReceiptCalculator
import com.fennerex.application.domain.models.receipt.discount.Discount
import com.fennerex.common.formatter.DateDisplayFormat
import app.common.extensions.roundToTens
import app.formatting.formatDateWith
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The fields after fiscalDate are var and default to null when a receipt is built in code, so they
 * can be set after construction.
 */
data class Receipt(
    // General
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val _type: ReceiptType?,
    @SerializedName("serial")
    val serial: Long,
    @SerializedName("status")
    val _status: ReceiptStatus?,

    @SerializedName("goods")
    val goods: List<ReceiptItem>,
    @SerializedName("payments")
    val payments: List<ReceiptPayment>,

    @SerializedName("total_sum")
    val totalSum: Long,
    @SerializedName("total_payment")
    val totalPayment: Long,
    @SerializedName("total_rest")
    val totalRest: Long,

    // Fiscal
    @SerializedName("fiscal_code")
    val fiscalCode: String?,
    @SerializedName("fiscal_date")
    val fiscalDate: Date?,

    @SerializedName("discounts")
    var discounts: List<Discount>? = null,
    @SerializedName("control_number")
    var controlNumber: String? = null,

    @SerializedName("rounding")
    var isRounding: Boolean? = null,
    @SerializedName("transaction")
    var transaction: Transaction? = null,

    @SerializedName("related_receipt_id")
    var relatedReceiptId: String? = null,
    @SerializedName("pre_payment_relation_id")
    var prePaymentRelationId: String? = null
) : Parcelable {

    /**
     * Substitutes Unknown when the raw _type is null, so callers need not handle null; isSelsaBex
     * below checks the raw _type instead.
     */
    val type: ReceiptType
        get() = _type ?: ReceiptType.Unknown

    val status: ReceiptStatus
        get() = _status ?: ReceiptStatus.Unknown

    val isSelsaBex: Boolean
        get() = _type == ReceiptType.ServiceIn || _type == ReceiptType.ServiceOut

    /**
     * Recomputed by ReceiptCalculator from the current goods and discounts on every read, with a
     * null discount list counted as empty, so later changes to the var discounts show up here.
     */
    val totalSumWithDiscount: Long
        get() = ReceiptCalculator.calculateTotalDiscount(discounts.orEmpty(), goods)

    /**
     * With the default false the discount-based total is rounded; passing true rounds the stored
     * totalSum instead. Either value goes through roundToTens.
     */
    fun getRoundedSum(discountIncluded: Boolean = false): Long {
        return (if (discountIncluded) totalSum else totalSumWithDiscount).roundToTens()
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Enums are written by name, so the reading side's valueOf needs a constant with that same
        // name or it throws IllegalArgumentException.
        if (_type == null) parcel.writeInt(0) else parcel.apply { writeInt(1); writeString(_type.name) }
        parcel.writeLong(serial)
        if (_status == null) parcel.writeInt(0) else parcel.apply { writeInt(1); writeString(_status.name) }
        // Each list is written as its size followed by its elements, which lets the reader loop
        // exactly that many times.
        parcel.writeInt(goods.size)
        goods.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(payments.size)
        payments.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(totalSum)
        parcel.writeLong(totalPayment)
        parcel.writeLong(totalRest)
        parcel.writeString(fiscalCode)
        // The date goes through Java serialization, which also carries a null value.
        parcel.writeSerializable(fiscalDate)
        if (discounts == null) parcel.writeInt(0) else parcel.apply {
            writeInt(1)
            writeInt(discounts!!.size)
            discounts!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(controlNumber)
        // A null isRounding becomes flag 0; otherwise flag 1 is followed by 1 for true or 0 for
        // false, which keeps all three states apart.
        if (isRounding == null) parcel.writeInt(0) else parcel.apply { writeInt(1); writeInt(if (isRounding!!) 1 else 0) }
        if (transaction == null) parcel.writeInt(0) else parcel.apply { writeInt(1); transaction!!.writeToParcel(parcel, flags) }
        parcel.writeString(relatedReceiptId)
        parcel.writeString(prePaymentRelationId)
    }

    /**
     * Null unless fiscalCode and fiscalDate are both set and the date formats to a non-null
     * string. The later !! on fiscalDate is reached only after that check. The query carries the
     * fiscal code, the request-format date and a 24-hour time.
     */
    val sfsUrl: String?
        get() = fiscalCode
            ?.let { fiscalDate?.formatDateWith(DateDisplayFormat.REQUEST_DATE_FORMAT) }
            ?.let { date -> "$SFS_RECEIPT_STORAGE_API?id=${fiscalCode}&date=${date}&time=${fiscalDate!!.formatDateWith(DateDisplayFormat.TIME_24_FORMAT)}" }

    /**
     * Reads in exactly the order writeToParcel wrote. A flag of 0 yields null and skips the value,
     * while any other flag means the value follows.
     */
    class Creator : Parcelable.Creator<Receipt> {

        override fun createFromParcel(parcel: Parcel): Receipt {
            return Receipt(
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { ReceiptType.valueOf(parcel.readString()!!) },
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { ReceiptStatus.valueOf(parcel.readString()!!) },
                mutableListOf<ReceiptItem>().apply {
                    // The count read first says how many items follow; a count of 0 leaves the
                    // list empty.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<ReceiptItem>().createFromParcel(parcel))
                    }
                },
                mutableListOf<ReceiptPayment>().apply {
                    repeat(parcel.readInt()) {
                        add(ReceiptPayment.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt().takeIf { it != 0 }?.let {
                    mutableListOf<Discount>().apply {
                        repeat(parcel.readInt()) {
                            add(Discount.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Transaction>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array starts filled with nulls, as the Parcelable contract allows.
         */
        override fun newArray(size: Int): Array<Receipt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Base endpoint for sfsUrl; the query parameters are appended to it.
         */
        private const val SFS_RECEIPT_STORAGE_API = "https://cabinet.tax.gov.ua/cashregs/check"

        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = Creator()
    }
}
