/*
 * Contract for applying a two-argument transform function with a continuation.
 */
package app.datastore;

import app.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface DataTransformer {

    Object transform(Function2 transform, Continuation continuation);
}
