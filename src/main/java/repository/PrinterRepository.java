/*
 * Declares suspend-style printer operations, each taking a Kotlin Continuation and returning
 * Object, plus a Flow emitting lists of printers.
 */
package repository;

import com.fennerex.feature.printer.bluetooth.BluetoothPrinter;
import com.fennerex.feature.printer.network.NetworkPrinter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface PrinterRepository {

    Object printToNetwork(NetworkPrinter networkPrinter, Continuation continuation);

    Object printToBluetooth(BluetoothPrinter bluetoothPrinter, Continuation continuation);

    /**
     * Prints by a plain address string rather than a printer model.
     */
    Object printToAddress(String str, Continuation continuation);

    Flow<java.util.List<com.fennerex.feature.printer.Printer>> observeStatus();
}
