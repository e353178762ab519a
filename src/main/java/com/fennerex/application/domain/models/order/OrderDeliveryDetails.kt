/*
 * OrderDeliveryDetails holds an order's delivery data: address, box ids, client contact, time,
 * comment and thermal dependence. It is parceled by hand inside Order's parcel. writeToParcel and
 * createFromParcel must share the same field order, and the nested address is written and read by
 * OrderAddress's own parcel code.
 */
package com.fennerex.application.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.order.address.OrderAddress
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class OrderDeliveryDetails(
    @SerializedName("address")
    val address: OrderAddress,
    @SerializedName("box_id")
    val boxId: List<Int>,
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("client_phone_number")
    val clientPhoneNumber: String,
    @SerializedName("delivery_time")
    val deliveryTime: Date,
    @SerializedName("client_comment")
    val clientComment: String,
    @SerializedName("thermal_dependence")
    val thermalDependence: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The address goes first, so OrderAddress.CREATOR at the start of createFromParcel must
        // consume exactly what this writes.
        address.writeToParcel(parcel, flags)
        // The list is written as a count followed by the values. For example, [4, 7] writes 2, 4,
        // 7, and an empty list writes only 0.
        parcel.writeInt(boxId.size)
        boxId.forEach { parcel.writeInt(it) }
        parcel.writeString(clientName)
        parcel.writeString(clientPhoneNumber)
        // The Date is written as Serializable and cast back to Date when read.
        parcel.writeSerializable(deliveryTime)
        parcel.writeString(clientComment)
        parcel.writeString(thermalDependence)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryDetails {
            val address = OrderAddress.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The ArrayList is pre-sized to the written count, and the loop reads exactly that
            // many ints before the strings that follow.
            val boxId = ArrayList<Int>(size)
            for (i in 0 until size) {
                boxId.add(parcel.readInt())
            }
            return OrderDeliveryDetails(
                address,
                boxId,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderDeliveryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
