package com.fennerex.application.ui.screens.cabinet.products.selector.product

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a use case in the callback form the products list uses: the request runs in [viewScope],
 * [onSuccess] gets the result and [onError] the failure with the server's error body.
 */
fun <I, O> UseCaseWithData<I, O>.execute(
    viewScope: CoroutineScope,
    value: I,
    onSuccess: (O) -> Unit,
    onError: (RequestException, ErrorResponse?) -> Unit,
): Job = invoke(viewScope, value, onError = onError, onResult = onSuccess)
