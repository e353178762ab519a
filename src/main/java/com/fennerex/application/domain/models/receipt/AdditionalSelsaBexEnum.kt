/*
 * Additional service receipt kinds, each pairing a label string resource with an icon drawable.
 */
package com.fennerex.application.domain.models.receipt

import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

enum class AdditionalSelsaBexEnum(val nameRes: Int, val iconRes: Int) {
    /**
     * Gson accepts all three casings when reading but always writes the value spelling.
     */
    @SerializedName(value = "Collection", alternate = ["collection", "COLLECTION"])
    Collection(
        R.string.receipt_service_out_collection,
        R.drawable.ic_collection
    ),

    @SerializedName(value = "payment", alternate = ["Payment", "PAYMENT"])
    Payment(
        R.string.receipt_service_out_payment,
        R.drawable.ic_payment
    ),
}
