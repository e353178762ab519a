package com.fennerex.application.domain.models.receipt

import android.os.Parcelable

import androidx.annotation.Keep

import com.fennerex.application.domain.models.receipt.discount.Discount

import app.receipt.calc.ReceiptCalculator

import json.JsonKey

import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * Kept so shrinking cannot remove or rename the annotated fields.
 */
@Keep
@Parcelize
data class PreliminaryReceipt(
    @JsonKey("id") val id: String,
    @JsonKey("items") val items: List<ReceiptItem>,
    @JsonKey("discounts") val discounts: List<Discount>?,
    @JsonKey("header") val header: String? = null,
    @JsonKey("footer") val footer: String? = null,
    @JsonKey("date") val date: Date,
    @JsonKey("name") val name: String? = null,
) : Parcelable {

    /**
     * Recomputed on every read, not stored; null discounts are passed as an empty list, so the
     * calculator never receives null.
     */
    val totalSumWithDiscount: Long
        get() = ReceiptCalculator.calculateTotalDiscount(
            this.discounts ?: emptyList(),
            this.items
        )
}
