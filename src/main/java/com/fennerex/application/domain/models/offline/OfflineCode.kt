/*
 * Pairs a serial ID with a fiscal code, read from the JSON keys serial_id and fiscal_code, and can
 * be passed around as a Parcelable.
 */
package com.fennerex.application.domain.models.offline

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import annotations.JsonExclude
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineCode(
    @SerializedName("serial_id") val serialId: Int,
    @SerializedName("fiscal_code") val fiscalCode: String,
    @JsonExclude
    val isUsing: Boolean = false,
) : Parcelable
