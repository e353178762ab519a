/*
 * Receipt line item that Gson reads from JSON and that can be parcelled; the price is a Long and
 * the optional fields stay null when absent.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Good(
    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("barcode")
    val barcode: String? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("footer")
    val footer: String? = null,

    @SerializedName("price")
    val price: Long,

    @SerializedName("uktzed")
    val uktzed: String? = null,

    @SerializedName("tax")
    val tax: List<Int>?,

    @SerializedName("excise_barcodes")
    val exciseBarcodes: List<String>? = null
) : Parcelable {

    /**
     * Pairs code with price, so one code at two prices gives two keys, e.g. ("A1", 1000) and
     * ("A1", 1200).
     */
    fun getKey() = code to price
}
