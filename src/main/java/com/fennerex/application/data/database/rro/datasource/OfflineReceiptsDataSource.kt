package com.fennerex.application.data.database.rro.datasource

import app.offline.api.ReceiptsApi
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt
import com.fennerex.application.domain.models.receipt.offline.toEntityModel
import app.cashregister.data.ReceiptDao2
import app.domain.model.ReceiptMapperKt.toDomainReceipt
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Single

class OfflineReceiptsDataSource(private val dao: ReceiptDao2) : ReceiptsApi {

    override fun loadPendingReceipts(): Single<List<DomainReceipt>> {
        return dao.getAll()
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * The DAO's Completable is returned as is, so its threading comes from the DAO or the caller.
     */
    override fun clearReceipts(): io.reactivex.Completable {
        return dao.clearAll()
    }

    override fun saveReceipt(id: String): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction { dao.deleteById(id) }
    }

    override fun findReceipt(id: String): Maybe<DomainReceipt> {
        return dao.findById(id)
            .map { toDomainReceipt(it) }
    }

    override fun loadReceipt(shiftId: String): Single<List<DomainReceipt>> {
        return dao.findAllByShiftId(shiftId)
            .subscribeOn(Schedulers.io())
            .map { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * Every entity in the emitted list is mapped; with no scheduler set, the query runs where the
     * caller subscribes.
     */
    override fun findReceiptStatus(relatedReceiptId: String): Maybe<List<DomainReceipt>> {
        return dao.findByRelatedReceiptId(relatedReceiptId)
            .map { list -> list.map { toDomainReceipt(it) } }
    }

    override fun storeReceipt(receiptEntity: DomainReceipt): io.reactivex.Completable {
        // The insert happens only once the returned Completable is subscribed, because fromAction
        // defers it.
        return io.reactivex.Completable.fromAction { dao.insert(receiptEntity.toEntityModel()) }
    }

    override fun updateReceiptStatus(receiptId: String, receiptStatus: ReceiptStatus): io.reactivex.Completable {
        // If no receipt has this id, the Maybe is empty and flatMapCompletable completes without
        // writing anything.
        return dao.findById(receiptId)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                io.reactivex.Completable.fromAction {
                    // The copy passes every existing field positionally and puts receiptStatus in
                    // the status slot, so adding or reordering entity fields means editing this
                    // call.
                    dao.update(it.copy(it.receiptId, it.cashierName, it.shiftId, it.type, it.serial, receiptStatus, it.header, it.footer, it.delivery, it.goods, it.payments, it.discounts, it.fiscalCode, it.fiscalDate, it.orderId, it.relatedReceiptId, it.isRounding, it.controlNumber))
                }
            }
    }

    /**
     * The mapping to DomainReceipt runs only when a row with this fiscal code is found; otherwise
     * the Maybe completes empty.
     */
    override fun findReceiptForShift(code: String): Maybe<DomainReceipt> {
        return dao.findByFiscalCode(code)
            .subscribeOn(Schedulers.io())
            .map { toDomainReceipt(it) }
    }

}
