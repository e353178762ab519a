/*
 * Hands a Bluetooth or network printer to the repository and, on request, stores its id as the
 * default through DefaultPrinterUseCase. Both methods use the same order: the repository call
 * first, then the default.
 */
package com.fennerex.peripherals.domain.usecases

import com.fennerex.feature.printer.bluetooth.BluetoothPrinter
import com.fennerex.feature.printer.network.NetworkPrinter
import repository.PrinterRepository

class AddPrinterUseCase(
    private val printersRepository: PrinterRepository,
    private val defaultPrinterUseCase: DefaultPrinterUseCase,
) {

    suspend fun addBluetoothPrinter(printer: BluetoothPrinter, useAsDefault: Boolean) {
        printersRepository.printToBluetooth(printer)
        // Runs only after the repository call returns, so if that call throws, the default printer
        // stays unchanged.
        if (useAsDefault) {
            defaultPrinterUseCase.setPrinterAsDefault(printer.id)
        }
    }


    suspend fun addNetworkPrinter(printer: NetworkPrinter, useAsDefault: Boolean) {
        printersRepository.printToNetwork(printer)
        if (useAsDefault) {
            defaultPrinterUseCase.setPrinterAsDefault(printer.id)
        }
    }
}
