package com.fennerex.application.ui.screens.cabinet.fkch4.process

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs the fkch4 issuing use case (a Java class extending the raw UseCaseWithData) for one
 * receipt id: [onReceiptUpload] gets the receipt it produced, [onError] the failure with the
 * server's error body.
 */
@Suppress("UNCHECKED_CAST")
fun UseCaseWithData<*, *>.execute(
    scope: CoroutineScope,
    receiptId: Long,
    onError: (RequestException, ErrorResponse?) -> Unit,
    onReceiptUpload: (Receipt) -> Unit,
): Job = (this as UseCaseWithData<Any?, Any?>).invoke(scope, receiptId, onError = onError, onResult = { onReceiptUpload(it as Receipt) })
