/*
 * Declares storage for Bluetooth printers: insert and delete by id as suspending operations, plus
 * a Flow that re-emits the full list.
 */
package persistence;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.BluetoothPrinter;

public interface BluetoothPrinterDao {
    Object insert(BluetoothPrinter printer, Continuation<? super Unit> cont);

    Flow<List<BluetoothPrinter>> getAll();

    Object deleteById(String id, Continuation<? super Unit> cont);
}
