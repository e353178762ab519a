/*
 * Builds a SingleProcessDataStore from a serializer, an optional corruption handler, migrations, a
 * coroutine scope and a file supplier. It null-checks the required arguments, substitutes a
 * handler when none is given, and folds the migrations into one initializer before constructing
 * the store.
 */
package app.datastore;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class DataStoreFactory {

    /**
     * Single shared factory; the private constructor keeps this the only instance.
     */
    public static final DataStoreFactory instance = new DataStoreFactory();

    public final DataStore create(
        DataSerializer serializer,
        ReplaceFileCorruptionHandler corruptionHandler,
        List migrations,
        CoroutineScope scope,
        Function0 produceFile
    ) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");

        // corruptionHandler is the one argument allowed to be null; in that case
        // NoOpCorruptionHandler is used, so the store always receives a non-null handler.
        androidx.datastore.core.CorruptionHandler handler = corruptionHandler != null ? corruptionHandler : new NoOpCorruptionHandler();
        // The whole migrations list becomes one initializer, so the store always gets a
        // one-element list, even when migrations is empty.
        List list = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));

        return new SingleProcessDataStore(produceFile, serializer, list, handler, scope);
    }

    private DataStoreFactory() {    }
}
