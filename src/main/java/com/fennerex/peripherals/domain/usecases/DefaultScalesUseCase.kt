/*
 * Keeps the id of the default scales in shared preferences under one key. The id can be read
 * directly or observed as a Flow, and both public writes run on the IO dispatcher.
 */
package com.fennerex.peripherals.domain.usecases

import com.fennerex.common.preferrences.SharedPreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class DefaultScalesUseCase(
    private val preferenceManager: SharedPreferenceManager,
) {

    private fun saveDefaultScalesId(scalesId: String?) {
        // The write uses commit = true, and each public setter wraps it in
        // withContext(Dispatchers.IO) so it stays off the caller's thread.
        preferenceManager.put(commit = true) {
            this.writeString(KEY_SCALES_ID, scalesId)
        }
    }

    fun getDefaultScalesId(): String? = preferenceManager.getString(KEY_SCALES_ID)

    fun observeDefaultScalesId(): Flow<String?> = preferenceManager.observeString(KEY_SCALES_ID)

    suspend fun resetDefaultScales() {
        withContext(Dispatchers.IO) {
            saveDefaultScalesId(null)
        }
    }

    /**
     * Also accepts null, which stores the same value as resetDefaultScales.
     */
    suspend fun setScalesAsDefault(scalesId: String?) {
        withContext(Dispatchers.IO) {
            saveDefaultScalesId(scalesId)
        }
    }

    companion object {
        private const val KEY_SCALES_ID = "default_scales_id"
    }
}
