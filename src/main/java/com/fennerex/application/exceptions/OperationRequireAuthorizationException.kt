/*
 * Reports an operation that needs an authorized user, with no ErrorInfo priority and the
 * error_operation_require_authorization id.
 */
package com.fennerex.application.exceptions

import com.fennerex.common.datatypes.ErrorPriority
import app.errors.ErrorInfo
import resources.ColorUtils
import ua.`in`.checkbox.R

class OperationRequireAuthorizationException : Exception(), ErrorInfo {
    override fun getPriority(): ErrorPriority? = null
    override fun getMessageResId(): Int = R.string.error_operation_require_authorization
    /**
     * This override makes message a fixed English text instead of null.
     */
    override val message: String =  "This operation can be executed only for authorized user"
    override fun getTitleResId() = ColorUtils.INSTANCE.unsetColor
}
