/*
 * Wraps sign-in and sign-out as RxJava Completables around AuthorizationProvider. Sign-in sends
 * the credentials to the API picked by the base repository and stores the returned token through
 * the provider. Only after the token is stored does it save the username to preferences, and it
 * skips that when demo is allowed. Clearing runs the provider's session clear on the io scheduler,
 * and its outcome is only logged.
 */
package com.fennerex.application.domain.managers.auth

import api.ApiRepository
import app.zalbevan.ApiSelector
import app.logging.Logger
import app.rx.subscriber.ObserverAdapter
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.models.authorization.LoginCredentials
import com.fennerex.application.domain.models.authorization.Token
import com.fennerex.common.preferrences.SharedPreferenceManager
import app.common.util.SchedulersProvider
import io.reactivex.Completable

class AuthorizationDataManager(
    apiResolver: ApiSelector,
    private val configurationDataManager: ConfigurationDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val preferenceManager: SharedPreferenceManager,
    private val authorizationProvider: AuthorizationProvider,
) : ApiRepository(apiResolver) {

    /**
     * This is deferred, so nothing is cleared until the Completable is subscribed.
     * clearAuthorizationData subscribes to it itself.
     */
    fun createClearAuthorizationAction() = Completable.fromAction {
        authorizationProvider.clearSession()
    }

    /**
     * Callers get no completion signal from this. Success or failure reaches only the log, through
     * ClearAuthorizationObserver.
     */
    fun clearAuthorizationData() = createClearAuthorizationAction()
        .subscribeOn(schedulersProvider.io())
        .subscribe(ClearAuthorizationObserver())

    /**
     * No scheduler is set here, so the chain runs wherever the caller subscribes it.
     */
    fun signIn(username: String, password: String): Completable {
        val credentials = LoginCredentials(username, password)

        return selectApi().login(credentials)
            .flatMapCompletable { saveToken(it) }
            .doOnComplete {
                if (!configurationDataManager.isDemoAllowed()) {
                    saveLastUsername(username)
                }
            }
    }

    private fun saveToken(token: Token): Completable {
        // The provider throws on an empty access token. Inside Completable.create that exception
        // reaches signIn's subscriber as onError.
        return Completable.create { emitter ->
            authorizationProvider.saveToken(token)
            emitter.onComplete()
        }
    }

    private fun saveLastUsername(username: String) {
        preferenceManager.edit { putString("last_username", username) }
    }

    private class ClearAuthorizationObserver : ObserverAdapter() {

        override fun onComplete() {
            Logger.verbose("Authorization data successfully cleared")
        }

        override fun onError(e: Throwable) {
            Logger.logWarning("An error occurred when trying to clear authorization data", e)
        }
    }
}
