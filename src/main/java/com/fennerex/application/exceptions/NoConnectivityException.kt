/*
 * Reports that no network is available as an IOException, so IOException handlers catch it too,
 * while its ErrorInfo gives no priority and the connection_error_no_internet id.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import java.io.IOException
import resources.ColorUtils
import ua.`in`.checkbox.R

class NoConnectivityException : IOException(), ErrorInfo {
    override fun getPriority(): ErrorPriority? = null
    override fun getMessageResId() = R.string.connection_error_no_internet
    /**
     * This override makes message a fixed English text instead of null.
     */
    override val message = "No network available, please check your Wi-Fi or data connection"
    override fun getTitleResId() = ColorUtils.INSTANCE.unsetColor
}
