/*
 * Reports that nothing was found; its ErrorInfo gives no priority and the error_no_item_found id,
 * and its message stays null.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import resources.ColorUtils
import ua.`in`.checkbox.R

class NoItemFoundException : Exception(), ErrorInfo {
    override fun getPriority(): ErrorPriority? = null
    override fun getMessageResId(): Int = R.string.error_no_item_found
    override fun getTitleResId() = ColorUtils.INSTANCE.unsetColor
}
