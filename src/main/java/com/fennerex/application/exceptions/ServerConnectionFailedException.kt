/*
 * Wraps a failed server call's cause in an IOException, with ErrorInfo giving no priority and the
 * connection_error_request_timeout id.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import java.io.IOException
import resources.ColorUtils
import ua.`in`.checkbox.R

class ServerConnectionFailedException(cause: Throwable) : IOException(cause), ErrorInfo {
    override fun getPriority(): ErrorPriority? = null
    override fun getMessageResId(): Int = R.string.connection_error_request_timeout
    /**
     * Overriding message hides the detail text that IOException(cause) builds from the cause,
     * though cause itself is kept.
     */
    override val message: String = "Server unavailable or request timeout expired"
    override fun getTitleResId() = ColorUtils.INSTANCE.unsetColor
}
