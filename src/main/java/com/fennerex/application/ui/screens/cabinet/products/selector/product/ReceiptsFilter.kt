/*
 * Holds the optional sort order for name, position and code, and parcels it by hand. For each
 * field, writeToParcel writes a 0 or 1 flag and, when the flag is 1, the enum name.
 * createFromParcel reads the fields back in the same order, so changing the order in one method
 * means changing it in the other.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.product

import android.os.Parcel
import android.os.Parcelable

import com.fennerex.application.ui.dialogs.productsort.SortEnum

data class ReceiptsFilter(
    val nameSort: SortEnum?,
    val positionSort: SortEnum?,
    val codeSort: SortEnum?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field writes only the 0 flag and no string, so the reader reads a string only
        // after a 1.
        if (nameSort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(nameSort.name)
        }

        if (positionSort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(positionSort.name)
        }

        if (codeSort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(codeSort.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReceiptsFilter> {
        override fun createFromParcel(parcel: Parcel): ReceiptsFilter {
            // Named arguments are evaluated in source order, which keeps the reads in the order
            // they were written; valueOf throws IllegalArgumentException if a name is not a
            // SortEnum constant.
            return ReceiptsFilter(
                nameSort = if (parcel.readInt() == 0) null else SortEnum.valueOf(parcel.readString()!!),
                positionSort = if (parcel.readInt() == 0) null else SortEnum.valueOf(parcel.readString()!!),
                codeSort = if (parcel.readInt() == 0) null else SortEnum.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<out ReceiptsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
