/*
 * Reads weight from a USB serial scale and offers it as a flow, and sends prices to the scale.
 * connect opens the device, lets the driver configure the port, and starts a
 * SerialInputOutputManager. Its listener buffers incoming bytes, parses complete readings into the
 * shared weight field, and signals activity on weightEvents. weightFlow polls the scale in a loop
 * while the scale is active. release stops the I/O, closes the port and cancels the scope. connect
 * must run first: before it, active is false and scope is uninitialised.
 */
package com.fennerex.feature.scales.usb

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.util.Log
import app.scale.ScaleDriver
import app.usb.UsbEndpoint
import com.hoho.android.usbserial.util.SerialInputOutputManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scales.UsbScale
import serialbuffers.ImmediateSerialBuffer
import serialbuffers.SerialBuffer
import serialbuffers.TimeoutSerialBuffer

class DefaultUsbScale(
    private val usbManager: UsbManager,
    private val driver: ScaleDriver,
) : UsbScale {

    /**
     * A new scope is created on each connect and the previous one is cancelled, which also ends
     * the activity monitor started for it.
     */
    private lateinit var scope: CoroutineScope

    private var device: UsbEndpoint? = null
    private var ioManager: SerialInputOutputManager? = null

    /**
     * Set true only after connect has fully succeeded, and false by release. It gates setPrice and
     * keeps the weightFlow loop running.
     */
    private var active: Boolean = false

    /**
     * Volatile because the I/O thread and the monitor write it while weightFlow reads it on
     * another dispatcher. A null value means there is no valid reading.
     */
    @Volatile
    private var weight: Int? = null
    private val weightEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val portListener = object : SerialInputOutputManager.Listener {

        // A positive frameSize selects TimeoutSerialBuffer, built with that size; otherwise
        // ImmediateSerialBuffer is used. Both hand the bytes they release to handleWeight.
        private val buffer: SerialBuffer = if (driver.frameSize > 0)
            TimeoutSerialBuffer(driver.frameSize) { handleWeight(it) }
        else
            ImmediateSerialBuffer { handleWeight(it) }

        override fun onNewData(data: ByteArray) {
            // The emit is launched so it does not block the I/O thread. It fires for every chunk,
            // even one that does not complete a frame, which keeps the monitor's timer from
            // expiring.
            scope.launch { weightEvents.emit(true) }
            buffer.append(data)
        }

        override fun onRunError(e: Exception) {
            Log.e(TAG, "Port serial input/output error", e)
            // Any partial frame is discarded, and the whole scale is released, so it stays
            // unusable until connect is called again.
            buffer.clear()
            release()
        }

        private fun handleWeight(bytes: ByteArray) {
            // A failed parse stores null rather than keeping the last reading, so consumers never
            // see a stale weight.
            weight = try {
                driver.parseWeight(bytes)
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing weight", e)
                null
            }
        }
    }

    private fun closePort() {
        try {
            // The listener is detached before stopping so no more data reaches the buffer. Errors
            // are logged and swallowed so that release and connect can carry on.
            ioManager?.let {
                it.listener = null
                if (it.state == SerialInputOutputManager.State.RUNNING)
                    it.stop()
            }
            device?.port?.let { port ->
                if (port.isOpen) port.close()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error closing port", e)
        }
    }

    // Resets the weight when the scale sends no data within the timeout.
    private fun startActivityMonitor(timeout: Long) {
        // debounce emits only after a quiet gap of timeout ms. With a timeout of 2000 and chunks
        // at 0 and 1500 ms, the weight resets at 3500 ms.
        weightEvents.debounce(timeout).onEach {
            Log.i(TAG, "No activity detected on scales, weight value reset")
            weight = null
        }.launchIn(scope)
    }

    @Synchronized
    override fun release() {
        Log.d(TAG, "Releasing scale")
        // active is cleared first so that running weightFlow loops stop at their next check.
        active = false
        closePort()
        weight = null
        device = null
        scope.cancel()
        Log.d(TAG, "Scale released")
    }

    @Synchronized
    override fun connect(device: UsbEndpoint) {
        Log.d(TAG, "Initializing scale")
        this.device = device
        if (::scope.isInitialized) scope.cancel()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        val connection: UsbDeviceConnection? = usbManager.openDevice(device.device)
        if (connection == null) {
            Log.e(TAG, "Failed to open device connection")
            throw IOException("Failed to open device connection")
        }

        // Stops the I/O manager from any earlier connect, and closes this device's port if it is
        // already open, before reopening it.
        closePort()

        device.port.apply {
            open(connection)

            driver.configure(this)
        }.let {
            ioManager = SerialInputOutputManager(it, portListener).apply {
                readTimeout = 1000
                start()
            }
        }
        // The price is reset to zero each time the scale connects.
        driver.setPrice(device.port, 0)

        driver.maxWeight?.let { startActivityMonitor(it.toLong()) }

        active = true
    }

    /**
     * Returns false when the scale is not connected or has no port; otherwise returns the driver's
     * result.
     */
    override suspend fun setPrice(price: Long): Boolean = withContext(Dispatchers.Default) {
        if (!active) {
            Log.w(TAG, "Scale is not initialized, can't set price")
            return@withContext false
        }
        val port = device?.port
        if (port == null) {
            Log.w(TAG, "Can't find opened device port, can't set price")
            return@withContext false
        }
        driver.setPrice(port, price)
    }

    /**
     * Each collector runs its own polling loop. Emitting before and after the delay lets a reply
     * that arrives during the wait come out before the next request. distinctUntilChanged turns
     * 500, 500, null into 500, null. If active is already false, the flow completes without
     * emitting.
     */
    override fun weightFlow(): Flow<Int?> = flow {
        while (active) {
            device?.port?.let {
                driver.requestWeight(it)
            }
            emit(weight)
            delay(driver.timeout)
            emit(weight)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.Default)

    companion object {
        private const val TAG = "DefaultUsbScale"
    }
}
