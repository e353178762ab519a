/*
 * Branch is a Gson-mapped branch record with a nested organization and an optional vehicle plate,
 * made Parcelable by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order: id, name, address, the organization's fields, then the plate.
 */
package com.fennerex.application.domain.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Branch(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("address") val address: String,
        @SerializedName("organization") val organization: Organization,
        @SerializedName("vehicle_license_plate") val vehicleLicensePlate: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(address)
        // Organization writes its fields straight into this same parcel, so createFromParcel must
        // read them in that position through Organization.CREATOR.
        organization.writeToParcel(out, flags)
        writeString(vehicleLicensePlate)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Branch> {
        /**
         * The first three strings are asserted with !!, so a null read in any of them throws. The
         * plate is read without !! and may be null.
         */
        override fun createFromParcel(parcel: Parcel): Branch = Branch(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, Organization.CREATOR.createFromParcel(parcel), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Branch?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Branch> = Creator()
    }
}
