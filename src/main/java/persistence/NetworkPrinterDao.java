/*
 * Declares storage for network printers: insert and delete by id as suspending operations, plus a
 * Flow of all stored printers.
 */
package persistence;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.NetworkPrinter;

public interface NetworkPrinterDao {
    Object insert(NetworkPrinter printer, Continuation<? super Unit> cont);

    Flow<List<NetworkPrinter>> getAll();

    Object deleteById(String id, Continuation<? super Unit> cont);
}
