package com.fennerex.application.domain.models.receipt.discount

import com.google.gson.annotations.SerializedName
/**
 * JSON uses the SerializedName strings, not the constant names.
 */
enum class DiscountMode {
    @SerializedName("PERCENT")
    Percent,

    @SerializedName("VALUE")
    Value,
}
