/*
 * Holds an account number together with its edrpou and title, and carries them between Android
 * components as a Parcelable. writeToParcel writes the six fields in constructor order, and
 * createFromParcel reads them back in the same order. Reordering either side would shift values
 * into the wrong fields without any error.
 */
package com.fennerex.application.domain.models.iban

import android.os.Parcel
import android.os.Parcelable

data class IbanWithUserInfo(
    val id: String,
    val name: String?,
    val number: String,
    val edrpou: String,
    val title: String,
    val paymentDescription: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IbanWithUserInfo> {
        override fun createFromParcel(parcel: Parcel): IbanWithUserInfo {
            // The id, number, edrpou and title fields are asserted non-null, so a null read for
            // any of them throws NullPointerException.
            return IbanWithUserInfo(
                id = parcel.readString()!!,
                name = parcel.readString(),
                number = parcel.readString()!!,
                edrpou = parcel.readString()!!,
                title = parcel.readString()!!,
                paymentDescription = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IbanWithUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(number)
        dest.writeString(edrpou)
        dest.writeString(title)
        dest.writeString(paymentDescription)
    }
}
