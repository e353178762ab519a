/*
 * Fetches the active shift from ShiftDataManager as a ValueHolder whose Shift may be null. load
 * suspends on the Rx result, and execute maps the base UseCase invoke onto named error and success
 * callbacks.
 */
package com.fennerex.application.domain.usecase.shift

import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.Shift
import error.ValueHolder
import com.fennerex.common.usecase.UseCase
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await

class GetActiveShiftUseCase(
    private val shiftDataManager: ShiftDataManager
) : UseCase<ValueHolder<Shift?>>() {

    override suspend fun load(scope: CoroutineScope): ValueHolder<Shift?> {
        // await suspends until the Rx source emits and rethrows any error it signals, so a failure
        // leaves load as an exception.
        return shiftDataManager.getActiveShift().await()
    }

    /** The call form of the cash-in/cash-out screen: the active shift holder goes to successHandler. */
    fun execute(
        scope: CoroutineScope,
        errorHandler: (RequestException, ErrorResponse?) -> Unit,
        successHandler: (ValueHolder<Shift?>) -> Unit
    ): Job = invoke(scope, onError = errorHandler, onResult = successHandler)
}
