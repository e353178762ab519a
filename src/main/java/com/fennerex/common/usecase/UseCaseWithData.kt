/*
 * Runs a subclass's perform on the IO dispatcher inside a job launched in the given scope. A
 * success is handed to onResult on returnContext. Any other failure is wrapped in
 * RequestException, with its body parsed as ErrorResponse, and passed to onError.
 */
package com.fennerex.common.usecase

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCaseWithData<I, O> {
    operator fun invoke(
        scope: CoroutineScope,
        input: I,
        returnContext: CoroutineContext = Dispatchers.Main,
        onError: (RequestException, ErrorResponse?) -> Unit = { e, _ -> throw e },
        onResult: (O) -> Unit,
    ): Job {
        return scope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    perform(scope, input)
                }
            }

            if (result.isSuccess) {
                withContext(returnContext) {
                    onResult.invoke(result.getOrThrow())
                }
            }

            result.exceptionOrNull()?.let {
                // A cancelled job reports nothing, so neither callback runs after cancellation.
                if (it is CancellationException) return@let

                val exception = RequestException.wrap(it)
                val body = exception.getBody(ErrorResponse::class.java)
                // onError runs in the scope's own context, not in returnContext.
                onError(exception, body)
            }
        }
    }

    abstract suspend fun perform(scope: CoroutineScope, input: I): O
}
