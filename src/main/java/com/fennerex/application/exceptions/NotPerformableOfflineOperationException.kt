/*
 * Reports an operation that cannot run offline, and its ErrorInfo gives HIGH priority, unlike the
 * null priority of several sibling errors.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import resources.ColorUtils
import ua.`in`.checkbox.R

class NotPerformableOfflineOperationException : Exception(), ErrorInfo {
    override fun getPriority() = ErrorPriority.HIGH
    override fun getMessageResId() = R.string.offline_not_performable_operation_message
    override fun getTitleResId() = ColorUtils.INSTANCE.unsetColor
}
