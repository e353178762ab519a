package com.fennerex.application.ui.screens.cabinet.products.create

import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The call form the product creation screen runs a [UseCase] with: [onError] gets the failure with
 * the server's error body, [onResult] the loaded value.
 */
fun <T> UseCase<T>.execute(
    scope: CoroutineScope,
    onError: (RequestException, ErrorResponse?) -> Unit,
    onResult: (T) -> Unit,
): Job = invoke(scope, onError, onResult)
