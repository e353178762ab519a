/*
 * Pairs a product id with its ProductCount and makes the pair Parcelable, so it can pass through a
 * Parcel.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.sell.standard

import android.os.Parcel
import android.os.Parcelable

import com.fennerex.common.datatypes.ProductCount

data class AddedProductCount(val id: String, val count: ProductCount) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The id is written before the count, and createFromParcel must read them in this same
        // order.
        parcel.writeParcelable(count, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddedProductCount> {
        /**
         * Reads the id, then the count; either !! throws if its value reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): AddedProductCount {
            return AddedProductCount(
                parcel.readString()!!,
                parcel.readParcelable<ProductCount>(AddedProductCount::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AddedProductCount?> {
            return arrayOfNulls(size)
        }
    }
}
