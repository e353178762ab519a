/*
 * Gson-mapped error response body: a top-level message plus optional detail items, which
 * getCompleteMessage folds into one display text.
 */
package com.fennerex.common.models

import com.google.gson.annotations.SerializedName
import app.common.extensions.nullIfBlank

/**
 * Sample error
 * {
 *   "message": "Error sending email",
 *   "detail": [
 *     {
 *       "loc": [
 *         "body",
 *         "email"
 *       ],
 *       "msg": "e-mail invalid",
 *       "type": "value_error.email"
 *     }
 *   ]
 * }
 */
data class ErrorResponse(
	@SerializedName("message")
	val message: String?,
	@SerializedName("detail")
	val details: List<Detail>? = null
){
	data class Detail(
		@SerializedName("msg")
		val message: String?,
		@SerializedName("type")
		val type: String?,
		@SerializedName("loc")
		val locations: List<String>? = null
	)

	/**
	 * For the sample above this returns "Error sending email:\n - e-mail invalid". Null or blank
	 * detail messages are dropped, and the top-level message alone is returned when no detail text
	 * remains.
	 */
	fun getCompleteMessage(): String? {
		val messages = details?.map { it.message }
			?.filter{ !it.isNullOrBlank() }
			?.joinToString("\n") { " - $it" }

		return when {
			message.isNullOrBlank() -> messages?.nullIfBlank()
			messages.isNullOrBlank() -> message
			else -> "$message:\n$messages"
		}
	}
}
