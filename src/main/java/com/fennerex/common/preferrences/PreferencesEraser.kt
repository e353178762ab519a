/*
 * Removes single keys from the wrapped SharedPreferences, passing each removal through one
 * PreferencesProvider created with the checkForSuccess flag.
 */
package com.fennerex.common.preferrences

import android.content.SharedPreferences

class PreferencesEraser(
    sharedPreferences: SharedPreferences,
    checkForSuccess: Boolean
) {

    private val editor: PreferencesProvider = PreferencesProvider.FACTORY.create(sharedPreferences, checkForSuccess)

    fun removeKey(key: String) = editor.registerListener { it.remove(key) }
}
