/*
 * Writes typed values into the wrapped SharedPreferences, each as a lambda handed to one
 * PreferencesProvider created with the checkForSuccess flag. Objects become JSON strings through
 * the JsonConverter and are stored as strings, and the put methods only forward to the matching
 * write methods.
 */
package com.fennerex.common.preferrences

import android.content.SharedPreferences
import json.JsonConverter

class PreferencesWriter(
    sharedPreferences: SharedPreferences,
    private val jsonConverter: JsonConverter,
    checkForSuccess: Boolean
) {

    private val editor: PreferencesProvider = PreferencesProvider.FACTORY.create(sharedPreferences, checkForSuccess)

    fun writeBoolean(key: String, value: Boolean) = editor.registerListener { it.putBoolean(key, value) }

    fun writeInt(key: String, value: Int) = editor.registerListener { it.putInt(key, value) }

    fun writeObject(key: String, value: Any?) {
        // A null value skips the converter and is passed on as a null string.
        val string = value?.let(jsonConverter::toJson)
        writeString(key, string)
    }

    fun writeLong(key: String, value: Long) = editor.registerListener { it.putLong(key, value) }

    fun writeString(key: String, value: String?) = editor.registerListener { it.putString(key, value) }

    fun putBoolean(key: String, value: Boolean) = writeBoolean(key, value)

    fun putInt(key: String, value: Int) = writeInt(key, value)

    fun putLong(key: String, value: Long) = writeLong(key, value)

    fun putObject(key: String, value: Any?) = writeObject(key, value)

    fun putString(key: String, value: String?) = writeString(key, value)
}
