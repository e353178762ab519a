/*
 * Fetches, opens and closes shifts through the API chosen by selectApi, and sends offline shifts
 * with their opening or closing time. closeShift, getActiveShift, getShift and openShift pass the
 * server's shift to persistShift, which saves it under the current user id in a fire-and-forget
 * subscription on the io scheduler. The offline calls return the server's shift without saving it.
 * getActiveShift also raises the stored shift serial number when the server's is higher, and turns
 * a missing shift into an empty ValueHolder.
 */
package com.fennerex.application.domain.managers

import api.ApiRepository
import app.zalbevan.ApiSelector
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift
import com.fennerex.application.domain.models.offlineshift.ShiftRequest
import com.fennerex.application.domain.models.shift.CloseShiftRequest
import com.fennerex.application.domain.models.shift.Shift
import error.ValueHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import app.offline.api.ShiftApi
import app.common.util.SchedulersProvider
import io.reactivex.Single

class ShiftDataManager(
    apiResolver: ApiSelector,
    private val propertiesDataManager: PropertiesDataManager,
    private val serialNumbersDataManager: OfflineSerialNumbersDataManager,
    private val shiftRepository: ShiftApi,
    private val authorizationProvider: AuthorizationProvider,
    private val schedulersProvider: SchedulersProvider
) : ApiRepository(apiResolver)  {

    /**
     * Saves shift via [ShiftApi] for the current user
     */
    private fun persistShift(shift: Shift) {
        // The save's outcome goes to RensaTroUpdateObserver, which only logs it. Nothing is
        // returned to the caller of persistShift.
        shiftRepository.saveShift(shift, authorizationProvider.getCurrentUserId().orEmpty())
            .subscribeOn(schedulersProvider.io())
            .subscribe(RensaTroUpdateObserver())
    }

    fun postCloseOfflineShift(shift: DomainOfflineShift): Single<Shift> {
        // The close time is formatted as UTC text and then parsed back in the default time zone,
        // so the Date's local clock fields equal the UTC time: 12:00 UTC on a UTC+3 device becomes
        // 12:00 local, which is 09:00 UTC. A null closedAt uses the current time.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .parse(format.format(shift.closedAt ?: Date()))
            ?: Date()
        // The server's shift is copied with the local fiscalId, so the result carries the id that
        // was sent in the request.
        return selectApi().closeOfflineShift(
            ShiftRequest(
                shift.id,
                shift.fiscalId,
                date
            )
        ).map { it.copy(fiscalId = shift.fiscalId) }
    }

    fun postOpenOfflineShift(shift: DomainOfflineShift): Single<Shift> {
        // Same UTC re-parsing as in postCloseOfflineShift, applied to openedAt.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .parse(format.format(shift.openedAt ?: Date())) ?: Date()
        return sendOpenShift(
            shift.id,
            shift.fiscalId,
            date
        ).map { it.copy(fiscalId = shift.fiscalId) }
    }

    /**
     * The date is sent as given, without the UTC re-parsing that postOpenOfflineShift does, and
     * the result keeps the server's fiscalId.
     */
    fun sendOpenShift(shiftId: String, fiscalCode: String, date: Date): Single<Shift> {
        return selectApi().openOfflineShift(ShiftRequest(shiftId, fiscalCode, date))
    }

    /**
     * Create close shift request [selectApi]
     *
     * @param isOffline passed to the server in [CloseShiftRequest]
     */
    fun closeShift(isOffline: Boolean): Single<Shift> =
        selectApi().closeShift(CloseShiftRequest(isOffline)).doOnSuccess(::persistShift)

    /**
     * Requests active shift
     * Returns [ValueHolder] that is empty when there is no active shift
     */
    fun getActiveShift(): Single<ValueHolder<Shift?>> = selectApi().fetchActiveShift()
        .flatMap {
            // Keeps the stored shift serial number up to date with the latest shift
            if(serialNumbersDataManager.getShiftSerialNumber() < it.serial){
                // The stored serial only ever rises. If 7 is stored and the server returns 5, the
                // 7 stays; if the server returns 9, it replaces the 7.
                serialNumbersDataManager.setShiftSerialNumber(it.serial)
            }
            Single.just(it)
        }
        .doOnSuccess(::persistShift)
        .map { ValueHolder(it) }
        .onErrorResumeNext { throwable: Throwable ->
            if (throwable is NoSuchElementException || throwable.cause is NoSuchElementException) {
                // A NoSuchElementException, whether thrown directly or carried as the cause,
                // counts as no active shift. In that case the serial update and persistShift have
                // not run. Any other error is passed on unchanged.
                Single.just(ValueHolder.empty<Shift>())
            } else {
                Single.error(throwable)
            }
        }

    /**
     * Get shift by id
     */
    fun getShift(shiftId: String): Single<Shift> = selectApi().fetchShift(shiftId).doOnSuccess(::persistShift)

    /**
     * Open shift (send open shift request with the license key) [selectApi]
     */
    fun openShift(): Single<Shift> =
        propertiesDataManager.observeLicenseKey().flatMap { key -> selectApi().openShift(key) }
            .doOnSuccess(::persistShift)


}
