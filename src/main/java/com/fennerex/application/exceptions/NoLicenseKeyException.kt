/*
 * Reports a missing license key; its ErrorInfo gives no priority and the error_no_license_key id,
 * and its message stays null.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import resources.ColorUtils
import ua.`in`.checkbox.R

class NoLicenseKeyException : Exception(), ErrorInfo {
    override fun getPriority(): ErrorPriority? = null
    override fun getMessageResId(): Int = R.string.error_no_license_key
    override fun getTitleResId() = ColorUtils.INSTANCE.unsetColor
}
