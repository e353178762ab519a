/*
 * Names the kinds of transaction a shift records: opening, reports, receipts, ping and switching
 * between offline and online. Gson maps each one from an identical upper-case string.
 */
package com.fennerex.application.domain.models.shift

import com.google.gson.annotations.SerializedName

enum class TransactionType {
    @SerializedName("SHIFT_OPEN") SHIFT_OPEN,
    @SerializedName("X_REPORT") X_REPORT,
    @SerializedName("Z_REPORT") Z_REPORT,
    @SerializedName("PING") PING,
    @SerializedName("RECEIPT") RECEIPT,
    @SerializedName("LAST_RECEIPT") LAST_RECEIPT,
    @SerializedName("GO_OFFLINE") GO_OFFLINE,
    @SerializedName("ASK_OFFLINE_CODES") ASK_OFFLINE_CODES,
    @SerializedName("GO_ONLINE") GO_ONLINE,
    @SerializedName("DEL_LAST_RECEIPT") DEL_LAST_RECEIPT,
}
