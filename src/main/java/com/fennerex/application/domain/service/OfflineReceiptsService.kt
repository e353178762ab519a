/*
 * Uploads locally stored offline receipts, shifts and OfflineSelsaBex records as a JobScheduler
 * job, then closes the offline session. onStartJob subscribes to the Rx chain built by
 * startOfflineReceiptsUpdate, whose main path works in order. It loads the catalog fiscal code and
 * saves it back. It builds a date-sorted list of stored records and asks the server to go offline
 * from the earliest record's time. It polls the register until offline mode is reported, posts
 * each record in turn, and closes the shift. The jobRunning flag blocks overlapping runs, the
 * shared log buffer collects a trace reported through terminalErrorsManager, and offlineEmitter
 * links the polling loop's failure back to the Single waiting on it.
 */
package com.fennerex.application.domain.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent

import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.workDataOf

import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager
import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex
import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.offline.OfflineReceipt
import com.fennerex.application.domain.models.receipt.offline.OfflineReceiptState
import com.fennerex.application.domain.models.receipt.offline.OfflineRequestModel
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.common.exceptions.RequestException

import app.offline.api.OfflineShiftApi
import app.offline.api.ProductCatalogApi
import app.offline.api.ReportingApi

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import app.logging.Logger

import dagger.android.AndroidInjection

import app.common.util.SchedulersProvider

import com.fennerex.application.domain.managers.errors.logger.TerminalErrorsManager

class OfflineReceiptsService : JobService() {

  @Inject
  lateinit var profileDataManager: ProfileDataManager

  @Inject
  lateinit var terminalErrorsManager: TerminalErrorsManager

  @Inject
  lateinit var schedulersProvider: SchedulersProvider

  @Inject
  lateinit var offlineReceiptsDataManager: OfflineReceiptsDataManager

  @Inject
  lateinit var rensaTroRepository: ProductCatalogApi

  @Inject
  lateinit var shiftDataManager: ShiftDataManager

  @Inject
  lateinit var offlineShiftRepository: OfflineShiftApi

  @Inject
  lateinit var transactionsRepository: ReportingApi

  @Inject
  lateinit var authorizationProvider: AuthorizationProvider

  @Inject
  lateinit var propertiesDataManager: PropertiesDataManager

  @Inject
  lateinit var configurationDataManager: ConfigurationDataManager

  /**
   * Holds the top-level upload subscription; onStopJob clears it and onDestroy disposes it.
   */
  private val jobDisposables = CompositeDisposable()
  /**
   * Holds only the offline-polling loop; it is cleared and never disposed, so later runs in the
   * same instance can add to it again.
   */
  private val pingDisposables = CompositeDisposable()

  /**
   * Only appended to and never reset, so every report sent through terminalErrorsManager also
   * carries the trace of earlier runs in this service instance.
   */
  private val log = StringBuilder()
  private val coroutineScope = CoroutineScope(Dispatchers.IO)

  /**
   * Set true just before the network chain starts and false in finishJob and onStopJob; a start
   * while it is true ends at once with a failure result.
   */
  private var jobRunning = false
  private var jobParameters: JobParameters? = null
  /**
   * Emitter of the Single waiting for offline mode; the polling loop's error handler fails it with
   * tryOnError, which is ignored once that Single has already succeeded.
   */
  private var offlineEmitter: SingleEmitter<OfflineState>? = null
  /**
   * Set true when sendOfflineReceipt had to open a shift before re-posting a receipt; reset in
   * onCreate and at every job start.
   */
  private var shiftWasOpened = false

  init {
    Configuration.Builder()
      .setJobSchedulerJobIdRange(0, 1000)
      .build()
  }

  override fun onCreate() {
    super.onCreate()
    shiftWasOpened = false
    AndroidInjection.inject(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    jobDisposables.dispose()
  }

  override fun onStartJob(params: JobParameters?): Boolean {
    Logger.debug("onStartJob")
    jobParameters = params
    shiftWasOpened = false
    // The subscriber only logs the outcome; broadcasts, flags and jobFinished are handled inside
    // the chain and its doFinally.
    val disposable = startOfflineReceiptsUpdate()
      .subscribeOn(schedulersProvider.io())
      .subscribe { result, err ->
        Logger.debug("result $result")
        Logger.debug("err $err")
      }
    jobDisposables.add(disposable)
    // Returning true tells JobScheduler the work goes on asynchronously, so each path must end the
    // job itself through jobFinished.
    return true
  }

  override fun onStopJob(params: JobParameters?): Boolean {
    // clear rather than dispose keeps both containers usable if the job starts again in this
    // instance; returning true asks JobScheduler to reschedule.
    jobDisposables.clear()
    pingDisposables.clear()
    jobRunning = false
    return true
  }

  /**
   * Runs from doFinally whenever the main chain terminates, so it broadcasts the done event and
   * reports the accumulated log on success and on error alike.
   */
  private fun finishJob(userId: String) {
    this.jobRunning = false
    log.append("jobFinished\n || ")
    Intent().apply {
      action = "is_receipts_load_done"
      `package` = packageName
      putExtra("is_receipts_loaded_event", 1)
    }.also(::sendBroadcast)
    terminalErrorsManager.onMessage(log.toString())
    // false means JobScheduler does not reschedule this run.
    jobFinished(jobParameters, false)
    // If nothing remains pending, goToOnlineFor is called; otherwise the offline-mode flag is set
    // to true.
    if (isPendingReceiptsEmpty(userId)) {
      goToOnlineFor()
    } else {
      configurationDataManager.setOfflineMode(true)
    }
    pingDisposables.clear()
    ListenableWorker.Result.success()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun finishEmptyJob(it: SingleEmitter<ListenableWorker.Result>) {
    propertiesDataManager.offlineSessionStart = -1L
    configurationDataManager.setOfflineMode(false)
    ListenableWorker.Result.failure()
    Intent().apply {
      action = "is_receipts_load_done"
      `package` = packageName
      putExtra("is_receipts_loaded_event", 1)
    }.also(::sendBroadcast)
    jobFinished(jobParameters, false)
  }

  private fun startOfflineReceiptsUpdate(): Single<ListenableWorker.Result> {
    if (jobRunning) {
      jobFinished(jobParameters, false)
      return Single.just(ListenableWorker.Result.failure())
    }

    // With no current user the job ends at once, broadcasting the error text in the send-error
    // extra.
    val userId = authorizationProvider.getCurrentUserId() ?: run {
      Intent().apply {
        `package` = packageName
        action = "is_receipts_load_done"
        putExtra("is_receipts_send_error", "current user is empty")
      }.also { intent ->
        sendBroadcast(intent)
      }
      jobFinished(jobParameters, false)
      return Single.just(ListenableWorker.Result.failure())
    }

    log.append("startOfflineReceiptsUpdate for user==${userId}\n || ")
    if (isPendingReceiptsEmpty(userId)) {
      log.append("isPendingReceiptsEmpty for user==${userId}\n || ")
      return Single.create<ListenableWorker.Result>(::finishEmptyJob)
    }
    // The register info is only written to the log; a failed fetch is logged as a warning and
    // recorded as null.
    val cashRegister = try {
      profileDataManager.getCashRegisterFromServer()
        .subscribeOn(schedulersProvider.io())
        .blockingGet()
    } catch (e: Exception) {
      Logger.logWarningException(e)
      null
    }
    log.append("cashRegister==$cashRegister\n || ")
    // Set before the chain is built so that a second onStartJob during this run takes the
    // early-exit path above.
    jobRunning = true
    Logger.debug("SendOfflineReceiptsManager start work")
    return rensaTroRepository.loadProductCatalog(userId)
      .flatMap {
        Logger.debug("SendOfflineReceiptsManager offlineCode $it")
        // removeFiscalCode saves the code through saveProductCatalog and passes the fiscal code
        // on; a save error is logged and still fails the chain.
        removeFiscalCode(it.fiscalCode, userId)
      }.flatMap { fiscalCode ->
        Logger.debug("SendOfflineReceiptsManager goToOfflineSingle flatMap start")
        // The list holds receipts, shifts and service receipts sorted by date; first() throws on
        // an empty list, and that error reaches onErrorResumeNext below.
        val list = buildChainList(userId).blockingGet()!!
        // One second before the earliest record, e.g. a first record at 10,000 ms gives a session
        // start of 9,000 ms; a null first date gives null.
        val offlineSessionStartDate = list.first().date?.let { it.time - 1000 }
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
          timeZone = TimeZone.getTimeZone("UTC")
        }
        log.append("list size==${list.size}\nofflineSessionStartDate==${sdf.format(offlineSessionStartDate)}\n  || ")
        if (offlineSessionStartDate == null) {
          return@flatMap Single.error<OfflineState>(Throwable("no receipts to send"))
        }
        goToOfflineSingleFor(offlineSessionStartDate, fiscalCode)
      }.flatMap { state ->
        Logger.debug("SendOfflineReceiptsManager postReceipts start state==$state")
        // Default comes from the polling loop seeing offline mode and Offline from the server
        // reporting it is already offline; any other state skips posting.
        if (state == OfflineState.Default || state == OfflineState.Offline) {
          postReceiptsFor(userId)
        } else Single.just(ListenableWorker.Result.failure())
      }.flatMap {
        Logger.debug("SendOfflineReceiptsManager goToOnlineSingle flatMap")
        // closeShift must complete before true is emitted; that true becomes the "result" entry of
        // the success data.
        goToOnlineFor()
      }.flatMap {
        Logger.debug("SendOfflineReceiptsManager goToOnlineSingle start")
        val data = workDataOf("result" to it)
        Single.just(ListenableWorker.Result.success(data))
      }.subscribeOn(schedulersProvider.io())
      .onErrorResumeNext { error: Throwable ->
        Logger.debug("SendOfflineReceiptsManager onErrorResumeNext start")
        Logger.logException(error)
        log.append("finally error==$error\n || ")
        Intent().apply {
          `package` = packageName
          action = "is_receipts_load_done"
          putExtra("is_receipts_send_error", error.message)
        }.also { intent ->
          sendBroadcast(intent)
        }
        Single.just(ListenableWorker.Result.failure())
      }.doOnError {
        log.append("error==$it\n || ")
        terminalErrorsManager.onMessage(log.toString())
        configurationDataManager.setOfflineMode(true)
      }.doFinally { finishJob(userId) }
  }

  /**
   * Clears the offline flag, then posts the fiscal time synchronously; blockingGet on the
   * Completable yields the error or null, and only a RequestException has its body inspected.
   */
  private fun goToOfflineSingleFor(sessionStart: Long, fiscalCode: String): Single<OfflineState> {
    Logger.debug("SendOfflineReceiptsManager goToOfflineSingle")
    configurationDataManager.setOfflineMode(false)
    log.append("goToOfflineSingle fiscalCode==${fiscalCode}\n ||")
    val error = offlineReceiptsDataManager.postFiscalTime(sessionStart, fiscalCode)
      .subscribeOn(schedulersProvider.io())
      .blockingGet() as? RequestException
    // errorBody().string() consumes the response body, so it can be read only once here.
    val errorBody = error?.response?.errorBody()?.string()
    log.append("goToOfflineSingle error==$errorBody\n || ")
    // The server's already-offline message means no polling is needed, and Offline is returned at
    // once.
    if (!errorBody.isNullOrEmpty() && errorBody.contains("Каса вже в режимі офлайн")) {
      return Single.just(OfflineState.Offline)
    }
    // This Single succeeds only once the ping loop sees offline mode. It errors only if the ping
    // loop fails, so otherwise the chain waits here until then.
    return Single.create { emitter ->
      offlineEmitter = emitter
      pingWhileCashNotInOffline(sessionStart, fiscalCode) {
        log.append("goToOfflineSingle success\n || ")
        emitter.onSuccess(OfflineState.Default)
      }
    }
  }

  // Pings the cash register until it reports offline mode; retries going offline after every few pings.
  private fun pingWhileCashNotInOffline(sessionStart: Long, fiscalCode: String, onOffline: () -> Unit) {
    // Counts polls since the last retry; it lives in this closure, so each call to this method
    // starts again from zero.
    var tryGoOfflineTimes = 0
    // repeat re-subscribes after each fetch-plus-5-second-delay, so the register is polled about
    // every five seconds plus request time until the loop is cleared.
    pingDisposables.add(
      profileDataManager.getCashRegisterFromServer()
        .delay(5000, TimeUnit.MILLISECONDS)
        .repeat()
        .subscribeOn(schedulersProvider.io())
        .map { remoteCashRegisterInfo ->
          Logger.debug("~~~ tryGoOfflineTimes==${++tryGoOfflineTimes}")
          if (remoteCashRegisterInfo.offlineMode == true) {
            Logger.debug("pingWhileCashNotInOffline remoteCashRegisterInfo==$remoteCashRegisterInfo")
            onOffline()
            // Clearing stops the current ping loop and keeps this CompositeDisposable usable for
            // later runs.
            pingDisposables.clear()
          }
          if (!(remoteCashRegisterInfo.offlineMode ?: false)) {
            // The counter is incremented before this check, so the retry fires on the sixth poll
            // that is not offline and resets the counter; the next retry comes six polls later, on
            // the twelfth.
            if (tryGoOfflineTimes > 5) {
              tryGoOfflineTimes = 0
              // The retry error is turned into a returned Throwable by blockingGet, so a failed
              // retry is logged but does not stop polling; the already-offline text is treated as
              // success.
              val goOfflineAgain = offlineReceiptsDataManager.postFiscalTime(sessionStart, fiscalCode)
                .onErrorResumeNext { error: Throwable ->
                  val errorBody = (error as? RequestException)?.response?.errorBody()?.string()
                  if (!errorBody.isNullOrEmpty() && errorBody.contains("Каса вже в режимі офлайн")) {
                    onOffline()
                    pingDisposables.clear()
                    Completable.complete()
                  } else {
                    Logger.logWarningException(error)
                    Completable.error(error)
                  }
                }.blockingGet()
              Logger.debug("goOfflineAgain==$goOfflineAgain")
            }
          }
        }
        .subscribe({ }, { error ->
          Logger.logWarningException(error)
          offlineEmitter?.tryOnError(error)
        })
    )
  }

  private fun goToOnlineFor(): Single<Boolean> {
    Logger.debug("SendOfflineReceiptsManager goToOnlineSingle")
    log.append("goToOnlineSingle\n || ")
    return offlineReceiptsDataManager.closeShift()
      .andThen(
        Single.create<Boolean> {
          Logger.debug("SendOfflineReceiptsManager goToOnlineSingle onSuccess")
          it.onSuccess(true)
        }
      )
  }

  /**
   * True only when no pending receipts exist, the user has no service receipts, and
   * isOfflineShiftOpen reports true for the user.
   */
  private fun isPendingReceiptsEmpty(userId: String): Boolean {
    return offlineReceiptsDataManager.isPendingReceiptsEmpty() &&
        offlineReceiptsDataManager.hasNoOfflineServiceReceipts(userId) &&
        offlineShiftRepository.isOfflineShiftOpen(userId)
  }

  private fun postReceiptsFor(userId: String): Single<ListenableWorker.Result> {
    Logger.debug("postReceiptsAndShifts start")
    // Records are reloaded from storage and sent one at a time in date order, each blocking until
    // done.
    val offlineRequestModels = buildChainList(userId).blockingGet()
    try {
      offlineRequestModels!!.forEach {
        log.append("sell offlineRequestModel start model==$it  || ")
        // Anything that is neither a receipt nor a shift is cast to OfflineSelsaBex. A
        // failed cast is caught below.
        val goToOnline = when (it) {
          is OfflineReceipt -> sendOfflineReceipt(it, userId).defaultIfEmpty(it)
          is DomainOfflineShift ->
            sendOfflineShift(it, userId)

          else ->
            sendOfflineSelsaBex(it as OfflineSelsaBex)
        }
          .blockingFirst()
          .let { result ->
            Single.just(result)
              .subscribeOn(schedulersProvider.io())
              .blockingGet()
          }
        log.append("result==$goToOnline || ")
      }
    } catch (e: Throwable) {
      Logger.logWarningException(e)
      terminalErrorsManager.onMessage(log.toString())
    }

    return Single.just(ListenableWorker.Result.success())
  }

  private fun sendOfflineReceipt(model: OfflineReceipt, userId: String): Observable<OfflineReceipt> {
    return Observable.just(model)
      .filter { it.state == OfflineReceiptState.Pending || it.state == OfflineReceiptState.Error }
      .flatMapSingle {
        Logger.debug("postReceipts flatMapSingle $it")
        offlineReceiptsDataManager.postOfflineReceipt(it.receipt)
      }
      .onErrorResumeNext { error: Throwable ->
        val errorBody = (error as? RequestException)?.response?.errorBody()?.string()
        log.append("send receipt error $errorBody || ")
        val throwableMessage = (error as? CompositeException)?.exceptions?.lastOrNull()?.message
        log.append("send receipt throwableMessage $throwableMessage || ")
        // && binds tighter than ||, so the text is checked in the HTTP error body or, separately,
        // in the last inner message of a CompositeException (the error body postOfflineReceipt throws after the
        // request's own error).
        if (!errorBody.isNullOrEmpty() && errorBody.contains("Змину не відкрито") ||
          !throwableMessage.isNullOrEmpty() && throwableMessage.contains("Змину не відкрито")
        ) {
          Logger.debug("shift closed, open shift at first...")
          // The current fiscal code is loaded so the new shift, given a random id, is opened under
          // it.
          val offlineCode = rensaTroRepository.loadProductCatalog(userId).blockingGet()
          val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
          }
          // The date is formatted in UTC and parsed back in the default zone, shifting it by the
          // device's offset; e.g. at UTC+2, a receipt at 12:00:01 local gives 10:00:00 UTC, parsed
          // as 10:00:00 local.
          val receiptFiscalDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .parse(sdf.format(Date((model.receipt.fiscalDate?.time ?: System.currentTimeMillis()) - 1_000)))
            ?: Date()
          shiftDataManager.sendOpenShift(
            shiftId = UUID.randomUUID().toString(),
            fiscalCode = offlineCode.fiscalCode,
            date = receiptFiscalDate
          ).blockingGet()
          shiftWasOpened = true
          // Errors from this second post are not caught here and fail the receipt.
          Observable.just(offlineReceiptsDataManager.postOfflineReceipt(model.receipt).blockingGet())
        } else {
          Observable.error<OfflineReceipt>(error)
        }
      }
      .flatMap {
        Logger.debug("flatMap removeOfflineCode")
        // Requires a non-null fiscal code on the receipt and a current user, because of the two !!
        // operators.
        removeReceiptOfflineCode(it)
      }
      .flatMap {
        Logger.debug("flatMap updateOfflineReceipt")
        // The status is set to Done first, then a report is saved for a copy with fiscalCode
        // cleared, using an empty user id when none is signed in.
        updateOfflineReceipt(it)
      }
  }

  private fun sendOfflineSelsaBex(model: OfflineSelsaBex): Observable<OfflineSelsaBex> {
    return Observable.just(model)
      .flatMapSingle {
        Logger.debug("postReceipts flatMapSingle $it")
        offlineReceiptsDataManager.postOfflineSelsaBex(it)
      }
      .flatMap {
        Logger.debug("flatMap removeOfflineReceipt")
        removeOfflineSelsaBex(it)
      }
  }

  private fun sendOfflineShift(model: DomainOfflineShift, userId: String): Observable<DomainOfflineShift> {
    return Observable.just(model)
      .flatMapSingle { offlineShift ->
        Logger.debug("sendOfflineShift flatMapSingle $offlineShift")
        // OPENED posts an open request and every other status posts a close request.
        when (offlineShift.status) {
          ShiftStatus.OPENED -> shiftDataManager.postOpenOfflineShift(offlineShift)
          else -> shiftDataManager.postCloseOfflineShift(offlineShift)
        }.onErrorResumeNext { error: Throwable ->
          Logger.logWarningException(error)
          val newOfflineShift = offlineShift.copy(
            fiscalId = rensaTroRepository.loadProductCatalog(userId)
              .subscribeOn(schedulersProvider.io())
              .blockingGet().fiscalCode
          )
          when (newOfflineShift.status) {
            ShiftStatus.OPENED -> shiftDataManager.postOpenOfflineShift(newOfflineShift)
            else -> shiftDataManager.postCloseOfflineShift(newOfflineShift)
          }
        }
          .flatMap { shift ->
            Logger.logException(
              transactionsRepository.saveShiftReport(shift, userId, ReceiptStatus.Done).blockingGet()
            )
            Single.just(shift)
          }
          .subscribeOn(schedulersProvider.io())
      }
      .flatMap { shift ->
        Logger.debug("flatMap removeOfflineCode")
        // Uses the fiscal id of the shift the server returned, falling back to the local model's
        // id.
        removeShiftOfflineCode(shift, shift.fiscalId ?: model.fiscalId)
      }
      .flatMap {
        Logger.debug("flatMap removeOfflineShift")
        removeOfflineShift(it.id, userId)
      }
      .flatMap { Observable.just(model) }
      .subscribeOn(schedulersProvider.io())
  }

  private fun removeFiscalCode(fiscalCode: String, userId: String): Single<String> {
    Logger.debug("SendOfflineReceiptsManager removeFiscalCode")
    return rensaTroRepository.saveProductCatalog(fiscalCode, userId)
      .onErrorComplete {
        Logger.logException(it)
        false
      }
      .andThen(
        Single.create<String> { emitter -> emitter.onSuccess(fiscalCode) }
      )
  }

  private fun updateOfflineReceipt(receiptOfflineReceipt: OfflineReceipt): Observable<OfflineReceipt> {
    val status = ReceiptStatus.Done
    return offlineReceiptsDataManager.updateReceiptStatus(receiptOfflineReceipt.receipt.id, status)
      .andThen(
        transactionsRepository.saveReceiptReport(
          receiptOfflineReceipt.receipt.copy(fiscalCode = null),
          authorizationProvider.getCurrentUserId() ?: "",
          status
        )
      )
      .andThen(Observable.just(receiptOfflineReceipt))
  }

  private fun buildChainList(userId: String): Single<List<OfflineRequestModel>> {
    // Receipts come first, shifts are appended, then service receipts are appended and the
    // combined list is sorted by date.
    return offlineReceiptsDataManager.getAllOfflineReceipts()
      .flatMap { getShiftsFor(userId, it) }
      .flatMap { getServiceReceiptsFor(userId, it) }
  }

  private fun getServiceReceiptsFor(
    userId: String,
    receipts: List<OfflineRequestModel>
  ): Single<List<OfflineRequestModel>> {
    return offlineReceiptsDataManager.getOfflineServiceReceipts(userId)
      .map<List<OfflineRequestModel>> { offlineReceiptsList ->
        val list = mutableListOf<OfflineRequestModel>()
        list.addAll(receipts)
        list.addAll(offlineReceiptsList)
        // sortBy is stable and places null dates first, so a record without a date becomes first()
        // in startOfflineReceiptsUpdate.
        list.sortBy { it.date }
        list
      }
  }

  private fun getShiftsFor(
    userId: String,
    receipts: List<OfflineRequestModel>
  ): Single<List<OfflineRequestModel>> {
    return offlineShiftRepository.loadOfflineShift(userId)
      .map<List<OfflineRequestModel>> { shiftsList ->
        val list = ArrayList<OfflineRequestModel>()
        list.addAll(receipts)
        list.addAll(shiftsList)
        list
      }
  }

  /**
   * Calls saveOfflineSelsaBex and re-emits the same item only after it completes, so a storage
   * error fails the send.
   */
  private fun removeOfflineSelsaBex(it: OfflineSelsaBex): Observable<OfflineSelsaBex> {
    return offlineReceiptsDataManager.saveOfflineSelsaBex(it)
      .andThen(Observable.just(it))
  }

  private fun removeOfflineShift(shiftId: String, userId: String): Observable<String> {
    // Completes the shift update in storage, then emits its id.
    return offlineShiftRepository.updateOfflineShift(shiftId, userId)
      .andThen(Observable.just(shiftId))
  }

  private fun removeShiftOfflineCode(shift: Shift, fiscalCode: String): Observable<Shift> {
    return rensaTroRepository
      .saveProductCatalog(fiscalCode, authorizationProvider.getCurrentUserId()!!)
      .andThen(Observable.just(shift))
  }

  private fun removeReceiptOfflineCode(receiptOfflineReceipt: OfflineReceipt): Observable<OfflineReceipt> {
    return rensaTroRepository
      .saveProductCatalog(
        receiptOfflineReceipt.receipt.fiscalCode!!,
        authorizationProvider.getCurrentUserId()!!
      )
      .andThen(Observable.just(receiptOfflineReceipt))
  }

  /**
   * Of these states, only Offline and Default are produced in this class, both by
   * goToOfflineSingleFor.
   */
  enum class OfflineState {
    Offline, Default, Error
  }

  companion object
}
