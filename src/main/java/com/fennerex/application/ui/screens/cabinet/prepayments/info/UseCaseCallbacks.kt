package com.fennerex.application.ui.screens.cabinet.prepayments.info

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a use case whose Java class extends the raw UseCaseWithData, in the callback form the
 * prepayment screens use: [on] gets the failure with the server's error body, [onSuccess] the result.
 */
@Suppress("UNCHECKED_CAST")
fun <O> UseCaseWithData<*, *>.execute(
    scope: CoroutineScope,
    input: Any?,
    on: (RequestException, ErrorResponse?) -> Unit,
    onSuccess: (O) -> Unit,
): Job = (this as UseCaseWithData<Any?, Any?>).invoke(scope, input, onError = on, onResult = { onSuccess(it as O) })
