/*
 * Implements OrganizationSettingsDao on Room, with one insertion adapter to write a settings row
 * and one query to turn it back into an entity. The constructor builds the adapter once, and every
 * upsert reuses it inside a transaction through CoroutinesRoom.execute. observeByUserId binds its
 * query once and passes it to CoroutinesRoom.createFlow, which runs it again whenever Room reports
 * a change to organization_settings. The four flags are stored as 0/1 integers and read back as
 * non-zero tests, and user_id and default_branch can be NULL in both directions.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.domain.model.OrganizationSettingsEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the organization_settings table, one row per user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationSettingsDaoImpl implements OrganizationSettingsDao {
    // The adapter and the query both go through this database, and so does every transaction here.
    private final RoomDatabase __db;

    // Compiled once and reused by every upsert; it binds the entity's six fields to the
    // placeholders in column order.
    private final EntityInsertionAdapter<OrganizationSettingsEntity> __upsertionAdapterOfOrganizationSettingsEntity;

    public OrganizationSettingsDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__upsertionAdapterOfOrganizationSettingsEntity = new EntityInsertionAdapter<OrganizationSettingsEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The row is keyed by user_id, so a second save for the same user replaces the first.
                return "INSERT OR REPLACE INTO `organization_settings` (`user_id`,`use_leftovers`,`use_disadvantage`,`use_accounting_system`,`use_branches`,`default_branch`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final OrganizationSettingsEntity entity) {
                // A null user id is bound as SQL NULL because bindString does not accept null.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                // Each flag is stored as an integer, 1 for true and 0 for false, which the reader
                // turns back with != 0.
                statement.bindLong(2, entity.isUseLeftovers() ? 1 : 0);
                statement.bindLong(3, entity.isUseDisadvantage() ? 1 : 0);
                statement.bindLong(4, entity.isUseAccountingSystem() ? 1 : 0);
                statement.bindLong(5, entity.isUseBranches() ? 1 : 0);
                if (entity.getDefaultBranch() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDefaultBranch());
                }
            }
        };
    }

    // Re-queried on every write to organization_settings; emits null while the user has no row.
    @Override
    public Flow<OrganizationSettingsEntity> observeByUserId(final String userId) {
        // The query is acquired and bound once, before the flow exists, so every run after a write
        // reuses the same statement and user id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM organization_settings WHERE user_id = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // false means the query runs outside a transaction. Room's invalidation tracker watches
        // the named table, so a write to any row of organization_settings, for any user, starts a
        // new query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"organization_settings"}, new Callable<OrganizationSettingsEntity>() {
            @Override
            public OrganizationSettingsEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read, and an empty result gives null rather than an
                    // error.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // The two nullable columns keep their indices in locals because each index is
                    // used twice, once in the isNull test and once in the read.
                    final int _cursorIndexOfDefaultBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "default_branch");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    return new OrganizationSettingsEntity(
                            _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "use_leftovers")) != 0,
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "use_disadvantage")) != 0,
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "use_accounting_system")) != 0,
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "use_branches")) != 0,
                            _cursor.isNull(_cursorIndexOfDefaultBranch) ? null : _cursor.getString(_cursorIndexOfDefaultBranch));
                } finally {
                    _cursor.close();
                }
            }

            // The flow runs this statement again after each write, so it can't be released after
            // one query; it goes back to Room's pool only when this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Suspends until the write has run on Room's transaction executor.
    @Override
    public Object upsert(final OrganizationSettingsEntity settings, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, endTransaction runs without setTransactionSuccessful, so the
                // write is rolled back and the exception reaches the suspended caller.
                __db.beginTransaction();
                try {
                    __upsertionAdapterOfOrganizationSettingsEntity.insert(settings);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // This DAO needs no extra type converter classes.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
