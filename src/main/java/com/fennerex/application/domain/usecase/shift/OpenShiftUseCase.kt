/*
 * Opens a shift. load takes no parameters, calls ShiftDataManager.openShift and suspends on its Rx
 * result, returning the emitted Shift or throwing its error.
 */
package com.fennerex.application.domain.usecase.shift

import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class OpenShiftUseCase(
    private val shiftDataManager: ShiftDataManager
) : UseCase<Shift>() {

    override suspend fun load(scope: CoroutineScope): Shift {
        return shiftDataManager.openShift().await()
    }
}
