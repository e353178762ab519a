package app.config

import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.PrinterType

/**
 * Print-center configuration of the build: which printer connection types can be added and which
 * printers come already configured with the device.
 */
interface Config {

    /** Printer connection types the user can add in this build. */
    fun getPrinters(): List<PrinterType>

    /** Printers configured up front (built into the device); null or empty when there are none. */
    fun getConfigurations(): List<Printer>?
}
