/*
 * Parcelable holder for the additional service receipt kind, read from the
 * additional_service_receipt JSON key.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentContext(
    @SerializedName("additional_service_receipt")
    var additionalSelsaBexEnum: AdditionalSelsaBexEnum
) : Parcelable
