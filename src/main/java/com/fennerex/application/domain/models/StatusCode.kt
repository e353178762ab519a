/*
 * Maps HTTP status numbers to enum values and default message string resources; any number that is
 * not listed falls back to UNEXPECTED_ERROR.
 */
package com.fennerex.application.domain.models

import java.net.HttpURLConnection
import ua.`in`.checkbox.R

enum class StatusCode(
    val numericCode: Int,
    val defaultMessageResource: Int
) {

    OK(HttpURLConnection.HTTP_OK, R.string.common_message_success_operation_done),
    BAD_REQUEST(HttpURLConnection.HTTP_BAD_REQUEST, R.string.error_bad_request),
    NOT_AUTHORIZED(HttpURLConnection.HTTP_UNAUTHORIZED, R.string.error_not_authorized),
    NOT_ACCEPTABLE(HttpURLConnection.HTTP_NOT_ACCEPTABLE, R.string.error_not_acceptable),
    NOT_FOUND(HttpURLConnection.HTTP_NOT_FOUND, R.string.error_data_not_found),
    BLOCKED(423, R.string.error_blocked),
    SERVER_ERROR(HttpURLConnection.HTTP_INTERNAL_ERROR, R.string.error_server_error),
    /**
     * Its -1 is never an HTTP status, so this entry is normally reached through the fallback in
     * getCode.
     */
    UNEXPECTED_ERROR(-1, R.string.common_error_unexpected);

    companion object {
        /**
         * A linear search over values(); for example, getCode(404) gives NOT_FOUND and
         * getCode(502) gives UNEXPECTED_ERROR.
         */
        fun getCode(numericCode: Int) =
            values().firstOrNull { it.numericCode == numericCode } ?: UNEXPECTED_ERROR

        fun getMessage(numericCode: Int) = getCode(numericCode).defaultMessageResource

    }
}
