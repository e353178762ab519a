package com.fennerex.application.ui.screens.cabinet.payment.way.online

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The call form with `parameters` and `onSuccess` that the online payment view models use; runs
 * the use case like its own invoke, with the result delivered on the main dispatcher.
 */
operator fun <I, O> UseCaseWithData<I, O>.invoke(
    scope: CoroutineScope,
    parameters: I,
    onError: (RequestException, ErrorResponse?) -> Unit,
    onSuccess: (O) -> Unit,
): Job = invoke(scope, parameters, onError = onError, onResult = onSuccess)
