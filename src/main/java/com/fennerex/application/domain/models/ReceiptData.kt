/*
 * Holds a receipt's positions and whether it is a return, and writes both to a Parcel and rebuilds
 * them in the same order.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ReceiptData(
    val positions: List<LanvaDex>,
    val isReturn: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The position count is written first, so the reader knows how many inline LanvaDex
            // entries to read before the return flag.
            writeInt(positions.size)
            positions.forEach { it.writeToParcel(out, flags) }
            writeInt(if (isReturn) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptData> {
            override fun createFromParcel(parcel: Parcel) = ReceiptData(
                ArrayList<LanvaDex>().also { list ->
                    repeat(parcel.readInt()) { list.add(LanvaDex.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ReceiptData>(size)
        }
    }
}
