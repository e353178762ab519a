/*
 * Adapts a receipt repository to the ReceiptApi interface: it turns domain Receipt objects into
 * shift receipt entities tied to a user on save, and maps stored records back to Receipt on load.
 * Each method makes one repository call and only maps the result, so scheduling and errors come
 * straight from the repository's Rx streams.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.toShiftReceiptEntity
import app.cashregister.data.ReceiptRepository
import app.offline.api.ReceiptApi
import com.fennerex.application.data.database.rro.entity.toReceipt
import io.reactivex.Completable
import io.reactivex.Single

class ShiftReceiptsDataSource(
    private val shiftReceiptsDao: ReceiptRepository,
) : ReceiptApi {
    override fun saveReceipt(
        receipt: Receipt,
        userId: String,
    ): Completable = shiftReceiptsDao.insertReceipt(receipt.toShiftReceiptEntity(userId))

    override fun clearReceiptEntries(): Completable = shiftReceiptsDao.deleteAllReceipts()

    /**
     * Looks up one stored record by user and fn; if the repository's Single fails, map is skipped
     * and the error passes through unchanged.
     */
    override fun loadReceiptEntry(
        userId: String,
        fn: String,
    ): Single<Receipt> =
        shiftReceiptsDao
            .findReceiptByFn(userId, fn)
            .map { rec -> rec.toReceipt() }

    /**
     * Each stored record is converted separately, so an empty result becomes an empty list.
     */
    override fun loadReceiptsByShift(userId: String): Single<List<Receipt>> =
        shiftReceiptsDao
            .findReceiptsListByFn(userId)
            .map { list -> list.map { it.toReceipt() } }
}
