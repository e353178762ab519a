package app.terminal

import com.google.gson.annotations.SerializedName

/**
 * A Tap2Phone payment terminal of the cash register, as listed by tap2phone/terminals. The model
 * and bank name decide which payment flow a terminal uses; the name is what the list shows.
 */
data class Terminal(
    @SerializedName("id")
    val id: String,
    @SerializedName("serial")
    val serial: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("name")
    val name: String?
)
