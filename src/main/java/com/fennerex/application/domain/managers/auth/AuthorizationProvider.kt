/*
 * Keeps the auth token, the current user id and the device id in SharedPreferenceManager under
 * fixed keys. A token is saved twice, as a string and as an object, and login state is judged from
 * the string alone. The user id can be read once, observed as a flow, or awaited. The device id is
 * created on first use from ANDROID_ID, or from a random UUID, and then cached.
 */
package com.fennerex.application.domain.managers.auth

import android.content.Context
import android.provider.Settings
import com.fennerex.application.domain.models.authorization.Token
import com.fennerex.common.preferrences.SharedPreferenceManager
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Handles token storage and retrieval.
 */
class AuthorizationProvider(
    private val context: Context,
    private val preferenceManager: SharedPreferenceManager,
) {

    /**
     * Removes both token keys, then removes auth_token again on its own. Both steps commit
     * immediately.
     */
    fun clearSession() {
        deleteToken()
        clearToken()
    }

    private fun clearToken() {
        preferenceManager.removeKey("auth_token", commitImmediately = true)
    }

    private fun deleteToken() {
        preferenceManager.eraseWith(commitImmediately = true) {
            removeKey("auth_token")
            removeKey("token_object")
        }
    }

    /**
     * Returns null if no token was ever saved or the session was cleared. isLoggedIn treats an
     * empty string the same as null.
     */
    fun getAuthToken(): String? {
        return preferenceManager.getString("auth_token")
    }

    fun getCurrentUserId(): String? {
        return preferenceManager.getString("current_user_id")
    }

    fun getDeviceId(): String {
        // Once stored, the first value is returned on every later call, so even a random-UUID
        // fallback stays stable.
        val storedDeviceId = preferenceManager.getString("device_id", null)
        if (storedDeviceId!=null) return storedDeviceId

        val deviceId = resolveAndroidId()
        preferenceManager.edit(commitImmediately = true) {
            putString("device_id", deviceId)
        }
        return deviceId
    }

    /**
     * Suspends until the observed user id is non-null and returns that first value. Nulls are
     * dropped by filterNotNull.
     */
    suspend fun awaitCurrentUserId(): String {
        return currentUserIdFlow().first()
    }

    fun isLoggedIn(): Boolean {
        return !getAuthToken().isNullOrEmpty()
    }

    fun currentUserIdFlow(): Flow<String> {
        return preferenceManager.observeString("current_user_id")
            .filterNotNull()
    }

    fun saveCurrentUserId(userId: String) {
        preferenceManager.edit(commitImmediately = true) {
            putString("current_user_id", userId)
        }
    }

    fun saveToken(token: Token) {
        // Only accessToken is checked, and the check runs before any write, so a rejected token
        // leaves both keys unchanged.
        if (token.accessToken.isEmpty()) throw Exception("Token can't be empty")
        preferenceManager.edit(commitImmediately = true) {
            putString("auth_token", token.fullToken())
            putObject("token_object", token)
        }
    }

    private fun resolveAndroidId(): String {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or blank ANDROID_ID produces a fresh UUID on each call. Only getDeviceId's
        // caching keeps it from changing.
        return if (id.isNullOrBlank()) UUID.randomUUID().toString() else id
    }
}
