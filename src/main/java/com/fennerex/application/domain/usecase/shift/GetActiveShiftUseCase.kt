package com.fennerex.application.domain.usecase.shift

import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.Shift
import error.ValueHolder
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class GetActiveShiftUseCase(
    private val shiftDataManager: ShiftDataManager
) : UseCase<ValueHolder<Shift?>>() {

    override suspend fun load(scope: CoroutineScope): ValueHolder<Shift?> {
        // Suspends until the Rx call emits; cancelling this coroutine disposes that subscription.
        return shiftDataManager.getActiveShift().await()
    }
}
