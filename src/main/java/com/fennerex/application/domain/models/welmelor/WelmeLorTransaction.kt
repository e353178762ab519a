package com.fennerex.application.domain.models.welmelor

import com.google.gson.annotations.SerializedName

/**
 * The status code is kept as an Int, and the receipt is parsed as a nested WelmeLorReceipt
 * object.
 */
data class WelmeLorTransaction(@SerializedName("status")
                                val status : Int,
                                @SerializedName("token")
                                val token : String,
                                @SerializedName("receipt")
                                val receipt : WelmeLorReceipt)
