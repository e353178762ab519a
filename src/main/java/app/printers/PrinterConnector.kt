package app.printers

import android.app.Activity
import com.fennerex.feature.printer.model.PrinterType
import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterActivity
import com.fennerex.peripherals.ui.screens.printers.add.network.AddNetworkPrinterActivity

/**
 * Starts adding a printer of the chosen connection type.
 */
object PrinterConnector {

    /**
     * Opens the setup screen of the type. The built-in printer comes configured with the device, so
     * it has no setup screen and nothing is opened for it.
     */
    fun connect(activity: Activity, printerType: PrinterType) {
        when (printerType) {
            PrinterType.Bluetooth -> activity.startActivity(AddBluetoothPrinterActivity.intent(activity))
            PrinterType.WiFi -> activity.startActivity(AddNetworkPrinterActivity.createIntent(activity))
            PrinterType.Device -> Unit
        }
    }
}
