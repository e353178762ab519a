package com.fennerex.application.domain.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import em.c_2

@SuppressLint("ParcelCreators")
data class CashRegister(
        @c_2("id") val id: String,
        @c_2("fiscal_number") val fiscalNumber: String,
        @c_2("type") val type: Type?
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(fiscalNumber)
        // A leading int marks presence: 0 means the type is null, 1 means the enum name follows.
        if (type == null) writeInt(0)
        else {
            writeInt(1)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The serialized names are the same as the constant names.
     */
    enum class Type {
        @c_2("API")
        API,
        @c_2("AGENT")
        AGENT,
        @c_2("WEB_PAGE")
        WEB_PAGE,
        @c_2("MOBILE_APP")
        MOBILE_APP
    }


    class Creator : Parcelable.Creator<CashRegister> {
        /**
         * Reads the presence flag first. Type.valueOf throws if the stored name matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = CashRegister(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()))

        override fun newArray(size: Int) = arrayOfNulls<CashRegister?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashRegister> = Creator()
    }
}
