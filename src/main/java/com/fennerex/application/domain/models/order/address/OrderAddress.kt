/*
 * Holds an order's delivery address, which Gson fills from JSON through the serialized field names
 * and which can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. That order is the enum
 * constant name, then four nullable strings, then two nullable booleans, each written as a
 * presence int and, if present, a value int. CREATOR is the static field Android looks up to
 * rebuild an instance.
 */
package com.fennerex.application.domain.models.order.address

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderAddress(
    @SerializedName("address_type")
    val addressType: AddressType,
    @SerializedName("street")
    val street: String?,
    @SerializedName("entrance")
    val entrance: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("apartment_number")
    val apartmentNumber: String?,
    @SerializedName("elevator")
    val elevator: Boolean?,
    @SerializedName("intercom")
    val intercom: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name rather than the type label, because createFromParcel rebuilds
        // the constant with valueOf.
        out.writeString(addressType.name)
        out.writeString(street)
        out.writeString(entrance)
        out.writeString(floor)
        out.writeString(apartmentNumber)
        // Nullable booleans are written as a presence flag followed by the value
        if (elevator != null) {
            out.writeInt(1)
            out.writeInt(if (elevator) 1 else 0)
        } else {
            out.writeInt(0)
        }
        if (intercom != null) {
            out.writeInt(1)
            out.writeInt(if (intercom) 1 else 0)
        } else {
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<OrderAddress> {
        override fun createFromParcel(parcel: Parcel): OrderAddress {
            // Expects the non-null name written by writeToParcel; the null assertion or valueOf
            // throws if anything else is read.
            val addressType = AddressType.valueOf(parcel.readString()!!)
            val street = parcel.readString()
            val entrance = parcel.readString()
            val floor = parcel.readString()
            val apartmentNumber = parcel.readString()
            // Reads the presence flag first and reads a second int only when the flag is nonzero.
            // For example, flag 1 followed by 0 gives false, and flag 0 alone gives null.
            val elevator = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val intercom = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return OrderAddress(
                addressType,
                street,
                entrance,
                floor,
                apartmentNumber,
                elevator,
                intercom
            )
        }

        override fun newArray(size: Int): Array<OrderAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAddress> = Creator()
    }
}
