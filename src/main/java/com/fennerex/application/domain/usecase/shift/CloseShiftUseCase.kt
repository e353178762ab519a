/*
 * Closes the current shift through ShiftDataManager, passing along the forced flag that
 * CloseShiftParams carries. It suspends until the Rx result arrives and returns the Shift it
 * emits.
 */
package com.fennerex.application.domain.usecase.shift

import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class CloseShiftUseCase(
    private val shiftDataManager: ShiftDataManager
) : UseCaseWithData<CloseShiftUseCase.CloseShiftParams, Shift>() {

    class CloseShiftParams(
        val forced: Boolean
    )

    override suspend fun perform(scope: CoroutineScope, params: CloseShiftParams): Shift {
        return shiftDataManager.closeShift(params.forced).await()
    }
}
