/*
 * Runs a parameterised data stream inside the caller's scope. Subclasses supply the flow from
 * load, and invoke produces its values on the IO dispatcher. Each value or error is then handed to
 * the callbacks on returnContext.
 */
package com.fennerex.common.usecase

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.util.flow.http.catchError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ObservableUseCaseWithData<I, O> {
    abstract suspend fun load(scope: CoroutineScope, param: I): Flow<O>

    operator fun invoke(
        scope: CoroutineScope,
        param: I,
        returnContext: CoroutineContext = Dispatchers.Main,
        onError: (e: RequestException, errorResponse: ErrorResponse?) -> Unit = { e, _ -> throw e },
        onNext: (value: O) -> Unit
    ): Job {
        // launchIn collects the flow as a child of this launched job, so cancelling the returned
        // Job also stops collection.
        return scope.launch {
            load(scope, param)
                .flowOn(Dispatchers.IO)
                .onEach { withContext(returnContext) { onNext.invoke(it) } }
                .catchError { e, response ->
                    withContext(returnContext) {
                        // The default onError rethrows, which fails the launched job.
                        onError.invoke(e, response)
                    }
                }.launchIn(this)
        }
    }
}
