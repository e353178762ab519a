package com.fennerex.application.domain.models.receipt.discount

import serialization.JsonName

/**
 * JSON uses the JsonName strings, not the constant names.
 */
enum class DiscountMode {
    @JsonName("PERCENT")
    Percent,

    @JsonName("VALUE")
    Value,
}
