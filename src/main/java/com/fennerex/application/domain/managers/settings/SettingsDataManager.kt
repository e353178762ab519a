/*
 * Stores the API address and the log-to-file flag in the context's default shared preferences.
 * Every write goes through changePreferences. initDefaults stores a default value only for keys
 * that have never been written, so values the user already saved survive each call.
 */
package com.fennerex.application.domain.managers.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import config.ApiConfig
import app.common.extensions.nullIfBlank

class SettingsDataManager(context: Context) {

    private val preferences: SharedPreferences

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    private fun changePreferences(change: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply {
            change()
            // apply() updates the in-memory values at once and writes them to disk in the
            // background, so a read right after a setter already sees the new value.
            apply()
        }
    }

    private fun getBooleanPreference(key: String, default: Boolean): Boolean =
        preferences.getBoolean(key, default)

    private fun getStringPreference(key: String): String? =
        preferences.getString(key, null)

    private fun isKeyAbsent(key: String) = !preferences.contains(key)

    /**
     * If no value is stored, or nullIfBlank turns the stored one into null, the getter returns
     * ApiConfig.getDefault().api, so a read never depends on a value having been written first.
     */
    var apiUrl: String
        get() = getStringPreference("api_url").nullIfBlank() ?: ApiConfig.getDefault().api
        set(value) = changePreferences { putString("api_url", value) }

    fun initDefaults() {
        // contains() is checked instead of the apiUrl getter because the getter already
        // substitutes the default and cannot tell a missing key from a stored one.
        if (isKeyAbsent("api_url")) {
            apiUrl = ApiConfig.getDefault().api
        }
        if (isKeyAbsent("write_log_in_file")) {
            isWriteLogInFile = false
        }
    }

    var isWriteLogInFile: Boolean
        get() = getBooleanPreference("write_log_in_file", false)
        set(value) = changePreferences { putBoolean("write_log_in_file", value) }
}
