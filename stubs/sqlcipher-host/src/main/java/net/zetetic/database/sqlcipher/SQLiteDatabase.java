package net.zetetic.database.sqlcipher;

import android.database.Cursor;

import net.zetetic.database.DatabaseErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for SQLCipher's SQLiteDatabase, on the test class path only (the app itself is built against
 * the real library), with the members the app's database export (util.DatabaseExporter) calls. As with
 * SupportOpenHelperFactory here, the file opens through the framework's SQLite without encryption: the
 * key is accepted and unused, and SQLite itself reads and ignores ATTACH's KEY clause. The framework's
 * SQLite has no sqlcipher_export function, so a query of sqlcipher_export('name') does its work here as
 * SQLCipher does: the main database's tables, indexes and views are created in the attached database
 * from sqlite_master, their rows copied with INSERT ... SELECT, then the AUTOINCREMENT sequences and the
 * triggers; the query's one row is the function's NULL.
 */
public final class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    private static final Pattern EXPORT = Pattern.compile("SELECT sqlcipher_export\\('(\\w+)'\\)");

    private final android.database.sqlite.SQLiteDatabase database;

    /** The type of the factory argument; the app passes none. */
    public interface CursorFactory {
    }

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static SQLiteDatabase openDatabase(String path, byte[] password, CursorFactory factory, int flags,
            DatabaseErrorHandler errorHandler, SQLiteDatabaseHook databaseHook) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        Matcher export = EXPORT.matcher(sql);
        if (!export.matches()) {
            return database.rawQuery(sql, selectionArgs);
        }
        String target = export.group(1);
        for (String create : column("SELECT sql FROM sqlite_master WHERE sql NOT NULL AND type != 'trigger' AND name != 'sqlite_sequence'")) {
            database.execSQL(inSchema(create, target));
        }
        for (String table : column("SELECT name FROM sqlite_master WHERE type = 'table' AND rootpage > 0 AND name != 'sqlite_sequence'")) {
            database.execSQL("INSERT INTO " + target + ".\"" + table + "\" SELECT * FROM main.\"" + table + "\"");
        }
        if (!column("SELECT name FROM sqlite_master WHERE name = 'sqlite_sequence'").isEmpty()) {
            database.execSQL("DELETE FROM " + target + ".sqlite_sequence");
            database.execSQL("INSERT INTO " + target + ".sqlite_sequence SELECT * FROM main.sqlite_sequence");
        }
        for (String create : column("SELECT sql FROM sqlite_master WHERE type = 'trigger'")) {
            database.execSQL(inSchema(create, target));
        }
        return database.rawQuery("SELECT NULL", null);
    }

    public void close() {
        database.close();
    }

    /** A CREATE statement as sqlite_master keeps it ("CREATE [UNIQUE] TYPE name ..."), its name put in the schema. */
    private static String inSchema(String create, String schema) {
        return create.replaceFirst("^(CREATE (UNIQUE )?\\w+ )", "$1" + schema + ".");
    }

    /** The first column of the main database's rows for this query. */
    private List<String> column(String query) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
