package com.fennerex.application.domain.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import em.c_2

@SuppressLint("ParcelCreator")
data class Branch(
        @c_2("id") val id: String,
        @c_2("name") val name: String,
        @c_2("address") val address: String,
        @c_2("organization") val organization: Organization,
        @c_2("vehicle_license_plate") val vehicleLicensePlate: String?
) : Parcelable {
    /**
     * Write order must match createFromParcel exactly. Organization writes its fields inline,
     * between address and plate.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(address)
        organization.writeToParcel(out, flags)
        writeString(vehicleLicensePlate)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Branch> {
        /**
         * Reads in the same order as writeToParcel. Organization reads its own fields from the
         * shared parcel.
         */
        override fun createFromParcel(parcel: Parcel): Branch = Branch(parcel.readString(), parcel.readString(), parcel.readString(), Organization.CREATOR.createFromParcel(parcel), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Branch?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Branch> = Creator()
    }
}
