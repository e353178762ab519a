/*
 * Runs a subclass's suspend work on the IO dispatcher in a coroutine launched in the given scope,
 * then calls onComplete on success or onError with the wrapped exception and any parsed error
 * body; cancellation calls neither.
 */
package com.fennerex.common.usecase

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CompletableUseCase {

    abstract suspend operator fun invoke(scope: CoroutineScope)

    operator fun invoke(
        scope: CoroutineScope,
        onError: (RequestException, ErrorResponse?) -> Unit,
        onComplete: () -> Unit
    ) = scope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                // Gets the withContext scope, not the caller's.
                invoke(this)
            }
        }.onSuccess {
            // Callbacks run in the launched coroutine's context, not on IO.
            onComplete()
        }.onFailure { e ->
            if (e is CancellationException) return@onFailure
            val requestException = RequestException.wrap(e)
            onError(requestException, requestException.getBody(ErrorResponse::class.java))
        }
    }
}
