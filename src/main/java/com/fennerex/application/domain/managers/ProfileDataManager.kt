/*
 * Loads the current user profile and cash register data through the API returned by selectApi. A
 * profile fetched from the network is saved to the local user store, and its id is recorded with
 * the authorization provider before the profile is emitted. getCachedProfile uses that stored id
 * to find the profile locally.
 */
package com.fennerex.application.domain.managers

import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.user.User
import api.ApiRepository
import app.api.CashRegisterApi
import app.zalbevan.ApiSelector
import app.logging.Logger
import app.network.OrdersApiProvider
import app.offline.api.UserApi
import io.reactivex.Observable
import io.reactivex.Single

class ProfileDataManager(
    apiResolver: ApiSelector,
    private val realApi: CashRegisterApi,
    private val authorizationProvider: AuthorizationProvider,
    private val networkApi: OrdersApiProvider,
    private val userRepository: UserApi,
    private val propertiesDataManager: PropertiesDataManager
) : ApiRepository(apiResolver) {

    // With sync enabled, the locally cached profile comes first, then the one from the network
    fun getProfile(syncFromServerEnable: Boolean): Observable<User> {
        // distinctUntilChanged drops the network profile when it equals the cached one, so
        // subscribers get one or two profiles. A network error still arrives after any cached
        // value.
        return if (syncFromServerEnable) {
            getProfileFromNetwork()
                .toObservable()
                .startWith(getCachedProfile())
                .distinctUntilChanged()
        } else {
            getProfileFromNetwork()
                .toObservable()
        }
    }

    /**
     * The profile is emitted only after saveUser completes, and the id is recorded only on
     * success, so a failed save gives an error and leaves the stored id unchanged.
     */
    private fun getProfileFromNetwork(): Single<User> = selectApi().getCurrentUser()
        .flatMap { profile ->
            userRepository.saveUser(profile)
                .toSingleDefault(profile)
        }
        .doOnSuccess { profile ->
            authorizationProvider.saveCurrentUserId(profile.id)
        }

    fun getCachedProfile(): Observable<User> {
        val currentProfileId = authorizationProvider.getCurrentUserId()
        // Without a stored id there is nothing to look up, so the stream completes with no items.
        return if (currentProfileId.isNullOrEmpty()) {
            Observable.empty()
        } else {
            // Lookup errors are logged and turned into an empty stream, so a failed local lookup
            // only skips the cached emission.
            userRepository.findUser(currentProfileId)
                .toObservable()
                .doOnError { error ->
                    Logger.logWarning("Can't find profile in local database", error)
                }
                .onErrorResumeNext(Observable.empty())
        }
    }

    fun getRemoteCashRegisterInfo() =
        if (propertiesDataManager.licenseKey != null) {
            selectApi().getConfiguration()
                .doOnError { error -> Logger.logWarning("Can't get remote cash register info", error) }
                .onErrorResumeNext { error: Throwable ->
                    Single.error(error)
                }
        } else {
            // Without a license key no request is made.
            Single.error(Throwable("no license key now"))
        }

    fun getCashRegisterFromServer() =
        networkApi.getOrders()
            .doOnError { error -> Logger.logWarning("Can't get remote cash register info", error) }
            .onErrorResumeNext { error: Throwable ->
                Single.error(error)
            }

    fun getCashRegister(fiscalNumber: String, shiftNumber: Int, shiftReceiptNumber: Int) =
        selectApi().getShiftReceipts(fiscalNumber, shiftNumber, shiftReceiptNumber)

    fun getCashRegisterByLicenseKey() =
        selectApi().checkIsCreateReceiptsAvailable(propertiesDataManager.licenseKey ?: "")
}
