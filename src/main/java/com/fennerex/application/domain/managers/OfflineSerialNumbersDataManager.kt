/*
 * Keeps three separate counters for receipts, reports and shifts, each under its own preference
 * key and starting at 0 when nothing is stored. Each next* call reads its counter through the
 * getter and writes the value plus one through the setter, so repeated calls hand out consecutive
 * numbers.
 */
package com.fennerex.application.domain.managers

import com.fennerex.common.preferrences.SharedPreferenceManager

class OfflineSerialNumbersDataManager(
    private val preferences: SharedPreferenceManager
) {
    companion object {
        private const val KEY_OFFLINE_RECEIPT_SERIAL_NUMBER = "offline_receipts_serial_number"
        private const val KEY_OFFLINE_REPORT_SERIAL_NUMBER = "offline_report_serial_number"
        private const val KEY_OFFLINE_SHIFT_SERIAL_NUMBER = "offline_shift_serial_number"
    }

    /**
     * When nothing is stored, the first receipt number handed out is 0.
     */
    fun getReceiptSerialNumber(): Long = preferences.getLong(KEY_OFFLINE_RECEIPT_SERIAL_NUMBER, 0L)

    // Returns the stored number and saves the following one
    fun nextReceiptSerialNumber(): Long {
        val nextSerialNumber = getReceiptSerialNumber()
        setReceiptSerialNumber(nextSerialNumber + 1)
        return nextSerialNumber
    }

    fun getReportSerialNumber(): Long = preferences.getLong(KEY_OFFLINE_REPORT_SERIAL_NUMBER, 0L)

    fun nextReportSerialNumber(): Long {
        // For example, a stored 4 makes this return 4 and leaves 5 for the next call.
        val nextSerialNumber = getReportSerialNumber()
        setReportSerialNumber(nextSerialNumber + 1)
        return nextSerialNumber
    }

    fun getShiftSerialNumber(): Long = preferences.getLong(KEY_OFFLINE_SHIFT_SERIAL_NUMBER, 0L)

    fun nextShiftSerialNumber(): Long {
        val nextSerialNumber = getShiftSerialNumber()
        setShiftSerialNumber(nextSerialNumber + 1)
        return nextSerialNumber
    }

    /**
     * The value written here is what the next nextReceiptSerialNumber call returns, so writing 10
     * makes the next receipt number 10.
     */
    fun setReceiptSerialNumber(serialNumber: Long) {
        preferences.put(true) {
            writeLong(KEY_OFFLINE_RECEIPT_SERIAL_NUMBER, serialNumber)
        }
    }

    fun setReportSerialNumber(serialNumber: Long) {
        preferences.put(true) {
            writeLong(KEY_OFFLINE_REPORT_SERIAL_NUMBER, serialNumber)
        }
    }

    fun setShiftSerialNumber(serialNumber: Long) {
        preferences.put(true) {
            writeLong(KEY_OFFLINE_SHIFT_SERIAL_NUMBER, serialNumber)
        }
    }
}
