package com.fennerex.application.domain.managers.network

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import authorization.AuthorizationProvider
import codes.OfflineCode
import com.fennerex.application.domain.models.receipt.offline.OfflineReceiptState
import datamanagers.PropertiesDataManager
import datamanagers.ShiftDataManager
import ii.o_2
import ii.v_2
import ii.z_2
import logging.Logger
import offlinereceipts.OfflineReceipt
import offlinereceipts.OfflineRequestModel
import offlineshifts.OfflineShift
import receipts.OfflineReceiptsDataManager
import repositories.OfflineCodesRepository
import repositories.OfflineShiftRepository
import schedulers.SchedulersProvider
import servicereceipts.OfflineSelsaBex
import shifts.ShiftState
import workers.ChildWorkerFactory

class SendOfflineReceiptsWorker(
    context: Context,
    params: WorkerParameters,
    private val offlineReceiptsDataManager: OfflineReceiptsDataManager,
    private val rensaTroRepository: OfflineCodesRepository,
    private val shiftDataManager: ShiftDataManager,
    private val offlineShiftRepository: OfflineShiftRepository,
    private val authorizationProvider: AuthorizationProvider,
    private val schedulersProvider: SchedulersProvider,
    private val propertiesDataManager: PropertiesDataManager
) : RxWorker(context, params) {

    /**
     * Lives only on this instance; the factory below builds a new worker on each call, so each run
     * starts with false. It is set true at the start and reset by the error and completion
     * handlers.
     */
    private var isSyncing: Boolean = false

    override fun createWork(): v_2<Result> {
        // Throws if no user is signed in, before any handler is attached, so isSyncing stays
        // unchanged and nothing is posted.
        val userId = authorizationProvider.getUserId()!!

        // A run is refused only when this instance is still marked syncing and all three checks
        // return true.
        if (isSyncing &&
            offlineReceiptsDataManager.checkOfflineReceipts() &&
            offlineReceiptsDataManager.checkOfflineServiceReceipts(userId) &&
            offlineShiftRepository.checkOfflineShifts(userId)
        ) {
            return v_2.d { Result.failure() }
        }

        isSyncing = true

        // A missing license key is passed on as an empty string to both the offline and online
        // calls.
        val licenseKey = propertiesDataManager.getLicenseKey() ?: ""

        Logger.log("SendOfflineReceiptsManager start work")

        // The order matters: the current offline code is removed, then offline mode is entered
        // from a computed date, then records are posted only if that step reported true, then the
        // register goes back online.
        return rensaTroRepository.getOfflineCode(userId)
            .m { offlineCode -> handleOfflineCode(offlineCode, userId) }
            .m { fiscalCode -> postAllOfflineRecords(licenseKey, userId, fiscalCode) }
            .m { postReceiptsResult -> postReceiptsIfAllowed(licenseKey, userId, postReceiptsResult) }
            .m { _ -> goToOnlineStep(licenseKey) }
            .m { isOnline -> buildSuccessResult(isOnline) }
            .u(schedulersProvider.io())
            .r { e -> onPostError(licenseKey, e) }
            .h { e -> logPostError(licenseKey, e) }
            .g { onPostComplete(licenseKey) }
    }

    private fun postAllOfflineRecords(
        licenseKey: String,
        userId: String,
        fiscalCode: String
    ): z_2<Boolean> {
        Logger.log("SendOfflineReceiptsManager goToOfflineSingle flatMap start")

        val records = getOfflineRecords(userId).c()
        // Offline mode starts one second before the oldest pending record
        val lastDate = when {
            // With nothing pending, the stored last sync date is used instead; a negative value
            // there also falls back to the current time.
            records.isEmpty() -> propertiesDataManager.getLastSyncDate()
            else -> {
                // Records are sorted by ascending date with null dates first, so last() holds the
                // latest date. A null date gives -1, then -1001, which falls back to the current
                // time below. Example: a latest date of 5_000 gives 4_000.
                val lastRecordDate = records.last().date?.time ?: -1L
                lastRecordDate - 1000
            }

        }
        // Any negative value means no usable date was found.
        val date = if (lastDate < 0) System.currentTimeMillis() else lastDate
        return v_2.o(fetchOfflineReceiptsSince(date, licenseKey, fiscalCode).c())
    }

    private fun postReceiptsIfAllowed(
        licenseKey: String,
        userId: String,
        postReceiptsResult: Boolean
    ): z_2<Result> {
        Logger.log("SendOfflineReceiptsManager postReceipts start")
        return if (postReceiptsResult) {
            postReceiptsAndShifts(licenseKey, userId)
        } else {
            v_2.o(Result.failure())
        }
    }

    private fun goToOnlineStep(licenseKey: String): z_2<Boolean> {
        Logger.log("SendOfflineReceiptsManager goToOnlineSingle flatMap")
        return goToOnline(licenseKey)
    }

    private fun buildSuccessResult(isOnline: Boolean): z_2<Result> {
        Logger.log("SendOfflineReceiptsManager goToOnlineSingle start")
        // Callers read the online flag under the key "result".
        return v_2.o(
            Result.success(
                Data.Builder()
                    .put("result", isOnline)
                    .build()
            )
        )
    }

    private fun onPostError(licenseKey: String, e: Throwable): z_2<out Result> {
        Logger.log("SendOfflineReceiptsManager onErrorResumeNext start")
        Logger.logError(e)
        val isOnline = goToOnline(licenseKey).c()
        isSyncing = false
        return v_2.o(Result.failure())
    }

    private fun logPostError(licenseKey: String, e: Throwable) {
        Logger.logError(e)
        goToOnline(licenseKey)
        isSyncing = false
    }

    private fun onPostComplete(licenseKey: String) {
        goToOnline(licenseKey)
        isSyncing = false
        Result.success()
    }

    private fun handleOfflineCode(
        offlineCode: OfflineCode,
        userId: String
    ): z_2<String> {
        // Set again here because this runs only once the offline code has arrived.
        isSyncing = true
        Logger.log("SendOfflineReceiptsManager offlineCode $offlineCode")
        return removeFiscalCode(offlineCode.fiscalCode, userId)
    }

    private fun getOfflineRecords(userId: String): v_2<List<OfflineRequestModel>> {
        return offlineReceiptsDataManager
            .getOfflineReceipts()
            .m { receipts -> getShiftRecords(userId, receipts) }
            .m { receipts -> getReceiptRecords(userId, receipts) }
    }

    private fun getReceiptRecords(
        userId: String,
        receipts: List<OfflineRequestModel>
    ) : v_2<List<OfflineRequestModel>> {
        return offlineReceiptsDataManager
            .getOfflineServiceReceipts(userId)
            .p { offlineReceiptsList ->
                mergeAndSortReceipts(receipts, offlineReceiptsList)
            }
    }

    private fun getShiftRecords(
        userId: String,
        receipts: List<OfflineReceipt>
    ) : v_2<List<OfflineRequestModel>> {
        return offlineShiftRepository
            .getOfflineShifts(userId)
            .p { shiftsList ->
                mergeShiftRecords(receipts, shiftsList)
            }
    }

    private fun mergeAndSortReceipts(
        receipts: List<OfflineRequestModel>,
        offlineReceiptsList: List<OfflineSelsaBex>
    ): List<OfflineRequestModel> {
        return mutableListOf<OfflineRequestModel>().apply {
            addAll(receipts)
            addAll(offlineReceiptsList)
        }.apply {
            // compareValues sorts null dates before all others. Because this sort runs after
            // shifts and both kinds of receipts are merged, the whole list ends up in date order.
            if (this.size > 1) {
                sortWith { o1, o2 -> compareValues(o1.date, o2.date) }
            }
        }
    }

    private fun mergeShiftRecords(
        receipts: List<OfflineReceipt>,
        shiftsList: List<OfflineShift>
    ): List<OfflineRequestModel> {
        // Not sorted here; the order comes from mergeAndSortReceipts, which runs next.
        return mutableListOf<OfflineRequestModel>().apply {
            addAll(receipts)
            addAll(shiftsList)
        }
    }

    private fun fetchOfflineReceiptsSince(
        date: Long,
        licenseKey: String,
        fiscalCode: String,
    ): v_2<Boolean> {
        Logger.log("SendOfflineReceiptsManager goToOfflineSingle")
        return offlineReceiptsDataManager
            .goToOffline(date, licenseKey, fiscalCode)
            .e(v_2.d {
                Logger.log("SendOfflineReceiptsManager goToOfflineSingle onSuccess")
                it.c(true)
            })
    }

    private fun goToOnline(licenseKey: String): v_2<Boolean> {
        Logger.log("SendOfflineReceiptsManager goToOnlineSingle")
        return offlineReceiptsDataManager
            .goToOnline(licenseKey)
            .c {
                Logger.log("SendOfflineReceiptsManager goToOnlineSingle onSuccess")
                it.b()
            }.C(true)
    }

    private fun postReceiptsAndShifts(licenseKey: String, userId: String): v_2<Result> {
        Logger.log("postReceiptsAndShifts start")

        // Records are read again here, after offline mode was entered, and handled one by one in
        // date order. Any model that is neither a receipt nor a shift is cast to
        // OfflineSelsaBex and throws if it is some other type.
        return o_2.J(getOfflineRecords(userId).c())
            .C { item ->
                Logger.log("offlineRequestModel start $item")
                when (item) {
                    is OfflineReceipt -> processOfflineReceipt(item)
                    is OfflineShift -> processOfflineShift(licenseKey, item, userId)
                    else -> processOfflineSelsaBex(item as OfflineSelsaBex)
                }
            }.f0()
            .p { Result.success() }
            .r { e -> onPostReceiptsError(licenseKey, e) }
    }

    private fun onPostReceiptsError(
        licenseKey: String,
        e: Throwable
    ) : z_2<out Result> {
        val isOnline = goToOnline(licenseKey).c()
        return v_2.o(Result.failure())
    }

    private fun postSelsaBex(
        model: OfflineSelsaBex
    ) : z_2<OfflineSelsaBex> {
        Logger.log("postReceipts flatMapSingle $model")
        return offlineReceiptsDataManager.postOfflineSelsaBex(model)
    }

    private fun postReceipt(
        model: OfflineReceipt
    ): z_2<OfflineReceipt> {
        Logger.log("postReceipts flatMapSingle $model")
        return offlineReceiptsDataManager.postOfflineReceipt(model.receipt)
    }

    private fun postShift(
        licenseKey: String,
        model: OfflineShift
    ): z_2<OfflineShift> {
        Logger.log("sendOfflineShift flatMapSingle $model")
        // Only OPENED opens a shift; every other state is sent as a close.
        if (model.state == ShiftState.OPENED) {
            shiftDataManager.openShift(licenseKey, model).c()
        } else {
            shiftDataManager.closeShift(model).c()
        }
        return v_2.o(model)
    }

    private fun processOfflineReceipt(
        model: OfflineReceipt
    ): o_2<OfflineReceipt> {
        // Receipts in any state other than Pending or Error are skipped, so their code and stored
        // record are left in place.
        return o_2.L(model)
            .B { receipt ->
                receipt.state == OfflineReceiptState.Pending || receipt.state == OfflineReceiptState.Error
            }
            .G { receipt -> postReceipt(receipt) }
            .C { receipt ->
                Logger.log("flatMap removeOfflineCode")
                // The code is removed before the stored record, and both only after posting; the
                // record is the last thing dropped.
                removeReceiptOfflineCode(receipt)
            }
            .C { receipt ->
                Logger.log("flatMap removeOfflineReceipt")
                removeReceiptOfflineRecord(receipt)
            }
    }

    private fun processOfflineSelsaBex(
        model: OfflineSelsaBex
    ): o_2<OfflineSelsaBex> {
        return o_2.L(model)
            .G { receipt -> postSelsaBex(receipt) }
            .C { receipt ->
                Logger.log("flatMap removeOfflineCode")
                removeServiceOfflineCode(receipt, receipt.fiscalCode)
            }
            .C { receipt ->
                Logger.log("flatMap removeOfflineReceipt")
                removeServiceOfflineRecord(receipt)
            }
    }

    private fun processOfflineShift(
        licenseKey: String,
        model: OfflineShift,
        userId: String
    ): o_2<OfflineShift> {
        return o_2.L(model)
            .G { receipt -> postShift(licenseKey, receipt) }
            .C { correction ->
                Logger.log("flatMap removeOfflineCode")
                removeShiftOfflineCode(correction, correction.fiscalCode)
            }
            .C { correction ->
                Logger.log("flatMap removeOfflineShift")
                // Shifts are deleted by id under the given user, unlike receipts, which are
                // removed by model.
                removeShiftOfflineRecord(correction, userId)
            }
    }

    private fun removeReceiptOfflineCode(
        receipt: OfflineReceipt
    ): o_2<OfflineReceipt> {
        // Requires the posted receipt to carry a fiscal code; a null one throws.
        val code = receipt.receipt.fiscalCode!!
        // The user id is read again for each record instead of reusing the one from createWork.
        val userId = authorizationProvider.getUserId()!!
        return rensaTroRepository
            .removeOfflineCode(code, userId)
            .d(o_2.L(receipt))
    }

    private fun removeShiftOfflineCode(
        shift: OfflineShift,
        fiscalCode: String
    ): o_2<OfflineShift> {
        val userId = authorizationProvider.getUserId()!!
        return rensaTroRepository
            .removeOfflineCode(fiscalCode, userId)
            .d(o_2.L(shift))
    }

    private fun removeReceiptOfflineRecord(
        receipt: OfflineReceipt
    ): o_2<OfflineReceipt> {
        return offlineReceiptsDataManager
           .removeOfflineReceipt(receipt)
           .d(o_2.L(receipt))
    }

    private fun removeServiceOfflineCode(
        receipt: OfflineSelsaBex,
        fiscalCode: String
    ): o_2<OfflineSelsaBex> {
        val userId = authorizationProvider.getUserId()!!
        return rensaTroRepository
            .removeOfflineCode(fiscalCode, userId)
            .d(o_2.L(receipt))
    }

    private fun removeShiftOfflineRecord(
        shift: OfflineShift,
        userId: String
    ): o_2<OfflineShift> {
        return offlineShiftRepository
            .deleteOfflineShift(shift.id, userId)
            .d(o_2.L(shift))
    }

    private fun removeServiceOfflineRecord(
        receipt: OfflineSelsaBex
    ): o_2<OfflineSelsaBex> {
        return offlineReceiptsDataManager
            .removeOfflineSelsaBex(receipt)
            .d(o_2.L(receipt))
    }

    private fun removeFiscalCode(
        fiscalCode: String,
        userId: String
    ) : v_2<String> {
        Logger.log("SendOfflineReceiptsManager removeFiscalCode")
        return rensaTroRepository
            .removeOfflineCode(fiscalCode, userId)
            .u {
                // A failed removal is logged and turned into false, so it does not end the run.
                Logger.logError(it)
                false
            }
            .e(v_2.d {
                // The fiscal code is passed on whatever the removal returned, because the next
                // step needs it to enter offline mode.
                it.c(fiscalCode)
            })
    }

    /**
     * Each dependency is fetched from its provider on every createWorker call, not once per
     * factory.
     */
    class Factory(
        private val offlineReceiptsDataManagerProvider: vj.a_2<OfflineReceiptsDataManager>,
        private val rensaTroRepositoryProvider: vj.a_2<OfflineCodesRepository>,
        private val shiftDataManagerProvider: vj.a_2<ShiftDataManager>,
        private val offlineShiftRepositoryProvider: vj.a_2<OfflineShiftRepository>,
        private val authorizationProviderProvider: vj.a_2<AuthorizationProvider>,
        private val schedulersProviderProvider: vj.a_2<SchedulersProvider>,
        private val propertiesDataManagerProvider: vj.a_2<PropertiesDataManager>
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            val offlineReceiptsDataManager = offlineReceiptsDataManagerProvider.get()
            val rensaTroRepository = rensaTroRepositoryProvider.get()
            val shiftDataManager = shiftDataManagerProvider.get()
            val offlineShiftRepository = offlineShiftRepositoryProvider.get()
            val authorizationProvider = authorizationProviderProvider.get()
            val schedulersProvider = schedulersProviderProvider.get()
            val propertiesDataManager = propertiesDataManagerProvider.get()
            return SendOfflineReceiptsWorker(
                appContext,
                params,
                offlineReceiptsDataManager,
                rensaTroRepository,
                shiftDataManager,
                offlineShiftRepository,
                authorizationProvider,
                schedulersProvider,
                propertiesDataManager
            )
        }
    }
}
