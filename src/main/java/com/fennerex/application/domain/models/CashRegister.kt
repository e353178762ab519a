/*
 * Describes a cash register with an id, a fiscal number and an optional type, mapped from JSON by
 * Gson names and passed between Android components as a Parcelable. The nullable type is written
 * as an int flag, followed by the enum name only when the flag is 1. createFromParcel reads the
 * same sequence back.
 */
package com.fennerex.application.domain.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreators")
data class CashRegister(
        @SerializedName("id") val id: String,
        @SerializedName("fiscal_number") val fiscalNumber: String,
        @SerializedName("type") val type: Type?
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(fiscalNumber)
        // 0 marks an absent type, so the reader knows that no name string follows.
        if (type == null) writeInt(0)
        else {
            writeInt(1)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel stores name(), not the SerializedName value, so renaming a constant changes what
     * gets parceled but leaves the JSON mapping unchanged.
     */
    enum class Type {
        @SerializedName("API")
        API,
        @SerializedName("AGENT")
        AGENT,
        @SerializedName("WEB_PAGE")
        WEB_PAGE,
        @SerializedName("MOBILE_APP")
        MOBILE_APP
    }


    class Creator : Parcelable.Creator<CashRegister> {
        /**
         * valueOf throws IllegalArgumentException if the parceled name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = CashRegister(parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<CashRegister?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashRegister> = Creator()
    }
}
