/*
 * Pre-payment relation model that Gson fills from the snake_case keys in @SerializedName, holding
 * the paid, total and remaining sums, the status, timestamps and an optional receipts chain. It is
 * parceled by hand, so writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order. Each nullable number, flag or chain is preceded by an int presence
 * marker, 0 for null and 1 for present. Adding, removing or reordering a field means changing both
 * methods together.
 */
package com.fennerex.application.domain.models.prepayment

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.receipt.ReceiptsChain
import com.google.gson.annotations.SerializedName
import java.util.Date

class PrePaymentRelation(
    @SerializedName("id") val id: String,
    @SerializedName("relation_id") val relationId: String,
    @SerializedName("paid_sum") val paidSum: Long,
    @SerializedName("total_sum") val totalSum: Long,
    @SerializedName("left_to_pay") val leftToPay: Long?,
    @SerializedName("receipt_chain_count") val receiptChainCount: Int?,
    @SerializedName("is_debt_receipt") val isDebtReceipt: Boolean?,
    @SerializedName("pre_payment_status") val prePaymentStatus: PrePaymentStatus,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date?,
    @SerializedName("receipts_chain") val receiptsChain: ReceiptsChain?
) : Parcelable {

    class Creator : Parcelable.Creator<PrePaymentRelation> {
        override fun createFromParcel(source: Parcel): PrePaymentRelation {
            return PrePaymentRelation(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else (source.readInt() != 0),
                PrePaymentStatus.valueOf(source.readString()!!),
                source.readSerializable() as Date,
                source.readSerializable() as Date?,
                if (source.readInt() != 0) ReceiptsChain.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<PrePaymentRelation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PrePaymentRelation> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(relationId)
        dest.writeLong(paidSum)
        dest.writeLong(totalSum)
        // A null leftToPay writes only the 0 marker and no long, which matches the read side
        // skipping readLong.
        if (leftToPay == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(leftToPay)
        }
        if (receiptChainCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(receiptChainCount)
        }
        if (isDebtReceipt == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt((if (isDebtReceipt) 1 else 0))
        }
        dest.writeString(prePaymentStatus.name)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        if (receiptsChain == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Forwards the same flags so the chain writes its fields directly after the marker.
            receiptsChain.writeToParcel(dest, flags)
        }
    }


    override fun describeContents() = 0
}
