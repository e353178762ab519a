/*
 * Keeps the default printer id as one preference string under a fixed key, which can be read once
 * or observed as a Flow. Writes run on Dispatchers.IO, while reads run on the caller's thread.
 */
package com.fennerex.peripherals.domain.usecases

import com.fennerex.common.preferrences.SharedPreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DefaultPrinterUseCase(
    private val preferenceManager: SharedPreferenceManager
) {

    suspend fun setPrinterAsDefault(id: String) = withContext(Dispatchers.IO) {
        savePrinterId(id)
    }

    /**
     * Writes null under the same key, which replaces any saved id.
     */
    suspend fun resetDefaultPrinter() {
        withContext(Dispatchers.IO) {
            savePrinterId(null)
        }
    }

    private fun savePrinterId(printerId: String?) {
        preferenceManager.edit(true) {
            writeString(DEFAULT_PRINTER_ID, printerId)
        }
    }

    fun getDefaultPrinterId(): String? {
        return preferenceManager.getString(DEFAULT_PRINTER_ID)
    }

    /**
     * Reads the same key that both write methods update.
     */
    fun observeDefaultPrinterId(): Flow<String?> {
        return preferenceManager.observeString(DEFAULT_PRINTER_ID)
    }

    companion object {
        private const val DEFAULT_PRINTER_ID = "default_printer_id"
    }
}
