/*
 * Sends forms to a Bluetooth printer as ESC/POS bytes over a BluetoothConnector. The flow is the
 * same as in the other job: executePrint subscribes to connector events and then connects, the
 * Connected event triggers sendPrintForms, and onPrint closes the link now or after a timeout
 * keyed by the printer id. The difference is in sendPrintForms. After the first init it writes an
 * empty byte array where a line feed might go, and it writes another empty array between the cut
 * and the closing init.
 */
package com.fennerex.feature.printer.bluetooth.jobs.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import app.finalize.FinalizeRegistry
import app.logging.Logger
import app.printer.EscPosCommandBuilder
import app.printer.EscPosCommands
import com.fennerex.feature.printer.bluetooth.BluetoothPrinter
import bluetooth.BluetoothConnector
import bluetooth.ConnectorEvent as ConnectorMessage
import com.fennerex.feature.printer.bluetooth.jobs.common.connector.ConnectorState
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.feature.printer.model.PrintFormRenderer
import print.core.PrintJobStatus
import print.core.PrintTask
import status.PrintJobStatus as PrintJobState
import kotlin.math.ceil

internal class WindowsBytesBluetoothPrintJob(
    context: Context,
    printer: BluetoothPrinter,
    private val printformConverter: PrintFormRenderer,
    private val timeoutMillis: Long,
    private val delayMillis: Long,
    printForms: List<PrintForm>
) : PrintTask(context, printer, printForms) {
    /**
     * The single subscription to connector events. It is replaced in executePrint and disposed in
     * onPrint, so events from a finished job no longer reach handleConnectorMessage.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null
    private val connector = BluetoothConnector()

    override fun onPrint() {
        subscription?.dispose()

        // Example: with timeoutMillis 5000 after a completed job, the disconnect runs after 5000
        // ms under printer.id. An error status, or a timeout of 0, disconnects immediately.
        if (status == PrintJobState.CompletedState && timeoutMillis > 0) {
            FinalizeRegistry.instance.schedule(timeoutMillis, printer.id, ::disconnect)
        } else {
            disconnect()
        }
    }

    override fun executePrint() {
        Logger.debug("Print job started")

        // Clears anything pending in FinalizeRegistry for this printer id, which is where onPrint
        // parks a deferred disconnect, before connecting again.
        FinalizeRegistry.instance.finalizeNow(printer.id)

        if (resolveAdapter().isEnabled) {
            val device = resolveAdapter().getRemoteDevice(printer.address)

            if (device != null) {
                setStatus(PrintJobState.StartedState)

                subscription?.dispose()
                // The subscription is set up before connect so the Connected state change can
                // reach the handler. The handler runs on a new thread, so the sleeps in
                // sendPrintForms do not block the event source.
                subscription = connector.events
                    .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribe(::handleConnectorMessage)

                connector.connect(context, device)
            } else {
                reportError(PrintJobStatus.CONNECTION_FAILED)
            }
        } else {
            reportError(PrintJobStatus.BLUETOOTH_DISABLED)
        }
    }

    /**
     * Catches and logs any exception from stopping the connector instead of throwing, because this
     * may run later from FinalizeRegistry.
     */
    private fun disconnect() {
        try {
            connector.stop()

            Logger.debug("Print job disposed")
        } catch (e: Exception) {
            Logger.logWarning("An error occurred then trying to disconnect printer", e)
        }
    }

    /**
     * Picks the adapter through BluetoothManager from API 23 onward and the default adapter before
     * that. A missing adapter throws through the !! operators.
     */
    private fun resolveAdapter(): BluetoothAdapter {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
            bluetoothManager!!.adapter!!
        } else {
            BluetoothAdapter.getDefaultAdapter()!!
        }
    }

    private fun handleConnectorMessage(event: ConnectorMessage) {
        when (event) {
            is ConnectorMessage.StateChanged -> {
                // Other state changes are ignored. While the status is Printing, a further
                // Connected event is only logged.
                if (event.state == ConnectorState.Connected) {
                    if (status != PrintJobState.PrintingState) {
                        sendPrintForms()
                    } else {
                        Logger.debug("Printing already running")
                    }
                }
            }

            is ConnectorMessage.DataReceived -> {
                Logger.debug("Printer command read: ${event.data}")
            }

            is ConnectorMessage.DataWritten -> {
                Logger.debug("Printer command write:  ${event.data}")
            }

            is ConnectorMessage.ConnectionFailed -> {
                reportError(PrintJobStatus.CONNECTION_FAILED)
            }

            is ConnectorMessage.ConnectionLost -> {
                reportError(PrintJobStatus.CONNECTION_LOST)
            }
        }
    }

    private fun sendPrintForms() {
        setStatus(PrintJobState.PrintingState)

        connector.write(EscPosCommands.INIT)
        connector.write(ByteArray(0))

        val bytes = printForms
            .map { printformConverter.commands(it) }
            .toMutableList()

        if (printer.feedLine > 0) {
            val formLine = PrintForm.LinedText(" \n".repeat(printer.feedLine))
            bytes.add(printformConverter.commands(formLine))
        }

        // Sleeps before each buffer when delayMillis is positive. With delayMillis 10, a 48-byte
        // buffer waits 10 + 3 = 13 ms, and a 400-byte buffer is capped at 20 ms instead of 35.
        bytes.flatten().forEach { buffer ->
            if (delayMillis > 0) {
                // Base delay plus 1 ms per 16 bytes, capped at twice the base delay
                val time = minOf(delayMillis * 2, delayMillis + ceil(buffer.size / 16f).toLong())
                Logger.debug("Operation delayed to $time millis")

                Thread.sleep(time)
            }

            connector.write(buffer)
        }

        connector.write(EscPosCommandBuilder.cutPaperWithFeed(1))
        // An empty write sits between the paper cut and the closing init. Completed is set once
        // these writes have been issued.
        connector.write(ByteArray(0))
        connector.write(EscPosCommands.INIT)

        setStatus(PrintJobState.CompletedState)
    }
}
