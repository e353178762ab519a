/*
 * Loads one shift by id. GetShiftParams holds the id, and perform hands it to ShiftDataManager,
 * then suspends until the Rx result yields the Shift.
 */
package com.fennerex.application.domain.usecase.shift

import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetShiftUseCase(
    private val shiftDataManager: ShiftDataManager
) : UseCaseWithData<GetShiftUseCase.GetShiftParams, Shift>() {

    class GetShiftParams(
        val shiftId: String
    )

    override suspend fun perform(scope: CoroutineScope, params: GetShiftParams): Shift {
        /**
         * An Rx error from the manager comes out of await as a thrown exception.
         */
        return shiftDataManager.getShift(params.shiftId).await()
    }
}
