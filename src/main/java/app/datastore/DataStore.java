/*
 * Store contract exposing a Flow of data and an update driven by a transform function.
 */
package app.datastore;

import kotlinx.coroutines.flow.Flow;

import app.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface DataStore {

    Flow getData();

    Object updateData(Function2 function2, Continuation continuation);
}
