package com.fennerex.application.ui.screens.cabinet.payment.process.service

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a receipt use case (creating the service receipt or reading it back by id) in the callback
 * form the service receipt processing screen uses: [onError] gets the failure with the server's
 * error body, [onSuccess] the receipt it produced.
 */
@Suppress("UNCHECKED_CAST")
fun UseCaseWithData<*, *>.execute(
    scope: CoroutineScope,
    input: Any,
    onError: (RequestException, ErrorResponse?) -> Unit,
    onSuccess: (Receipt) -> Unit,
): Job = (this as UseCaseWithData<Any?, Any?>).invoke(scope, input, onError = onError, onResult = { onSuccess(it as Receipt) })
