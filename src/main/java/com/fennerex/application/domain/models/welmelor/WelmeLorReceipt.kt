/*
 * Receipt details read from JSON by Gson. Every field is a nullable string, so a key missing from
 * the payload leaves that property null instead of failing. The amount, currency code and
 * date-time are kept as raw text, so any numeric or date parsing falls to the code that reads
 * them.
 */
package com.fennerex.application.domain.models.welmelor

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each snake_case key onto its property. The transaction id accepts both trx_id and
 * trxid, and if both appear, the one Gson reads last wins.
 */
data class WelmeLorReceipt(@SerializedName("bank_owner")
                                val bankOwner : String?,

                            @SerializedName("trx_id", alternate = ["trxid"])
                                val trxId : String?,

                            @SerializedName("pmt_name")
                                val pmtName : String?,

                            @SerializedName("pmt_dest")
                                val pmtDest : String?,

                            @SerializedName("unp")
                                val unp : String?,

                            @SerializedName("aid")
                                val aid : String?,

                            @SerializedName("applbl")
                                val applBl : String?,

                            @SerializedName("card_mask")
                                val cardMask : String?,

                            @SerializedName("rrn")
                                val rrn : String?,

                            @SerializedName("auth_code")
                                val authCode : String?,

                            @SerializedName("pmt_terminal")
                                val pmtTerminal : String?,

                            @SerializedName("terminal")
                                val terminal : String?,

                            @SerializedName("amt")
                                val amount : String?,

                            @SerializedName("cur_code")
                                val curCode : String?,

                            @SerializedName("date_time")
                                val dateTime : String?,

                            @SerializedName("host_resp_code")
                                val hostRespCode : String?)
