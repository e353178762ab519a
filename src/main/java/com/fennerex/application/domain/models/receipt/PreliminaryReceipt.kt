/*
 * Holds a draft receipt's items, optional discounts, texts and date, readable from JSON through
 * Gson and passable between Android components as a Parcelable; the discounted total is computed
 * on demand.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable

import androidx.annotation.Keep

import com.fennerex.application.domain.models.receipt.discount.Discount

import app.receipt.calc.ReceiptCalculator

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * The SerializedName keys fix the JSON field names, so renaming a property keeps the JSON format
 * unchanged.
 */
@Keep
@Parcelize
data class PreliminaryReceipt(
    @SerializedName("id") val id: String,
    @SerializedName("items") val items: List<ReceiptItem>,
    @SerializedName("discounts") val discounts: List<Discount>?,
    @SerializedName("header") val header: String? = null,
    @SerializedName("footer") val footer: String? = null,
    @SerializedName("date") val date: Date,
    @SerializedName("name") val name: String? = null,
) : Parcelable {

    /**
     * Recomputed on every read, not stored; null discounts are passed as an empty list.
     */
    val totalSumWithDiscount: Long
        get() = ReceiptCalculator.calculateTotalDiscount(
            this.discounts ?: emptyList(),
            this.items
        )
}
