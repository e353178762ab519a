package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's open helper factory, on the test class path only (the app itself is built
 * against the real library). SQLCipher's engine is native code built for Android devices alone, so
 * on the host JVM under Robolectric the database opens through the framework's SQLite instead: the
 * same Room schema and queries, without encryption of the file. The passphrase is accepted and unused.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public SupportOpenHelperFactory(byte[] password) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
