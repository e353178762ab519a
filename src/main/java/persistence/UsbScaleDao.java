/*
 * Declares storage for USB scales: insert and delete by id as suspending operations, plus a Flow
 * of all stored scales.
 */
package persistence;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import model.UsbScale;

public interface UsbScaleDao {
    Object insert(UsbScale scale, Continuation<? super Unit> cont);

    Flow<List<UsbScale>> getAll();

    Object deleteById(String id, Continuation<? super Unit> cont);
}
