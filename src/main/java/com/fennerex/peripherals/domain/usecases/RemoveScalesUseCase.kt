/*
 * Passes the given scales id to the repository first, then clears the stored default scales only
 * when that id is the current default.
 */
package com.fennerex.peripherals.domain.usecases

import repository.ScalesRepository

/**
 * Use case for removing scales.
 */
class RemoveScalesUseCase(
    private val scalesRepository: ScalesRepository,
    private val defaultScalesUseCase: DefaultScalesUseCase
) {

    suspend operator fun invoke(scalesId: String) {
        scalesRepository.connectScales(scalesId)
        // A different default is left untouched; only a match falls through to the reset.
        if (defaultScalesUseCase.getDefaultScalesId() != scalesId) return
        defaultScalesUseCase.resetDefaultScales()
    }
}
