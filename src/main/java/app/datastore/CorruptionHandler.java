/*
 * Contract for handling a CorruptionException, continuation-style, returning an untyped result.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import app.coroutines.Continuation;

public interface CorruptionHandler {

    Object handle(CorruptionException corruptionException, Continuation continuation);
}
