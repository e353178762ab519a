/*
 * Builds a Scales record from the chosen name, type and USB endpoint, passes it to the repository,
 * and then optionally stores its id as the default.
 */
package com.fennerex.peripherals.domain.usecases

import app.usb.UsbEndpoint
import com.fennerex.feature.scales.usb.UsbScaleType
import com.fennerex.peripherals.domain.models.Scales
import repository.ScalesRepository
import java.util.UUID

class AddScalesUseCase(
    private val scalesRepository: ScalesRepository,
    private val defaultScalesUseCase: DefaultScalesUseCase,
) {

    suspend fun addScales(parameters: Parameters) {
        val scales = Scales(
            id = UUID.randomUUID().toString(),
            name = parameters.name,
            type = parameters.type,
            endpoint = Scales.Endpoint(
                vendorId = parameters.endpoint.device.vendorId,
                productId = parameters.endpoint.device.productId,
            ),
        )

        scalesRepository.readWeight(scales)

        // The record's own useAsDefault stays false, because the default is stored separately by
        // id.
        if (parameters.makeDefault) {
            defaultScalesUseCase.setScalesAsDefault(scales.id)
        }
    }

    data class Parameters(
        val name: String,
        val type: UsbScaleType,
        val makeDefault: Boolean,
        val endpoint: UsbEndpoint,
    )
}
