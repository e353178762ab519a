package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import resources.ColorUtils
import ua.`in`.checkbox.R

/**
 * Built without a message, so Throwable.message stays null; only messageResId describes it.
 */
class NoItemFoundException : Exception(), ErrorInfo {
    override val priority: ErrorPriority? = null
    override val messageResId: Int = R.string.error_no_item_found
    override val titleResId = ColorUtils.INSTANCE.unsetColor
}
