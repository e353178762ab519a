/*
 * Holds a shift's money totals as Longs, filled by Gson from snake_case keys and parcelled as
 * eight longs in declaration order. Every field defaults to 0, so Balance() is an all-zero
 * balance.
 */
package com.fennerex.application.domain.models.shift

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Balance(
    @SerializedName("initial")
    val initial: Long = 0,
    @SerializedName("balance")
    val balance: Long = 0,
    @SerializedName("cash_sales")
    val cash_sales: Long = 0,
    @SerializedName("card_sales")
    val card_sales: Long = 0,
    @SerializedName("cash_returns")
    val cash_returns: Long = 0,
    @SerializedName("card_returns")
    val card_returns: Long = 0,
    @SerializedName("service_in")
    val service_in: Long = 0,
    @SerializedName("service_out")
    val service_out: Long = 0,
) : Parcelable {
    /**
     * Reads eight longs by position in declaration order to match writeToParcel. Adding, removing
     * or reordering a field must change both places, or values land in the wrong fields.
     */
    constructor(p: Parcel) : this(p.readLong(), p.readLong(), p.readLong(), p.readLong(), p.readLong(), p.readLong(), p.readLong(),p.readLong())

    override fun describeContents() = 0

    /**
     * The write order here is the read order of the Parcel constructor above.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            writeLong(initial)
            writeLong(balance)
            writeLong(cash_sales)
            writeLong(card_sales)
            writeLong(cash_returns)
            writeLong(card_returns)
            writeLong(service_in)
            writeLong(service_out)
        }
    }

    companion object CREATOR : Parcelable.Creator<Balance> {
        override fun createFromParcel(p: Parcel) = Balance(p)
        override fun newArray(size: Int): Array<Balance?> = arrayOfNulls(size)
    }
}
