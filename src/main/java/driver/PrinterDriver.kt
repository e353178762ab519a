package driver

import androidx.annotation.StringRes

/**
 * A printer driver: the way print forms are turned into the bytes a printer model understands. Each
 * connection type (Bluetooth, network) lists its drivers in its own enum.
 */
interface PrinterDriver {
    /** Display name of the driver. */
    @get:StringRes
    val nameRes: Int
}
