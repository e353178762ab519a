package com.fennerex.application.data.database.rro.datasource

import app.offline.api.ReceiptsApi
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt
import com.fennerex.application.domain.models.receipt.offline.toEntityModel
import app.cashregister.data.ReceiptDao
import app.domain.model.toDomainReceipt
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Single

class OfflineReceiptsDataSource(private val dao: ReceiptDao) : ReceiptsApi {

    override fun getAll(): Single<List<DomainReceipt>> {
        return dao.getAll()
            .x(Schedulers.io())
            .q { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * Removes every stored receipt, not only those of one shift.
     */
    override fun clearReceipts(): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { dao.clearAll() }
    }

    override fun deleteById(id: String): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { dao.deleteById(id) }
    }

    override fun getById(id: String): Maybe<DomainReceipt> {
        return dao.findById(id)
            .g { toDomainReceipt(it) }
    }

    override fun getAllForShift(shiftId: String): Single<List<DomainReceipt>> {
        return dao.findAllByShiftId(shiftId)
            .x(Schedulers.io())
            .q { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * This returns a list because several receipts can point to the same related receipt id.
     */
    override fun getRelatedReceipt(relatedReceiptId: String): Maybe<List<DomainReceipt>> {
        return dao.findByRelatedReceiptId(relatedReceiptId)
            .g { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * This is a plain insert with no existence check, unlike the product update path.
     */
    override fun storeReceipt(receiptEntity: DomainReceipt): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { dao.insert(receiptEntity.toEntityModel()) }
    }

    /**
     * Only the status changes. The stored row is copied with the new status and written back, so
     * all other fields stay as stored.
     */
    override fun updateById(receiptId: String, receiptStatus: ReceiptStatus): io.reactivex.Completable {
        return dao.findById(receiptId)
            .i(Schedulers.io())
            .d {
                io.reactivex.Completable.fromAction {
                    dao.update(it.copy(status = receiptStatus))
                }
            }
    }

    override fun getByFiscalCode(code: String): Maybe<DomainReceipt> {
        return dao.findByFiscalCode(code)
            .i(Schedulers.io())
            .g { toDomainReceipt(it) }
    }

}
