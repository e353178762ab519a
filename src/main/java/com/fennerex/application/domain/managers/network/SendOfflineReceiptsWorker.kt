/*
 * Background worker that sends locally stored offline records to the server. It reads the user's
 * offline code and removes it to get a fiscal code, then switches offlineReceiptsDataManager into
 * offline mode from a date based on the stored records. Next it posts the stored records in date
 * order and finally switches back to online mode. Records come from three stores (receipts, shifts
 * for the user, and the user's OfflineSelsaBex service receipts) and are merged into one
 * date-sorted list, which is read once to choose the offline date and again for posting. The
 * isSyncing flag is shared state: it is set when work starts and cleared by the outer error and
 * completion handlers.
 */
package com.fennerex.application.domain.managers.network

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.offline.OfflineCode
import com.fennerex.application.domain.models.receipt.offline.OfflineReceiptState
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.ShiftDataManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import app.logging.Logger
import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt
import com.fennerex.application.domain.models.receipt.offline.OfflineRequestModel
import offlineshifts.OfflineShift
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager
import repositories.OfflineCodesRepository
import repositories.OfflineShiftRepository
import app.common.util.SchedulersProvider
import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex
import shifts.ShiftState
import workers.ChildWorkerFactory

/**
 * Built by Factory with every collaborator injected, so each instance has its own isSyncing flag.
 */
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
     * Set true in createWork and again in handleOfflineCode; set false in onPostError,
     * logPostError and onPostComplete. The guard in createWork reads it only together with the
     * three store checks.
     */
    private var isSyncing: Boolean = false

    override fun createWork(): Single<Result> {
        // The user id is required by every store query below; if getUserId returns null, the !!
        // throws NullPointerException before any step starts.
        val userId = authorizationProvider.getUserId()!!

        // The early return needs all four conditions at once: a sync already marked as running and
        // each of the three store checks returning true. If any one is false, work proceeds.
        if (isSyncing &&
            offlineReceiptsDataManager.checkOfflineReceipts() &&
            offlineReceiptsDataManager.checkOfflineServiceReceipts(userId) &&
            offlineShiftRepository.checkOfflineShifts(userId)
        ) {
            return Single.create { Result.failure() }
        }

        isSyncing = true

        // A missing license key becomes an empty string, and that same value is passed to
        // goToOffline, goToOnline and openShift.
        val licenseKey = propertiesDataManager.licenseKey ?: ""

        Logger.debug("SendOfflineReceiptsManager start work")

        // Steps in order: fetch the offline code for the user, remove it and carry on with its
        // fiscal code, enter offline mode, post records only if that step gave true, return
        // online, then wrap the online flag in the success data. schedulersProvider.io() is
        // applied after these steps. The two error lambdas both call goToOnline and clear
        // isSyncing, and the last lambda does the same on completion.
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

    /**
     * Picks the date passed to goToOffline and reports the Boolean that fetchOfflineReceiptsSince
     * produces.
     */
    private fun postAllOfflineRecords(
        licenseKey: String,
        userId: String,
        fiscalCode: String
    ): SingleSource<Boolean> {
        Logger.debug("SendOfflineReceiptsManager goToOfflineSingle flatMap start")

        // The list is merged and sorted ascending by date in mergeAndSortReceipts, so last() holds
        // the latest date, not the oldest.
        val records = getOfflineRecords(userId).c()
        // Offline mode starts one second before the oldest pending record
        val lastDate = when {
            records.isEmpty() -> propertiesDataManager.getLastSyncDate()
            else -> {
                // A null date on the last record gives -1, so lastDate becomes -1001, which is
                // negative and falls back to the current time below.
                val lastRecordDate = records.last().date?.time ?: -1L
                // Example: a last record dated 5000 ms gives 4000 ms, one second earlier.
                lastRecordDate - 1000
            }

        }
        // Any negative value, whether from a null record date or from a negative stored last sync
        // date, is replaced by System.currentTimeMillis().
        val date = if (lastDate < 0) System.currentTimeMillis() else lastDate
        return Single.just(fetchOfflineReceiptsSince(date, licenseKey, fiscalCode).c())
    }

    /**
     * The Boolean comes from the offline step. Only true leads to posting; false yields
     * Result.failure() without touching any store.
     */
    private fun postReceiptsIfAllowed(
        licenseKey: String,
        userId: String,
        postReceiptsResult: Boolean
    ): SingleSource<Result> {
        Logger.debug("SendOfflineReceiptsManager postReceipts start")
        return if (postReceiptsResult) {
            postReceiptsAndShifts(licenseKey, userId)
        } else {
            Single.just(Result.failure())
        }
    }

    private fun goToOnlineStep(licenseKey: String): SingleSource<Boolean> {
        Logger.debug("SendOfflineReceiptsManager goToOnlineSingle flatMap")
        return goToOnline(licenseKey)
    }

    /**
     * The Boolean from goToOnline is stored under the key "result" in the output Data of the
     * successful Result.
     */
    private fun buildSuccessResult(isOnline: Boolean): SingleSource<Result> {
        Logger.debug("SendOfflineReceiptsManager goToOnlineSingle start")
        return Single.just(
            Result.success(
                Data.Builder()
                    .put("result", isOnline)
                    .build()
            )
        )
    }

    /**
     * Logs the error, calls goToOnline and takes its value, clears isSyncing, and yields
     * Result.failure() in place of the error.
     */
    private fun onPostError(licenseKey: String, e: Throwable): SingleSource<out Result> {
        Logger.debug("SendOfflineReceiptsManager onErrorResumeNext start")
        Logger.logException(e)
        val isOnline = goToOnline(licenseKey).c()
        isSyncing = false
        return Single.just(Result.failure())
    }

    /**
     * Logs the error again, calls goToOnline, and clears isSyncing so that a later run is not
     * blocked by the guard in createWork.
     */
    private fun logPostError(licenseKey: String, e: Throwable) {
        Logger.logException(e)
        goToOnline(licenseKey)
        isSyncing = false
    }

    /**
     * Completion path: calls goToOnline and clears isSyncing, the same as the error paths.
     */
    private fun onPostComplete(licenseKey: String) {
        goToOnline(licenseKey)
        isSyncing = false
        Result.success()
    }

    /**
     * Marks the sync as running before anything is posted. The fiscal code of the fetched
     * OfflineCode is passed on to removeFiscalCode, whose String result becomes fiscalCode in
     * postAllOfflineRecords.
     */
    private fun handleOfflineCode(
        offlineCode: OfflineCode,
        userId: String
    ): SingleSource<String> {
        isSyncing = true
        Logger.debug("SendOfflineReceiptsManager offlineCode $offlineCode")
        return removeFiscalCode(offlineCode.fiscalCode, userId)
    }

    /**
     * Combines the three stores in two steps: receipts plus the user's shifts (unsorted), then the
     * user's service receipts appended and the whole list sorted by date.
     */
    private fun getOfflineRecords(userId: String): Single<List<OfflineRequestModel>> {
        return offlineReceiptsDataManager
            .getOfflineReceipts()
            .m { receipts -> getShiftRecords(userId, receipts) }
            .m { receipts -> getReceiptRecords(userId, receipts) }
    }

    private fun getReceiptRecords(
        userId: String,
        receipts: List<OfflineRequestModel>
    ) : Single<List<OfflineRequestModel>> {
        return offlineReceiptsDataManager
            .getOfflineServiceReceipts(userId)
            .p { offlineReceiptsList ->
                mergeAndSortReceipts(receipts, offlineReceiptsList)
            }
    }

    private fun getShiftRecords(
        userId: String,
        receipts: List<OfflineReceipt>
    ) : Single<List<OfflineRequestModel>> {
        return offlineShiftRepository
            .getOfflineShifts(userId)
            .p { shiftsList ->
                mergeShiftRecords(receipts, shiftsList)
            }
    }

    /**
     * compareValues orders null dates before any real date. Kotlin's sortWith on a MutableList is
     * stable, so records with equal dates keep the order receipts, shifts, then service receipts.
     * Example: dates [3, null, 1] sort to [null, 1, 3].
     */
    private fun mergeAndSortReceipts(
        receipts: List<OfflineRequestModel>,
        offlineReceiptsList: List<OfflineSelsaBex>
    ): List<OfflineRequestModel> {
        return mutableListOf<OfflineRequestModel>().apply {
            addAll(receipts)
            addAll(offlineReceiptsList)
        }.apply {
            // With zero or one element the list is already in order, so sorting is skipped.
            if (this.size > 1) {
                sortWith { o1, o2 -> compareValues(o1.date, o2.date) }
            }
        }
    }

    /**
     * No sorting here; mergeAndSortReceipts sorts the final list once the service receipts are
     * added.
     */
    private fun mergeShiftRecords(
        receipts: List<OfflineReceipt>,
        shiftsList: List<OfflineShift>
    ): List<OfflineRequestModel> {
        return mutableListOf<OfflineRequestModel>().apply {
            addAll(receipts)
            addAll(shiftsList)
        }
    }

    /**
     * Passes the date, license key and fiscal code to goToOffline. The Single.create after it logs
     * success and passes true to its emitter, so this step's Boolean is true whenever it
     * completes.
     */
    private fun fetchOfflineReceiptsSince(
        date: Long,
        licenseKey: String,
        fiscalCode: String,
    ): Single<Boolean> {
        Logger.debug("SendOfflineReceiptsManager goToOfflineSingle")
        return offlineReceiptsDataManager
            .goToOffline(date, licenseKey, fiscalCode)
            .e(Single.create {
                Logger.debug("SendOfflineReceiptsManager goToOfflineSingle onSuccess")
                it.c(true)
            })
    }

    /**
     * Asks the data manager to leave offline mode with the given license key. The lambda logs
     * success before the chain ends with true.
     */
    private fun goToOnline(licenseKey: String): Single<Boolean> {
        Logger.debug("SendOfflineReceiptsManager goToOnlineSingle")
        return offlineReceiptsDataManager
            .goToOnline(licenseKey)
            .c {
                Logger.debug("SendOfflineReceiptsManager goToOnlineSingle onSuccess")
                it.b()
            }.C(true)
    }

    /**
     * The record list is built again after offline mode was entered, so it reflects the stores at
     * posting time rather than the earlier date lookup. The lambda after processing maps to
     * Result.success(), and the error lambda hands off to onPostReceiptsError.
     */
    private fun postReceiptsAndShifts(licenseKey: String, userId: String): Single<Result> {
        Logger.debug("postReceiptsAndShifts start")

        // Records are read again here, after offline mode was entered, and handled one by one in
        // date order. Any model that is neither a receipt nor a shift is cast to
        // OfflineSelsaBex and throws if it is some other type.
        return Observable.fromIterable(getOfflineRecords(userId).c())
            .C { item ->
                Logger.debug("offlineRequestModel start $item")
                when (item) {
                    is OfflineReceipt -> processOfflineReceipt(item)
                    is OfflineShift -> processOfflineShift(licenseKey, item, userId)
                    else -> processOfflineSelsaBex(item as OfflineSelsaBex)
                }
            }.f0()
            .p { Result.success() }
            .r { e -> onPostReceiptsError(licenseKey, e) }
    }

    /**
     * Returns to online mode and yields Result.failure(). Unlike onPostError, it does not touch
     * isSyncing.
     */
    private fun onPostReceiptsError(
        licenseKey: String,
        e: Throwable
    ) : SingleSource<out Result> {
        val isOnline = goToOnline(licenseKey).c()
        return Single.just(Result.failure())
    }

    private fun postSelsaBex(
        model: OfflineSelsaBex
    ) : SingleSource<OfflineSelsaBex> {
        Logger.debug("postReceipts flatMapSingle $model")
        return offlineReceiptsDataManager.postOfflineSelsaBex(model)
    }

    private fun postReceipt(
        model: OfflineReceipt
    ): SingleSource<OfflineReceipt> {
        Logger.debug("postReceipts flatMapSingle $model")
        return offlineReceiptsDataManager.postOfflineReceipt(model.receipt)
    }

    /**
     * An OPENED shift is sent through openShift with the license key; every other state goes to
     * closeShift. The same model is returned either way, so the next steps can remove its code and
     * record.
     */
    private fun postShift(
        licenseKey: String,
        model: OfflineShift
    ): SingleSource<OfflineShift> {
        Logger.debug("sendOfflineShift flatMapSingle $model")
        if (model.state == ShiftState.OPENED) {
            shiftDataManager.openShift(licenseKey, model).c()
        } else {
            shiftDataManager.closeShift(model).c()
        }
        return Single.just(model)
    }

    /**
     * The predicate is true only for Pending or Error receipts. The steps run in order: post the
     * inner receipt, remove its fiscal code, then delete the stored offline receipt.
     */
    private fun processOfflineReceipt(
        model: OfflineReceipt
    ): Observable<OfflineReceipt> {
        return Observable.just(model)
            .B { receipt ->
                receipt.state == OfflineReceiptState.Pending || receipt.state == OfflineReceiptState.Error
            }
            .G { receipt -> postReceipt(receipt) }
            .C { receipt ->
                Logger.debug("flatMap removeOfflineCode")
                // Takes the fiscal code from the nested receipt, not from the OfflineReceipt
                // wrapper.
                removeReceiptOfflineCode(receipt)
            }
            .C { receipt ->
                Logger.debug("flatMap removeOfflineReceipt")
                removeReceiptOfflineRecord(receipt)
            }
    }

    /**
     * Same post, remove-code, delete-record order as for receipts, but with no state test, and the
     * fiscal code is read from the OfflineSelsaBex itself.
     */
    private fun processOfflineSelsaBex(
        model: OfflineSelsaBex
    ): Observable<OfflineSelsaBex> {
        return Observable.just(model)
            .G { receipt -> postSelsaBex(receipt) }
            .C { receipt ->
                Logger.debug("flatMap removeOfflineCode")
                removeServiceOfflineCode(receipt, receipt.fiscalCode)
            }
            .C { receipt ->
                Logger.debug("flatMap removeOfflineReceipt")
                removeServiceOfflineRecord(receipt)
            }
    }

    /**
     * Shift records follow the same order. The user id given to the worker is reused for deleting
     * the stored shift.
     */
    private fun processOfflineShift(
        licenseKey: String,
        model: OfflineShift,
        userId: String
    ): Observable<OfflineShift> {
        return Observable.just(model)
            .G { receipt -> postShift(licenseKey, receipt) }
            .C { correction ->
                Logger.debug("flatMap removeOfflineCode")
                removeShiftOfflineCode(correction, correction.fiscalCode)
            }
            .C { correction ->
                Logger.debug("flatMap removeOfflineShift")
                removeShiftOfflineRecord(correction, userId)
            }
    }

    /**
     * Throws NullPointerException if the nested receipt has no fiscal code or if getUserId returns
     * null. The user id is read again here rather than passed in.
     */
    private fun removeReceiptOfflineCode(
        receipt: OfflineReceipt
    ): Observable<OfflineReceipt> {
        val code = receipt.receipt.fiscalCode!!
        val userId = authorizationProvider.getUserId()!!
        return rensaTroRepository
            .removeOfflineCode(code, userId)
            .d(Observable.just(receipt))
    }

    private fun removeShiftOfflineCode(
        shift: OfflineShift,
        fiscalCode: String
    ): Observable<OfflineShift> {
        val userId = authorizationProvider.getUserId()!!
        return rensaTroRepository
            .removeOfflineCode(fiscalCode, userId)
            .d(Observable.just(shift))
    }

    /**
     * Deletes the stored receipt and then hands the same receipt on, which is what
     * processOfflineReceipt yields for this item.
     */
    private fun removeReceiptOfflineRecord(
        receipt: OfflineReceipt
    ): Observable<OfflineReceipt> {
        return offlineReceiptsDataManager
           .removeOfflineReceipt(receipt)
           .d(Observable.just(receipt))
    }

    private fun removeServiceOfflineCode(
        receipt: OfflineSelsaBex,
        fiscalCode: String
    ): Observable<OfflineSelsaBex> {
        val userId = authorizationProvider.getUserId()!!
        return rensaTroRepository
            .removeOfflineCode(fiscalCode, userId)
            .d(Observable.just(receipt))
    }

    /**
     * Deletes the stored shift by its id for this user, then hands the same shift on.
     */
    private fun removeShiftOfflineRecord(
        shift: OfflineShift,
        userId: String
    ): Observable<OfflineShift> {
        return offlineShiftRepository
            .deleteOfflineShift(shift.id, userId)
            .d(Observable.just(shift))
    }

    private fun removeServiceOfflineRecord(
        receipt: OfflineSelsaBex
    ): Observable<OfflineSelsaBex> {
        return offlineReceiptsDataManager
            .removeOfflineSelsaBex(receipt)
            .d(Observable.just(receipt))
    }

    /**
     * Errors from removing the code are logged and replaced by false in the error lambda. The
     * Single.create that follows supplies the input fiscal code, so the next step receives the
     * code it started with.
     */
    private fun removeFiscalCode(
        fiscalCode: String,
        userId: String
    ) : Single<String> {
        Logger.debug("SendOfflineReceiptsManager removeFiscalCode")
        return rensaTroRepository
            .removeOfflineCode(fiscalCode, userId)
            .u {
                Logger.logException(it)
                false
            }
            .e(Single.create {
                it.c(fiscalCode)
            })
    }

    /**
     * Resolves every dependency through its javax.inject.Provider each time createWorker runs,
     * then passes them to the worker constructor in the same order as they are declared.
     */
    class Factory(
        private val offlineReceiptsDataManagerProvider: javax.inject.Provider<OfflineReceiptsDataManager>,
        private val rensaTroRepositoryProvider: javax.inject.Provider<OfflineCodesRepository>,
        private val shiftDataManagerProvider: javax.inject.Provider<ShiftDataManager>,
        private val offlineShiftRepositoryProvider: javax.inject.Provider<OfflineShiftRepository>,
        private val authorizationProviderProvider: javax.inject.Provider<AuthorizationProvider>,
        private val schedulersProviderProvider: javax.inject.Provider<SchedulersProvider>,
        private val propertiesDataManagerProvider: javax.inject.Provider<PropertiesDataManager>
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
