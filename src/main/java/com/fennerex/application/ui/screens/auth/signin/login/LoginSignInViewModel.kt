/*
 * Runs a sign-in form: it fills in the last saved username, sends the trimmed email and password
 * to the login use case, and turns the result into observable states. Loading is exposed as a
 * StateFlow, while invalid credentials, errors and navigation are nullable flows exposed with
 * filterNotNull. A StateFlow does not re-emit a value equal to its current one, so the screen must
 * call the matching clear method after handling each event, or a second identical event is never
 * seen.
 */
package com.fennerex.application.ui.screens.auth.signin.login

import analytics.analytics
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.preferrences.SharedPreferenceManager
import error.ErrorMessage
import app.ui.login.LoginObservableFields
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.logging.Logger
import app.login.LoginUseCase
import app.common.util.RequestErrorMapper
import app.bundle.StringResources
import app.tracking.AnalyticsHolder
import app.navigation.CoroutineViewModel

class LoginSignInViewModel(
    private val signInUseCase: LoginUseCase,
    private val resourceManager: StringResources,
    preferenceManager: SharedPreferenceManager,
) : CoroutineViewModel() {

    private val loadingState = MutableStateFlow(false)
    private val invalidCredentialsState = MutableStateFlow<Unit?>(null)
    private val errorDataState = MutableStateFlow<ErrorMessage?>(null)
    private val navigationState = MutableStateFlow<Unit?>(null)

    private var signInJob: Job? = null

    private val credentials = LoginObservableFields()
    val loading = loadingState.asStateFlow()
    val invalidCredentials = invalidCredentialsState.filterNotNull()
    val errorData = errorDataState.filterNotNull()
    val navigation = navigationState.filterNotNull()

    init {
        val email = preferenceManager.getString("last_username")
        // An empty saved value is ignored, so the field is not filled with a blank string.
        if (!email.isNullOrEmpty()) prefillUsername(email)
    }

    private fun prefillUsername(username: String?) {
        // The email is only filled in while empty, so text the user already typed is never
        // overwritten.
        if (credentials.email.get().isNullOrEmpty()) {
            credentials.email.set(username)
        }
    }

    fun signIn() {
        // Any earlier attempt still running is cancelled before a new one starts.
        signInJob?.cancel()
        loadingState.value = true
        // Missing fields become empty strings, so the use case always receives non-null values.
        val email = credentials.email.get()?.trim() ?: ""
        val password = credentials.password.get()?.trim() ?: ""
        signInJob = signInUseCase.invoke(
            this,
            LoginUseCase.LoginParams(email, password),
            onError = { ex, response ->
                loadingState.value = false
                Logger.logWarning("An error occurred when trying to sign in", ex)
                if (ex.kind == RequestException.Kind.HTTP && ex.response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    // Only an HTTP 403 is treated as wrong credentials. Network and other failures
                    // go through RequestErrorMapper into a general error message.
                    invalidCredentialsState.value = Unit
                } else {
                    errorDataState.value = RequestErrorMapper.toError(resourceManager, ex, response)
                }
            },
            onComplete = {
                loadingState.value = false
                AnalyticsHolder.analytics.logEvent("login_success", null)
                navigationState.value = Unit
            }
        )
    }

    /**
     * Returns the same field holder the view model reads in signIn, so the form can bind to it
     * directly.
     */
    fun getCredentials() = credentials

    fun clearInvalidCredentials() {
        invalidCredentialsState.value = null
    }

    fun clearErrorData() {
        errorDataState.value = null
    }

    fun clearNavigation() {
        navigationState.value = null
    }
}
