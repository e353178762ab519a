package util

import android.content.Context
import java.io.File
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Copies the app database into a backup file. The copy is encrypted with the same key as the
 * database itself, so it can be opened only with that key.
 */
object DatabaseExporter {

    private const val DATABASE_NAME = "cash_registry_database.db"

    /**
     * Replaces [target] with a copy of the database opened with [key]. Throws if the database
     * cannot be opened or written out.
     */
    @JvmStatic
    fun export(context: Context, target: File, key: ByteArray) {
        System.loadLibrary("sqlcipher")
        if (target.exists()) {
            target.delete()
        }
        val source = context.getDatabasePath(DATABASE_NAME)
        val database = SQLiteDatabase.openDatabase(
            source.absolutePath, key, null, SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.CREATE_IF_NECESSARY, null, null
        )
        try {
            database.execSQL("ATTACH DATABASE ? AS backup KEY ?", arrayOf<Any>(target.absolutePath, key))
            database.rawQuery("SELECT sqlcipher_export('backup')", null).use { it.moveToFirst() }
            database.execSQL("DETACH DATABASE backup")
        } finally {
            database.close()
        }
    }
}
