/*
 * Flags which of the observed scales is the default by comparing each id with the stored default
 * id.
 */
package com.fennerex.peripherals.domain.usecases

import com.fennerex.peripherals.domain.models.Scales
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.ScalesRepository

class GetAllScalesUseCase(
    private val scalesRepository: ScalesRepository,
    private val defaultScalesUseCase: DefaultScalesUseCase,
) {
    /**
     * Matching scales are copied with useAsDefault = true and the others pass through unchanged. A
     * new default id therefore reaches subscribers without another repository change.
     */
    operator fun invoke(): Flow<List<Scales>> =
        combine(
            scalesRepository.observeScales(),
            defaultScalesUseCase.observeDefaultScalesId(),
            transform = { scales, scalesId ->
                scales.map { scale ->
                    if (scale.id == scalesId) scale.copy(useAsDefault = true) else scale
                }
            },
        )
}
