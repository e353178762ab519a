package views

import android.bluetooth.BluetoothDevice
import androidx.annotation.StringRes
import app.ui.messages.MessageDisplay

/**
 * The screen for adding a Bluetooth printer, as AddBluetoothPrinterPresenter drives it.
 */
interface AddBluetoothPrinterView : MessageDisplay {

    /** Shows the paired devices to pick the printer from. */
    fun showDevices(devices: List<BluetoothDevice>)

    fun showLoading(value: Boolean)

    /** Shows the error panel with the given message in place of the form. */
    fun showError(@StringRes errorId: Int)

    /** Shows or hides the progress dialog while the printer is saved. */
    fun showProgress(active: Boolean)

    fun showInstructions()

    /** The printer was saved; the screen tells so and closes. */
    fun onPrinterAdded()

    // The presenter's names for the calls above.

    fun showErrorMessage(@StringRes errorId: Int) = showError(errorId)

    fun showSaving(saving: Boolean) = showProgress(saving)

    fun closeScreen() = onPrinterAdded()

    fun showInstruction() = showInstructions()
}
