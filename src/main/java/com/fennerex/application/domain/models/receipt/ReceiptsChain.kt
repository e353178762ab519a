/*
 * Groups optional prepayment receipts with an optional receipt after payment, and passes them
 * through a Parcel. Each part is written as a 1/0 presence flag followed by its data. The list is
 * written as a count followed by each receipt's own parcel form. createFromParcel reads the same
 * sequence back, using Receipt.CREATOR.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ReceiptsChain(
    @SerializedName("pre_payment_receipts") val prePaymentReceipts: List<Receipt>?,
    @SerializedName("after_payment_receipt") val afterPaymentReceipt: Receipt?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (prePaymentReceipts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prePaymentReceipts.size)
            // Receipts are written inline with no type marker or length of their own, so the
            // reader can only rebuild them with Receipt.CREATOR, in this same order.
            prePaymentReceipts.forEach { receipt -> receipt.writeToParcel(out, flags) }
        }
        if (afterPaymentReceipt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            afterPaymentReceipt.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReceiptsChain> {
        override fun createFromParcel(parcel: Parcel): ReceiptsChain {
            return ReceiptsChain(
                if (parcel.readInt() != 0) {
                    // A list of two writes 1, 2 and then two receipts. An empty list writes 1, 0
                    // and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    ArrayList<Receipt>(size).apply {
                        for (i in 0 until size) add(Receipt.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                if (parcel.readInt() != 0) Receipt.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReceiptsChain?> {
            return arrayOfNulls(size)
        }
    }
}
