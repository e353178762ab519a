@file:JvmName("ErrorMessageFactory")

package error

import com.fennerex.common.datatypes.ErrorPriority

private typealias ErrorMessageClass = ErrorMessage

/**
 * ErrorMessage is kept as decompiled Java, which loses the Kotlin default arguments of its
 * constructor; Kotlin callers write ErrorMessage(message = ...) and get these defaults here. The
 * message comes first so that the signature differs from the constructor's.
 */
fun ErrorMessage(
    message: String? = null,
    title: String? = null,
    throwable: Throwable? = null,
    priority: ErrorPriority = ErrorPriority.MEDIUM
): ErrorMessage = ErrorMessageClass(throwable, title, message, priority)
