package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.toShiftReceiptEntity
import app.cashregister.data.ReceiptRepository
import app.offline.api.ReceiptApi
import entities.toReceipt
import zn.a_2
import zn.u_2

class ShiftReceiptsDataSource(
    private val shiftReceiptsDao: ReceiptRepository,
) : ReceiptApi {
    override fun saveReceipt(
        receipt: Receipt,
        userId: String,
    ): a_2 = shiftReceiptsDao.insertReceipt(toShiftReceiptEntity(receipt, userId))

    /**
     * Deletes every stored receipt for all users; no userId is passed, unlike the other calls
     * here.
     */
    override fun clearReceiptEntries(): a_2 = shiftReceiptsDao.deleteAllReceipts()

    override fun getByReceiptFn(
        userId: String,
        fn: String,
    ): u_2<Receipt> =
        shiftReceiptsDao
            .findReceiptByFn(userId, fn)
            .q { rec -> rec.toReceipt() }

    /**
     * Filters by userId only. Each entity maps to one Receipt, so an empty result stays an empty
     * list.
     */
    override fun getAllReceipts(userId: String): u_2<List<Receipt>> =
        shiftReceiptsDao
            .findReceiptsListByFn(userId)
            .q { list -> list.map { it.toReceipt() } }
}
