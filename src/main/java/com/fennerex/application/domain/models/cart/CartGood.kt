/*
 * Carries a single good_id, both from JSON and as a Parcelable whose parcel holds only that
 * string.
 */
package com.fennerex.application.domain.models.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartGood(
    @SerializedName("good_id")
    val goodId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartGood> = object : Parcelable.Creator<CartGood> {
            override fun createFromParcel(parcel: Parcel): CartGood {
                val goodId = parcel.readString()
                // A null string read here throws instead of producing a CartGood with a null id.
                return CartGood(goodId!!)
            }

            override fun newArray(size: Int): Array<CartGood?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goodId)
    }
}
