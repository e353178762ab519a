/*
 * Carries an organization's id, title, edrpou and taxNumber, filled by Gson from the annotated
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and Creator use
 * the same four-string order, so both must change together. Android finds Creator through the
 * static CREATOR field.
 */
package com.fennerex.application.domain.models.receipt.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("edrpou")
    val edrpou: String,
    @SerializedName("tax_number")
    val taxNumber: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(edrpou)
        parcel.writeString(taxNumber)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Organization> {
        /**
         * Each !! throws if the string written at that position was null, since every field is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel) = Organization(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Organization?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = Organization.Creator()
    }
}
