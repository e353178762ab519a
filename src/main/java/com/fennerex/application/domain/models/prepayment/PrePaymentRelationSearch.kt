/*
 * Lighter version of the pre-payment relation, used for search results, that Gson fills from the
 * same JSON keys but without a receipts chain. As a data class it gets equals, hashCode and copy
 * from its ten properties. Parceling follows the same scheme: fields are written in a fixed order,
 * and each nullable value is preceded by a 0/1 presence int. writeToParcel and
 * Creator.createFromParcel must stay in step.
 */
package com.fennerex.application.domain.models.prepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PrePaymentRelationSearch(
    @SerializedName("id") val id: String,
    @SerializedName("relation_id") val relationId: String,
    @SerializedName("paid_sum") val paidSum: Long,
    @SerializedName("total_sum") val totalSum: Long,
    @SerializedName("left_to_pay") val leftToPay: Long?,
    @SerializedName("receipt_chain_count") val receiptChainCount: Int?,
    @SerializedName("is_debt_receipt") val isDebtReceipt: Boolean?,
    @SerializedName("pre_payment_status") val prePaymentStatus: PrePaymentStatus,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date?
) : Parcelable {

    class Creator : Parcelable.Creator<PrePaymentRelationSearch> {
        override fun createFromParcel(source: Parcel): PrePaymentRelationSearch {
            return PrePaymentRelationSearch(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else (source.readInt() != 0),
                PrePaymentStatus.valueOf(source.readString()!!),
                source.readSerializable() as Date,
                source.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<PrePaymentRelationSearch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PrePaymentRelationSearch> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(relationId)
        dest.writeLong(paidSum)
        dest.writeLong(totalSum)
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
        // Written by enum name to match PrePaymentStatus.valueOf on the read side.
        dest.writeString(prePaymentStatus.name)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

}
