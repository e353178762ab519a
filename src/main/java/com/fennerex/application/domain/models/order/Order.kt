/*
 * Order is an order record that Gson fills from JSON keys and that can travel through an Android
 * Parcel. writeToParcel and the CREATOR companion's createFromParcel keep one shared byte layout:
 * fields go in declaration order, and createFromParcel reads them back in that same order. Nested
 * receipt and delivery details use their own parcel code inside that stream, so their layouts are
 * part of this one.
 */
package com.fennerex.application.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Order(
    @SerializedName("id")
    val id: String,
    @SerializedName("order_id")
    val number: String? = null,
    @SerializedName("created_at")
    val date: Date,
    @SerializedName("status")
    val status: OrderStatus?,
    @SerializedName("custom_status")
    val customStatus: OrderStatus?,
    @SerializedName("payment_method")
    val orderPaymentMethod: OrderPaymentMethod? = null,
    @SerializedName("is_paid")
    val isPaid: Boolean = false,
    @SerializedName("receipt_draft")
    val receipt: OrderReceiptDraft,
    @SerializedName("delivery_details")
    val deliveryDetails: OrderDeliveryDetails?,
    @SerializedName("not_fiscalize")
    val notFiscalize: Boolean?,
    @SerializedName("stock_code")
    val stockCode: String? = null,
) : Parcelable {

    /**
     * Each nullable enum, details or Boolean field is preceded by an int flag, 0 for absent and 1
     * for present. The number and stockCode fields rely on writeString carrying null itself, so
     * they get no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeSerializable(date)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by name, so renaming a constant makes valueOf throw when an older
            // parcel is read.
            parcel.writeString(status.name)
        }
        if (customStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(customStatus!!.name)
        }
        if (orderPaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(orderPaymentMethod!!.name)
        }
        // Booleans are written as ints. On read, any nonzero value counts as true.
        parcel.writeInt(if (isPaid) 1 else 0)
        receipt.writeToParcel(parcel, flags)
        if (deliveryDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryDetails!!.writeToParcel(parcel, flags)
        }
        if (notFiscalize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The tri-state flag gives null as a single 0, false as 1 then 0, and true as 1 then
            // 1.
            parcel.writeInt(if (notFiscalize!!) 1 else 0)
        }
        parcel.writeString(stockCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * This must mirror writeToParcel exactly. Each readInt that comes before a nullable field
         * is the presence flag, and reading out of order shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date,
                if (parcel.readInt() == 0) null else OrderStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else OrderStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else OrderPaymentMethod.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcelableCreator<OrderReceiptDraft>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderDeliveryDetails.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
