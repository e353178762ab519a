/*
 * Runs a one-shot load on the IO dispatcher inside the caller's scope. It then reports the result
 * through onResult, or a wrapped error through onError, back on the launching context.
 */
package com.fennerex.common.usecase

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<T> {
    abstract suspend fun load(scope: CoroutineScope): T

    operator fun invoke(
        scope: CoroutineScope,
        onError: (e: RequestException, response: ErrorResponse?) -> Unit = { e, _ -> throw e },
        onResult: (result: T) -> Unit
    ): Job {
        return scope.launch {
            // runCatching also catches cancellation, so the failure branch filters it out and
            // reports it to neither callback.
            runCatching {
                withContext(Dispatchers.IO) {
                    // load receives the withContext scope on IO, not the caller's scope.
                    load(this)
                }
            }.onSuccess { result ->
                onResult.invoke(result)
            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    RequestException.wrap(throwable).let { e ->
                        onError.invoke(e, e.getBody(ErrorResponse::class.java))
                    }
                }
            }
        }
    }
}
