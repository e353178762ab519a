package com.fennerex.application.ui.screens.cabinet.products.selector.group

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a use case in the callback form the groups list uses: the request runs in [scope],
 * [doOnSuccess] gets the result and [doOnError] the failure with the server's error body.
 */
fun <I, O> UseCaseWithData<I, O>.execute(
    scope: CoroutineScope,
    input: I,
    doOnError: (RequestException, ErrorResponse?) -> Unit,
    doOnSuccess: (O) -> Unit,
): Job = invoke(scope, input, onError = doOnError, onResult = doOnSuccess)
