package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.toShiftReceiptEntity
import app.cashregister.data.ReceiptRepository
import app.offline.api.ReceiptApi
import app.domain.model.toReceipt
import io.reactivex.Completable
import io.reactivex.Single

class ShiftReceiptsDataSource(
    private val shiftReceiptsDao: ReceiptRepository,
) : ReceiptApi {
    override fun saveReceipt(
        receipt: Receipt,
        userId: String,
    ): Completable = shiftReceiptsDao.insertReceipt(toShiftReceiptEntity(receipt, userId))

    /**
     * Deletes every stored receipt for all users; no userId is passed, unlike the other calls
     * here.
     */
    override fun clearReceiptEntries(): Completable = shiftReceiptsDao.deleteAllReceipts()

    override fun getByReceiptFn(
        userId: String,
        fn: String,
    ): Single<Receipt> =
        shiftReceiptsDao
            .findReceiptByFn(userId, fn)
            .q { rec -> rec.toReceipt() }

    /**
     * Filters by userId only. Each entity maps to one Receipt, so an empty result stays an empty
     * list.
     */
    override fun getAllReceipts(userId: String): Single<List<Receipt>> =
        shiftReceiptsDao
            .findReceiptsListByFn(userId)
            .q { list -> list.map { it.toReceipt() } }
}
