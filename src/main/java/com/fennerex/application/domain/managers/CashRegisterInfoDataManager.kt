/*
 * Reads and writes the current user's offline cash register through the repository. The one-shot
 * read and the live stream both take the user id from AuthorizationProvider. The live stream
 * switches to the new user's register whenever that id changes. Saves are started here and left to
 * run on the IO scheduler, and their result reaches only the log.
 */
package com.fennerex.application.domain.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import io.reactivex.disposables.Disposable
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.common.preferrences.SharedPreferenceManager
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import app.logging.Logger
import app.offline.factories.OfflineErrors
import app.offline.api.CashRegisterApi as CashRegisterRepository
import app.common.util.SchedulersProvider
import io.reactivex.CompletableObserver
import io.reactivex.Completable
import io.reactivex.Single

class CashRegisterInfoDataManager(
    private val cashRegisterRepository: CashRegisterRepository,
    private val authorizationProvider: AuthorizationProvider,
    private val schedulersProvider: SchedulersProvider,
    private val preferenceManager: SharedPreferenceManager
) {

    /**
     * Hands back the repository's clear Completable as it is, so nothing is cleared until the
     * caller subscribes, and no scheduler is applied here.
     */
    fun getCashRegisterCompletable(): Completable {
        return cashRegisterRepository.clearCashRegister()
    }

    fun getCashRegisterInfo(): Single<CashRegisterInfo> {
        // The `!!` throws at once, before any Single exists, if no user is logged in. If the fetch
        // ends empty, toSingle turns that into an error that goes down the same error path.
        return cashRegisterRepository.fetchCashRegister(authorizationProvider.getCurrentUserId()!!)
            .subscribeOn(schedulersProvider.io())
            .toSingle()
            .doOnError {
                // The original cause is logged here because the next step replaces every error
                // with the offline not-performable failure.
                Logger.logWarning("An error occurred when trying to get cash register info in offline mode", it)
            }
            // notPerformable() never returns normally
            .onErrorResumeNext { OfflineErrors.notPerformable() }
    }

    fun observeCashRegisterInfo(): LiveData<CashRegisterInfo> {
        // transformLatest cancels the previous user's observation when a new id arrives, so two
        // users' registers never interleave. asLiveData collects only while the LiveData has
        // active observers.
        return authorizationProvider.currentUserIdFlow()
            .transformLatest { emitAll(cashRegisterRepository.observeCashRegister(it)) }
            .asLiveData()
    }

    fun updateCashRegisterInfo(cashRegisterInfo: CashRegisterInfo) {
        // The subscription is not kept, so callers cannot cancel or await the save. A failure is
        // only logged.
        cashRegisterRepository.saveCashRegister(cashRegisterInfo)
            .subscribeOn(schedulersProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                    Logger.debug("CashRegisterInfo updating done")
                }

                override fun onSubscribe(d: Disposable) {
                    Logger.debug("update CashRegisterInfo started in app")
                }

                override fun onError(e: Throwable) {
                    Logger.logWarning("An error occurred when trying update CashRegisterInfo in app", e)
                }
            })
    }
}
