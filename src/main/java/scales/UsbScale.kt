package scales

import app.usb.UsbEndpoint
import kotlinx.coroutines.flow.Flow

/**
 * A scale attached by USB. connect opens the port of the endpoint; release closes it, after which
 * the scale can be connected again.
 */
interface UsbScale {

    /** Opens the endpoint's port and starts reading. Throws IOException when the device can't be opened. */
    fun connect(device: UsbEndpoint)

    /** Closes the port and forgets the weight. */
    fun release()

    /** Sends the unit price to the scale; false when it is not connected or did not take it. */
    suspend fun setPrice(price: Long): Boolean

    /** The weight readings in grams while connected; null while no stable weight is known. */
    fun weightFlow(): Flow<Int?>
}
