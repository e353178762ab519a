/*
 * OrderCall is a pair of strings, innum and number, mapped from JSON by Gson. It is parceled by
 * hand as two strings written in that order, and createFromParcel reads them back in the same
 * order.
 */
package com.fennerex.application.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderCall(
    @SerializedName("innum")
    val innum: String,
    @SerializedName("number")
    val number: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(innum)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCall> {
        /**
         * Both reads assert non-null, matching the non-null constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): OrderCall {
            return OrderCall(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderCall?> {
            return arrayOfNulls(size)
        }
    }
}
