/*
 * Reports an offline-unsupported operation with HIGH priority, and unlike its siblings it supplies
 * its own title id as well as a message id.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import ua.`in`.checkbox.R

class UnsupportedOfflineOperationException : Exception(), ErrorInfo {
    override fun getPriority(): ErrorPriority = ErrorPriority.HIGH
    override fun getTitleResId(): Int = R.string.offline_unsupported_operation_title
    override fun getMessageResId() = R.string.offline_unsupported_operation_message
}
