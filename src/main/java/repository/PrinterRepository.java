package repository;

import com.fennerex.feature.printer.bluetooth.BluetoothPrinter;
import com.fennerex.feature.printer.network.NetworkPrinter;

import app.coroutines.c_2;

import kotlinx.coroutines.flow.Flow;

/**
 * Three print targets: a network printer, a Bluetooth printer, or a plain address string.
 * observeStatus returns a Flow.
 */
public interface PrinterRepository {

    Object printToNetwork(NetworkPrinter networkPrinter, c_2 continuation);

    Object printToBluetooth(BluetoothPrinter bluetoothPrinter, c_2 continuation);

    Object printToAddress(String str, c_2 continuation);

    Flow observeStatus();
}
