/*
 * Runs the subclass's suspend work with options on the IO dispatcher in a coroutine launched in
 * the given scope, then calls onComplete on returnContext, Main by default, or onError with the
 * wrapped exception and any parsed error body.
 */
package com.fennerex.common.usecase

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CompletableUseCaseWithData {

    abstract suspend operator fun invoke(scope: CoroutineScope, data: Any?)

    operator fun invoke(
        scope: CoroutineScope,
        options: Any?,
        returnContext: CoroutineContext = Dispatchers.Main,
        onError: (RequestException, ErrorResponse?) -> Unit = { e, _ ->
            throw e
        },
        onComplete: () -> Unit
    ) = scope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                invoke(this, options)
            }
        }.onSuccess {
            withContext(returnContext) {
                onComplete()
            }
        }.onFailure { e ->
            if (e is CancellationException) return@onFailure
            val requestException = RequestException.wrap(e)
            // Runs in the launched coroutine's context; only onComplete switches to returnContext.
            onError(requestException, requestException.getBody(ErrorResponse::class.java))
        }
    }

}
