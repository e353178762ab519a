/*
 * Backs ScalesRepository with the USB scale DAO, converting between the Scales model and its
 * entity. connectScales deletes the scale stored under an id, and readWeight inserts one.
 * observeScales re-maps each table snapshot into models, keeping the DAO's order.
 */
package com.fennerex.peripherals.data.datasource

import com.fennerex.peripherals.domain.models.Scales
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.toEntity
import mapper.toModel
import persistence.UsbScaleDao
import repository.ScalesRepository

internal class ScalesDataSource(
    private val scalesDao: UsbScaleDao
) : ScalesRepository {
    override suspend fun connectScales(id: String) {
        scalesDao.deleteById(id)
    }

    override suspend fun readWeight(scales: Scales) {
        scalesDao.insert(scales.toEntity())
    }

    override fun observeScales(): Flow<List<Scales>> {
        return scalesDao.getAll()
            .map { allScales -> allScales.map { entity -> entity.toModel() } }
    }
}
