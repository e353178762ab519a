/*
 * Joins the printer list and the scales list into one PrintersAndConfigurations value.
 */
package com.fennerex.peripherals.domain.usecases

import devices.PrintersAndConfigurations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetAllDevicesUseCase(
    private val getAllPrintersUseCase: GetAllPrintersUseCase,
    private val getAllScalesUseCase: GetAllScalesUseCase,
) {
    /**
     * combine emits only after both flows have emitted once, then emits again whenever either list
     * changes, reusing the latest value of the other.
     */
    operator fun invoke(): Flow<PrintersAndConfigurations> =
        combine(
            flow = getAllPrintersUseCase(),
            flow2 = getAllScalesUseCase(),
            transform = { printers, scales ->
                PrintersAndConfigurations(printers, scales)
            },
        )
}
