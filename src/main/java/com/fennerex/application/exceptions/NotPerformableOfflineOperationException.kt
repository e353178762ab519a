package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import resources.ColorUtils
import ua.`in`.checkbox.R

class NotPerformableOfflineOperationException : Exception(), ErrorInfo {
    /**
     * Priority is HIGH here; the resource ids are getters read on each access.
     */
    override val priority = ErrorPriority.HIGH
    override val messageResId get() = R.string.offline_not_performable_operation_message
    override val titleResId get() = ColorUtils.INSTANCE.unsetColor
}
