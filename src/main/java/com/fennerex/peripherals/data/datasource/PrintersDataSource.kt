/*
 * Backs PrinterRepository with two Room DAOs, one for Bluetooth printers and one for network
 * printers. Domain models are mapped to entities on write and back to models on read. The two
 * print methods each insert one printer, printToAddress removes an address from both tables, and
 * observeStatus merges both tables into one live list.
 */
package com.fennerex.peripherals.data.datasource

import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.bluetooth.BluetoothPrinter
import com.fennerex.feature.printer.network.NetworkPrinter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import mapper.toEntity
import mapper.toModel
import persistence.BluetoothPrinterDao
import persistence.NetworkPrinterDao
import repository.PrinterRepository

internal class PrintersDataSource(
    private val bluetoothPrintersDao: BluetoothPrinterDao,
    private val networkPrinterDao: NetworkPrinterDao,
) : PrinterRepository {
    override suspend fun printToNetwork(printer: NetworkPrinter) {
        networkPrinterDao.insert(printer.toEntity())
    }

    override suspend fun printToBluetooth(printer: BluetoothPrinter) {
        bluetoothPrintersDao.insert(printer.toEntity())
    }

    override suspend fun printToAddress(address: String) {
        // The id is removed from both tables, so a caller need not know which kind of printer
        // holds it.
        bluetoothPrintersDao.deleteById(address)
        networkPrinterDao.deleteById(address)
    }

    override fun observeStatus(): Flow<List<Printer>> {
        // combine emits only after both DAO flows have emitted once, then again whenever either
        // changes. Bluetooth printers always come first; e.g. 2 Bluetooth and 1 network give [bt,
        // bt, net].
        return combine(
            bluetoothPrintersDao.getAll(), networkPrinterDao.getAll()
        ) { bluetoothPrinter, networkPrinter ->
            mutableListOf<Printer>().apply {
                addAll(bluetoothPrinter.map { it.toModel() })
                addAll(networkPrinter.map { it.toModel() })
            }
        }
    }
}
