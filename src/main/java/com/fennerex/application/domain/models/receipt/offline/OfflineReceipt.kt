/*
 * Wraps a Receipt with its offline OfflineReceiptState and parcels the pair. Its date comes from
 * the receipt's fiscal date through OfflineRequestModel.
 */
package com.fennerex.application.domain.models.receipt.offline

import android.os.Parcel
import android.os.Parcelable

import com.fennerex.application.domain.models.receipt.Receipt

import java.util.Date

data class OfflineReceipt(
    val receipt: Receipt,
    val state: OfflineReceiptState
) : Parcelable, OfflineRequestModel {
    override val date: Date?
        get() = receipt.fiscalDate

    /**
     * The receipt goes in first and the state name after it. createFromParcel reads them back in
     * that same order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        receipt.writeToParcel(parcel, flags)
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfflineReceipt> {
        /**
         * Both parcel.readString()!! and valueOf throw if the stored name is null or matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): OfflineReceipt =
            OfflineReceipt(
                Receipt.CREATOR.createFromParcel(parcel),
                OfflineReceiptState.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<OfflineReceipt?> =
            Array(size) {
                null
            }
    }
}
