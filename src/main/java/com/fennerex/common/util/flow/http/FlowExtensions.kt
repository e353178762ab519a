/*
 * Adds error handling to a flow: any upstream throwable is wrapped as a RequestException, its body
 * is read as an ErrorResponse, and both go to the handler, which may emit fallback values.
 */
package com.fennerex.common.util.flow.http

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend fun <T> Flow<T>.catchError(handler: suspend FlowCollector<T>.(RequestException, ErrorResponse?) -> Unit): Flow<T> {
    return this.catch { throwable ->
        val exception = RequestException.wrap(throwable)
        val body = exception.getBody(ErrorResponse::class.java)
        handler(exception, body)
    }
}
