package com.fennerex.application.data.database.rro.datasource

import app.offline.api.ReceiptsApi
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt
import com.fennerex.application.domain.models.receipt.offline.toEntityModel
import app.cashregister.data.ReceiptDao
import model.toDomainReceipt
import vo.a_2
import zn.k_2
import zn.u_2

class OfflineReceiptsDataSource(private val dao: ReceiptDao) : ReceiptsApi {

    override fun getAll(): u_2<List<DomainReceipt>> {
        return dao.getAll()
            .x(a_2.c())
            .q { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * Removes every stored receipt, not only those of one shift.
     */
    override fun clearReceipts(): zn.a_2 {
        return zn.a_2.r { dao.clearAll() }
    }

    override fun deleteById(id: String): zn.a_2 {
        return zn.a_2.r { dao.deleteById(id) }
    }

    override fun getById(id: String): k_2<DomainReceipt> {
        return dao.findById(id)
            .g { toDomainReceipt(it) }
    }

    override fun getAllForShift(shiftId: String): u_2<List<DomainReceipt>> {
        return dao.findAllByShiftId(shiftId)
            .x(a_2.c())
            .q { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * This returns a list because several receipts can point to the same related receipt id.
     */
    override fun getRelatedReceipt(relatedReceiptId: String): k_2<List<DomainReceipt>> {
        return dao.findByRelatedReceiptId(relatedReceiptId)
            .g { list -> list.map { toDomainReceipt(it) } }
    }

    /**
     * This is a plain insert with no existence check, unlike the product update path.
     */
    override fun storeReceipt(receiptEntity: DomainReceipt): zn.a_2 {
        return zn.a_2.r { dao.insert(receiptEntity.toEntityModel()) }
    }

    /**
     * Only the status changes. The stored row is copied with the new status and written back, so
     * all other fields stay as stored.
     */
    override fun updateById(receiptId: String, receiptStatus: ReceiptStatus): zn.a_2 {
        return dao.findById(receiptId)
            .i(a_2.c())
            .d {
                zn.a_2.r {
                    dao.update(it.copy(status = receiptStatus))
                }
            }
    }

    override fun getByFiscalCode(code: String): k_2<DomainReceipt> {
        return dao.findByFiscalCode(code)
            .i(a_2.c())
            .g { toDomainReceipt(it) }
    }

}
