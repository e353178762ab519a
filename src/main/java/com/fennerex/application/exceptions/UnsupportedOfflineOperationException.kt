package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import ua.`in`.checkbox.R

/**
 * Has its own title resource, unlike the unsetColor marker used elsewhere; priority is HIGH.
 */
class UnsupportedOfflineOperationException : Exception(), ErrorInfo {
    override val priority: ErrorPriority = ErrorPriority.HIGH
    override val titleResId: Int get() = R.string.offline_unsupported_operation_title
    override val messageResId get() = R.string.offline_unsupported_operation_message
}
