package app.printer.db;

import f2.g_2;

public final class PrinterDatabaseCallback
        implements c2.b_2 {
    @Override
    public void a(g_2 database) {
        // Defers entirely to c2.a_2.a; this class adds no behaviour of its own.
        c2.a_2.a(this, database);
    }
}
