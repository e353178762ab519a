/*
 * Adapts a framework SQLiteProgram to the SupportSQLiteProgram interface by forwarding every bind,
 * clear and close call unchanged, so the parameter indexes are the same as the framework's.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

public class SqliteProgramWrapper implements SupportSQLiteProgram {
    private final android.database.sqlite.SQLiteProgram delegate;

    public SqliteProgramWrapper(android.database.sqlite.SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        // Null strings are rejected before they reach the delegate; a SQL NULL must be bound with
        // bindNull instead.
        Intrinsics.checkNotNullParameter(value, "value");
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // As with strings, a null array throws here, so use bindNull for a SQL NULL.
        Intrinsics.checkNotNullParameter(value, "value");
        delegate.bindBlob(index, value);
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }
}
