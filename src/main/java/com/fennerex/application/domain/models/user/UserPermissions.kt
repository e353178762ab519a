/*
 * Holds the cashier's permission flags as parsed from the profile and moves them between Android
 * components through hand-written Parcelable code. writeToParcel and createFromParcel in CREATOR
 * must stay in lockstep: both walk the plain flags first and then the nullable flags, in the same
 * order. Adding, removing or reordering a constructor property therefore means changing both
 * lists, or every later value is read into the wrong field. The *Allowed getters expose the
 * nullable payment flags without applying any default.
 */
package com.fennerex.application.domain.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The cashier's permissions as the server sends them with the profile. With no value from the
 * server, orders, freeReturn and additionalSelsaBex are off and the other flags are on; the
 * payment and selfReturn flags stay null, which callers read as allowed.
 */
data class UserPermissions(
    @SerializedName("orders") val orders: Boolean = false,
    @SerializedName("add_discounts") val addDiscounts: Boolean = true,
    @SerializedName("editing_goods_sum") val editingGoodsSum: Boolean = true,
    @SerializedName("deferred_receipt") val deferredReceipt: Boolean = true,
    @SerializedName("editing_good_price") val editingGoodPrice: Boolean = true,
    @SerializedName("can_add_manual_good") val canAddManualGood: Boolean = true,
    @SerializedName("service_in") val serviceIn: Boolean = true,
    @SerializedName("service_out") val serviceOut: Boolean = true,
    @SerializedName("returns") val returns: Boolean = true,
    @SerializedName("reports_history") val reportsHistory: Boolean = true,
    @SerializedName("free_return") val freeReturn: Boolean = false,
    @SerializedName("additional_service") val additionalSelsaBex: Boolean = false,
    @SerializedName("card_payment") val cardPayment: Boolean? = null,
    @SerializedName("cash_payment") val cashPayment: Boolean? = null,
    @SerializedName("other_payment") val otherPayment: Boolean? = null,
    @SerializedName("mixed_payment") val mixedPayment: Boolean? = null,
    @SerializedName("self_return") val selfReturn: Boolean? = null,
) : Parcelable {

    /**
     * These return the stored nullable value unchanged, so null reaches the caller as is;
     * selfReturn has no such getter.
     */
    val cardPaymentAllowed: Boolean? get() = cardPayment
    val cashPaymentAllowed: Boolean? get() = cashPayment
    val otherPaymentAllowed: Boolean? get() = otherPayment
    val mixedPaymentAllowed: Boolean? get() = mixedPayment

    /**
     * 0 because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The eleven plain flags go first, in constructor order, then each nullable flag as a 0/1
     * presence int followed by its value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each plain flag takes exactly one int, 1 for true and 0 for false, so the reader can
        // take them one by one without markers.
        listOf(
            orders, addDiscounts, editingGoodsSum, deferredReceipt, editingGoodPrice,
            canAddManualGood, serviceIn, serviceOut, returns, reportsHistory, freeReturn,
            additionalSelsaBex
        ).forEach { out.writeInt(if (it) 1 else 0) }
        // A null flag writes a single 0, true writes 1 then 1, and false writes 1 then 0, so a
        // present flag takes two ints and a missing one only one.
        listOf(cardPayment, cashPayment, otherPayment, mixedPayment, selfReturn).forEach {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * The companion is named CREATOR because Android rebuilds Parcelable objects through a static
     * field of that name.
     */
    companion object CREATOR : Parcelable.Creator<UserPermissions> {
        override fun createFromParcel(parcel: Parcel): UserPermissions {
            // Each call reads the next int. Kotlin evaluates the named arguments below in the
            // order written, so that order is the read order and must match the write order.
            val flag = { parcel.readInt() != 0 }
            // A second int is read only after a non-zero marker: the ints 1,0 give false, 1,1 give
            // true, and a lone 0 gives null.
            val nullableFlag = { if (parcel.readInt() == 0) null else parcel.readInt() != 0 }
            return UserPermissions(
                orders = flag(),
                addDiscounts = flag(),
                editingGoodsSum = flag(),
                deferredReceipt = flag(),
                editingGoodPrice = flag(),
                canAddManualGood = flag(),
                serviceIn = flag(),
                serviceOut = flag(),
                returns = flag(),
                reportsHistory = flag(),
                freeReturn = flag(),
                additionalSelsaBex = flag(),
                cardPayment = nullableFlag(),
                cashPayment = nullableFlag(),
                otherPayment = nullableFlag(),
                mixedPayment = nullableFlag(),
                selfReturn = nullableFlag()
            )
        }

        /**
         * The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<UserPermissions?> = arrayOfNulls(size)
    }
}
