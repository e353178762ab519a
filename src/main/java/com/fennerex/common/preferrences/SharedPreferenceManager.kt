/*
 * Reads typed values from one SharedPreferences through TypedPreferences, and writes or removes
 * them through new PreferencesWriter and PreferencesEraser objects built over the same
 * preferences. Each edit, put, removeKey or eraseWith call makes a fresh writer or eraser, so its
 * commit flag holds only for that call. observeString turns the change-listener callback into a
 * Flow for one key.
 */
package com.fennerex.common.preferrences

import android.content.Context
import android.content.SharedPreferences
import json.JsonConverter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import preferences.TypedPreferences

class SharedPreferenceManager(private val preferences: SharedPreferences, private val jsonConverter: JsonConverter) {

    /**
     * Opens the named preferences file in private mode, so only this app can read it, and passes
     * it to the primary constructor.
     */
    constructor(
        context: Context,
        preferenceFileName: String,
        jsonConverter: JsonConverter
    ) : this(context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE), jsonConverter)

    private val reader = TypedPreferences(preferences, jsonConverter)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = reader.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = reader.getInt(key, defaultValue)

    fun getObject(key: String, clazz: Class<*>): Any? = reader.getObject(key, clazz)

    fun getLong(key: String, defaultValue: Long): Long = reader.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String? = null): String? = reader.getString(key, defaultValue)

    // Emits the current value first, then every new value stored under the key.
    fun observeString(key: String): Flow<String?> {
        return callbackFlow {
            // Changes to other keys are ignored, and a removed key reads back as null, so a
            // removal emits null.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                if (key == changedKey) {
                    trySend(prefs.getString(key, null))
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Unregisters when collection ends or is cancelled, so the listener does not outlive
            // the flow.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.onStart {
            emit(preferences.getString(key, null))
        }
    }

    fun edit(commitImmediately: Boolean = false, block: PreferencesWriter.() -> Unit) {
        // Each call builds a new writer, so commitImmediately applies to every write inside block.
        PreferencesWriter(preferences, jsonConverter, commitImmediately).let(block)
    }

    fun put(commit: Boolean = false, block: PreferencesWriter.() -> Unit) = edit(commit, block)

    fun removeKey(key: String, commitImmediately: Boolean) = PreferencesEraser(preferences, commitImmediately).removeKey(key)

    /**
     * All removals in block share one eraser and therefore one commit setting.
     */
    fun eraseWith(commitImmediately: Boolean, block: PreferencesEraser.() -> Unit) {
        PreferencesEraser(preferences, commitImmediately).let(block)
    }
}
