/*
 * Account record as received from the server, with Gson mapping JSON keys such as
 * payment_description onto its fields. It is parcelable so it can be passed between Android
 * components. The parcel holds four strings in constructor order, written by writeToParcel and
 * read back by createFromParcel in the same sequence.
 */
package com.fennerex.application.domain.models.iban

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class RemoteIbanInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("payment_description")
    val paymentDescription: String?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<RemoteIbanInfo> {
        override fun createFromParcel(parcel: Parcel): RemoteIbanInfo {
            // A null id or number in the parcel throws NullPointerException at the assertion.
            return RemoteIbanInfo(
                id = parcel.readString()!!,
                number = parcel.readString()!!,
                name = parcel.readString(),
                paymentDescription = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoteIbanInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(number)
        dest.writeString(name)
        dest.writeString(paymentDescription)
    }
}
