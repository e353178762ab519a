/*
 * Describes an organization's title, branch, address, tax number and extra printable lines. Every
 * field has a default, so the class can be built with no arguments. It is Parcelable through a
 * fixed seven-string sequence.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Any field left out by the caller takes the literal default below. additionalInfo defaults to two
 * lines joined by a newline character.
 */
data class OrganizationInfo(
    val title: String = "ТОВ Літак",
    val branchType: String? = "КІОСК",
    val branch: String? = "Тест",
    val address: String = "м. Київ, вул. Тестова, 42",
    val taxNumber: String = "123456789012",
    val fn: String = "0000000000",
    val additionalInfo: String? =
        "Касир: Тест\n" +
                "Відд.: Тест"

)
    : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(branchType)
            writeString(branch)
            writeString(address)
            writeString(taxNumber)
            writeString(fn)
            writeString(additionalInfo)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationInfo> = Creator()
    }

    class Creator : Parcelable.Creator<OrganizationInfo> {
        /**
         * Reads the seven strings in write order. title, address, taxNumber and fn are asserted
         * non-null and throw on null. branchType, branch and additionalInfo may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = OrganizationInfo(
            title = parcel.readString()!!,
            branchType = parcel.readString(),
            branch = parcel.readString(),
            address = parcel.readString()!!,
            taxNumber = parcel.readString()!!,
            fn = parcel.readString()!!,
            additionalInfo = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OrganizationInfo>(size)
    }

}
