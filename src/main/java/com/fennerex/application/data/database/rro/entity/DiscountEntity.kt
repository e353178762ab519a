/*
 * Parcelable value that carries a discount's type and mode along with an optional value, tax codes
 * and name.
 */
package com.fennerex.application.data.database.rro.entity

import android.os.Parcelable
import com.fennerex.application.domain.models.receipt.discount.DiscountMode
import com.fennerex.application.domain.models.receipt.discount.DiscountType

@kotlinx.parcelize.Parcelize
data class DiscountEntity(
    val type: DiscountType,
    val mode: DiscountMode,
    val value: Long?,
    val taxCodes: List<Int>?,
    val name: String?,
) : Parcelable
