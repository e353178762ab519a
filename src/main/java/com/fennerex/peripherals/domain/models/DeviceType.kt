/*
 * Names a peripheral kind: scales, or a printer carrying its PrinterType.
 */
package com.fennerex.peripherals.domain.models

import com.fennerex.feature.printer.model.PrinterType
import java.io.Serializable

sealed interface DeviceType : Serializable {
    object Scales : DeviceType {
        /**
         * Java deserialization returns this same singleton, so identity checks keep working.
         */
        private fun readResolve(): Any = Scales
    }

    data class Printer(val type: PrinterType) : DeviceType
}
