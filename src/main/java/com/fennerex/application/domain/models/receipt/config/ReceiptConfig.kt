/*
 * Holds the receipt texts (plain-text header and footer, HTML title, header and footer, email
 * subject) plus the issuing Organization, loaded by Gson and moved between Android components as a
 * Parcelable. The parcel holds the six strings in declaration order, followed directly by the
 * organization's four strings, and createFromParcel reads them back in exactly that order.
 */
package com.fennerex.application.domain.models.receipt.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiptConfig(
    @SerializedName("text_global_header")
    val textGlobalHeader: String,
    @SerializedName("text_global_footer")
    val textGlobalFooter: String,
    @SerializedName("html_title")
    val htmlTitle: String,
    @SerializedName("email_subject")
    val emailSubject: String,
    @SerializedName("html_global_header")
    val htmlGlobalHeader: String,
    @SerializedName("html_global_footer")
    val htmlGlobalFooter: String,
    @SerializedName("organization")
    val organization: Organization,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textGlobalHeader)
        parcel.writeString(textGlobalFooter)
        parcel.writeString(htmlTitle)
        parcel.writeString(emailSubject)
        parcel.writeString(htmlGlobalHeader)
        parcel.writeString(htmlGlobalFooter)
        // Writes the organization inline with no type header, so reading must call
        // Organization.CREATOR at this same spot rather than a generic readParcelable.
        organization.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ReceiptConfig> {
        /**
         * Kotlin evaluates arguments left to right, which keeps these reads in the same order as
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ReceiptConfig(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Organization.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ReceiptConfig?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptConfig> = ReceiptConfig.Creator()
    }
}
