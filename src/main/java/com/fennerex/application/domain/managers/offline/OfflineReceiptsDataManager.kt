/*
 * Manages the offline session and its receipts, sitting between local repositories and the server
 * API picked by apiResolver for each call. A shift is opened by reporting the session start, and
 * is closed only when no pending receipts are left. Ordinary and service receipts are sent one at
 * a time, with their fiscal dates shifted before sending. A failed send is either marked as saved
 * or written back so it is picked up again. Listing methods turn stored receipts into
 * OfflineReceipt values, and syncOfflineReceipts then wipes the local data in a fixed order.
 */
package com.fennerex.application.domain.managers.offline

import app.zalbevan.ApiSelector
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.offlinereport.toCommonReportModel
import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt
import com.fennerex.application.domain.models.receipt.offline.OfflineReceiptState
import com.fennerex.application.domain.models.receipt.offline.OfflineSelsaBexDraft
import com.fennerex.common.exceptions.RequestException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import app.logging.Logger
import app.domain.model.toReceipt
import app.offline.api.OfflineReportApi
import app.offline.api.OfflineShiftApi
import app.offline.api.ProductCatalogApi
import app.offline.api.ReceiptsApi
import app.offline.api.ReportingApi
import app.offline.api.ServiceReceiptsApi
import params.GoOfflineParams
import app.common.util.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.Single

class OfflineReceiptsDataManager(
    private val apiResolver: ApiSelector,
    private val receiptsRepository: ReceiptsApi,
    private val offlineSelsaBexRepository: ServiceReceiptsApi,
    private val offlineReportsRepository: OfflineReportApi,
    private val rensaTroRepository: ProductCatalogApi,
    private val shiftRepository: OfflineShiftApi,
    private val authorizationProvider: AuthorizationProvider,
    private val schedulersProvider: SchedulersProvider,
    private val propertiesDataManager: PropertiesDataManager,
    private val configurationDataManager: ConfigurationDataManager,
    private val transactionsRepository: ReportingApi,
) {

    /**
     * Turns every stored offline report for the user into the common report model and emits the
     * result as a read-only list.
     */
    fun getAllOfflineReports(userId: String) =
        offlineReportsRepository
            .loadOfflineReport(userId)
            .map { reports -> reports.map { report -> report.toCommonReportModel() } }
            .map { it.toList() }

    fun getOfflineServiceReceipts(userId: String) = offlineSelsaBexRepository.loadSelsaBex(userId)

    /**
     * Reports the offline session start to the server; for example, a start of 0 milliseconds is
     * sent as 1970-01-01T00:00:00Z together with the fiscal code.
     */
    fun postFiscalTime(
        offlineSessionStart: Long,
        fiscalCode: String,
    ): io.reactivex.Completable {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return apiResolver.selectApi().goOffline(GoOfflineParams(sdf.format(offlineSessionStart), fiscalCode))
    }

    /**
     * The pending check runs, and blocks, when closeShift is called, not when the returned
     * Completable is subscribed, so a later change to the receipts is not seen.
     */
    fun closeShift(): io.reactivex.Completable {
        return if (isPendingReceiptsEmpty()) {
            val shiftFinished = apiResolver.selectApi().goOnline()

            shiftFinished
                .doOnComplete {
                    // Sets the session start to -1 and turns offline mode off, but only in the
                    // callback on the shift-status result; a failed call leaves both untouched.
                    propertiesDataManager.offlineSessionStart = -1L
                    configurationDataManager.setOfflineMode(false)
                }
        } else {
            // Errors without asking the server to go online, so the session start and offline mode
            // stay as they are.
            io.reactivex.Completable.error(Throwable("pending receipts not empty"))
        }
    }

    /**
     * Blocks the calling thread until the repository answers; Created, OfflineCreated, Error and
     * missing statuses all count as pending, so only Done receipts are ignored.
     */
    fun isPendingReceiptsEmpty(): Boolean {
        return receiptsRepository.loadPendingReceipts()
            .map { it.filter { receipt -> receipt.status.isPending() } }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .blockingGet()
            .isEmpty()
    }

    /**
     * Blocks like isPendingReceiptsEmpty and is true when the user has no stored service receipts.
     */
    fun hasNoOfflineServiceReceipts(userId: String): Boolean =
        offlineSelsaBexRepository.loadSelsaBex(userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .blockingGet()
            .isEmpty()

    fun postOfflineReceipt(receipt: Receipt): Single<OfflineReceipt> {
        // The UTC wall-clock time of the fiscal date is read back as local time
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // A null fiscalDate throws here, before any request is built.
        val wrongDateFormat = sdf.format(receipt.fiscalDate!!)

        // This formatter keeps the default zone, so with a UTC+2 device a fiscal date of 12:00 UTC
        // is printed as 12:00 and parsed back as the instant 10:00 UTC.
        val correctDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        return apiResolver.selectApi()
            .printReceipt(
                receipt.copy(
                    _status = ReceiptStatus.Created,
                    fiscalDate = correctDateFormat.parse(wrongDateFormat),
                ),
            )
            .map { OfflineReceipt(it.copy(_status = ReceiptStatus.Done), OfflineReceiptState.Success) }
            .doOnError {
                Logger.logException(it)
                val message = (it as? RequestException)?.response?.errorBody()?.string()
                // Either server message means the receipt id is already known, so the stored
                // receipt is marked as saved instead of being treated as an error.
                if (message?.contains("was used before") == true ||
                    message?.contains("Вказаний id чеку вже існує") == true
                ) {
                    val tempReceipt = receiptsRepository.findReceipt(receipt.id).blockingGet()
                    Logger.logException(receiptsRepository.saveReceipt(tempReceipt.id).blockingGet())
                } else {
                    // Clearing the status makes isPending count the receipt as pending and the
                    // list methods map it to Pending, so it is offered for sending again with the
                    // current time as fiscal date.
                    val tempReceipt = receiptsRepository.findReceipt(receipt.id).blockingGet()
                        .copy(status = null, fiscalDate = Date())
                    val error = receiptsRepository.storeReceipt(tempReceipt).blockingGet()
                    // Records the failed attempt in the reports under the current user, or under
                    // an empty id if no user is known.
                    transactionsRepository.saveReceiptReport(
                        toReceipt(tempReceipt),
                        authorizationProvider.getCurrentUserId().orEmpty(),
                        ReceiptStatus.Error,
                    ).blockingGet()
                    Logger.debug("error receipt $error")
                }
                // Thrown from the error callback, so subscribers get it along with the original error
                throw Throwable(message)
            }
    }

    fun postOfflineSelsaBex(receipt: OfflineSelsaBex): Single<OfflineSelsaBex> {
        // The UTC wall-clock time of the fiscal date is read back as local time
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val wrongDateFormat = sdf.format(receipt.fiscalDate)

        val correctDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Falls back to the current time if parsing yields null.
        val receiptWithFormattedDate = receipt.copy(fiscalDate = correctDateFormat.parse(wrongDateFormat) ?: Date())
        // Only the payment goes to the server; the other fields stay local.
        return apiResolver.selectApi().createOfflineSelsaBex(OfflineSelsaBexDraft(receiptWithFormattedDate.payment))
            .map { savedReceipt ->
                Logger.logException(
                    transactionsRepository.saveReceiptReport(
                        savedReceipt,
                        authorizationProvider.getCurrentUserId().orEmpty(),
                        ReceiptStatus.Done,
                    ).subscribeOn(schedulersProvider.io()).blockingGet(),
                )
                // The report result is only logged, so a failed report write does not fail the
                // Single.
                savedReceipt
            }
            .map { receiptWithFormattedDate }
    }

    /**
     * Stores just the receipt id and user id.
     */
    fun saveOfflineSelsaBex(receipt: OfflineSelsaBex) =
        offlineSelsaBexRepository.saveSelsaBex(receipt.receiptId, receipt.userId)

    fun updateReceiptStatus(
        receiptId: String,
        status: ReceiptStatus,
    ) = receiptsRepository.updateReceiptStatus(receiptId, status)

    /**
     * Each clear starts after the previous one completes: shift, receipts, service receipts,
     * reports. An error stops the chain, leaving the later stores untouched.
     */
    fun syncOfflineReceipts(): io.reactivex.Completable {
        return shiftRepository.clearOfflineShift(authorizationProvider.getCurrentUserId().orEmpty())
            .andThen(receiptsRepository.clearReceipts())
            .andThen(offlineSelsaBexRepository.clearServiceReceipts())
            .andThen(transactionsRepository.clearOfflineReports())
    }

    /**
     * Every stored receipt appears exactly once, only reordered, because mapStatusToState yields
     * only Success, Error or Pending: for [Error A, Done B, Created C] the result is [B, C, A],
     * with errors last.
     */
    fun getAllOfflineReceipts() = receiptsRepository.loadPendingReceipts()
        .map { list ->
            list
                .map { domainReceipt ->
                    OfflineReceipt(
                        toReceipt(domainReceipt),
                        domainReceipt.status?.mapStatusToState() ?: OfflineReceiptState.Pending,
                    )
                }
                .filter { offlineReceipt ->
                    offlineReceipt.state == OfflineReceiptState.Pending ||
                        offlineReceipt.state == OfflineReceiptState.Success
                }
                .toMutableList()
                .apply {
                    addAll(
                        list
                            .map { domainReceipt ->
                                OfflineReceipt(
                                    toReceipt(domainReceipt),
                                    domainReceipt.status?.mapStatusToState() ?: OfflineReceiptState.Pending,
                                )
                            }
                            .filter { offlineReceipt -> offlineReceipt.state == OfflineReceiptState.Error },
                    )
                }
        }

    /**
     * Success receipts are left out. Pending ones come first, then Error ones; for Return receipts
     * the payment values are made positive, so -50 is sent as 50.
     */
    fun getAllOfflineReceiptsForFiscalize() = receiptsRepository.loadPendingReceipts()
        .map { list ->
            val offlineReceipts =
                list
                    .map { domainReceipt ->
                        val receipt =
                            if (domainReceipt.type == ReceiptType.Return) {
                                domainReceipt.copy(payments = domainReceipt.payments?.map { it.copy(value = abs(it.value)) })
                            } else {
                                domainReceipt
                            }
                        OfflineReceipt(
                            toReceipt(receipt),
                            domainReceipt.status?.mapStatusToState() ?: OfflineReceiptState.Pending,
                        )
                    }
            offlineReceipts
                .filter { it.state == OfflineReceiptState.Pending }
                .toMutableList()
                .apply {
                    val error: List<OfflineReceipt> =
                        offlineReceipts
                            .filter { offlineReceipt -> offlineReceipt.state == OfflineReceiptState.Error }
                    // Each error receipt gets the fiscal code from the current user's product
                    // catalog, loaded once per receipt and waited on before the list is returned.
                    if (error.isNotEmpty()) {
                        addAll(
                            Observable.fromIterable(error)
                                .subscribeOn(schedulersProvider.io())
                                .flatMap { offlineReceipt ->
                                    val fiscalCode =
                                        rensaTroRepository.loadProductCatalog(authorizationProvider.getCurrentUserId().orEmpty())
                                            .subscribeOn(schedulersProvider.io())
                                            .blockingGet()
                                            .fiscalCode
                                    Observable.just(
                                        OfflineReceipt(
                                            offlineReceipt.receipt.copy(fiscalCode = fiscalCode),
                                            offlineReceipt.state,
                                        ),
                                    )
                                }
                                .blockingIterable(),
                        )
                    }
                }
        }

    /**
     * Done maps to Success and Error maps to Error; every other status becomes Pending.
     */
    private fun ReceiptStatus.mapStatusToState() =
        when (this) {
            ReceiptStatus.Done -> OfflineReceiptState.Success
            ReceiptStatus.Error -> OfflineReceiptState.Error
            else -> OfflineReceiptState.Pending
        }

    /**
     * Used only by isPendingReceiptsEmpty; a null status counts as pending.
     */
    private fun ReceiptStatus?.isPending() = this == ReceiptStatus.OfflineCreated ||
        this == ReceiptStatus.Created ||
        this == ReceiptStatus.Error ||
        this == null
}
