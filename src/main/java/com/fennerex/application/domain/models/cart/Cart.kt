/*
 * Wraps the receipt items from the JSON goods array as a Parcelable. writeToParcel writes the item
 * count and then each item's fields directly, with no marker per item. CREATOR reads the count and
 * rebuilds that many items through ReceiptItem's generated creator.
 */
package com.fennerex.application.domain.models.cart

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.google.gson.annotations.SerializedName

data class Cart(
    @SerializedName("goods")
    val receiptItems: List<ReceiptItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(parcel: Parcel): Cart {
                // An empty list writes 0 and reads back as an empty Cart.
                val size = parcel.readInt()
                val items = ArrayList<ReceiptItem>(size)
                for(i in 0 until size) {
                    items.add(parcelableCreator<ReceiptItem>().createFromParcel(parcel))
                }
                return Cart(items)
            }

            override fun newArray(size: Int): Array<Cart?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(receiptItems.size)
        // Items are written with their own writeToParcel, so this layout must match what
        // parcelableCreator reads for ReceiptItem.
        receiptItems.forEach { item ->
            item.writeToParcel(out, flags)
        }
    }
}
