/*
 * Stores per-user offline fiscal codes in the Room table offline_codes, where a row is identified
 * by userId plus fiscalCode and also holds a serialId and an isUsing flag kept as 0 or 1. store
 * updates a matching row inside a transaction on a non-main thread. remove deletes one (userId,
 * fiscalCode) row, but only once its Completable is subscribed. observe returns one user's rows
 * sorted by serialId as a Single. All of them use the RoomDatabase passed to the constructor, and
 * the prepared statements built there are reused across calls.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.domain.model.OfflineCodeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class OfflineCodeDaoImpl implements CashRegisterStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineCodeEntity> __insertionAdapterOfOfflineCodeStore;

  /**
   * Update adapter. It binds the entity's four fields to the SET list, then binds its userId and
   * fiscalCode again to the WHERE clause, so the target row is found by that pair.
   */
  private final EntityDeletionOrUpdateAdapter<OfflineCodeEntity> __updateAdapterOfOfflineCodeStore;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByUserId;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public OfflineCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineCodeStore = new EntityInsertionAdapter<OfflineCodeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `offline_codes` (`userId`,`fiscalCode`,`serialId`,`isUsing`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineCodeEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFiscalCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFiscalCode());
        }
        stmt.bindLong(3, value.getSerialId());
        stmt.bindLong(4, (long) (value.isUsing() ? 1 : 0));
      }
    };
    this.__updateAdapterOfOfflineCodeStore = new EntityDeletionOrUpdateAdapter<OfflineCodeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `offline_codes` SET `userId` = ?,`fiscalCode` = ?,`serialId` = ?,`isUsing` = ? WHERE `userId` = ? AND `fiscalCode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfflineCodeEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFiscalCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFiscalCode());
        }
        stmt.bindLong(3, value.getSerialId());
        // isUsing is written as 1 for true and 0 for false; observe turns any nonzero value back
        // into true.
        stmt.bindLong(4, (long) (value.isUsing() ? 1 : 0));
        // Primary key for the WHERE clause
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getFiscalCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFiscalCode());
        }
      }
    };
    this.__preparedStmtOfRemoveByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_codes WHERE userId = ?";
        return _query;
      }
    };
    // Statement used by remove. Each acquire hands out the compiled statement, and it must go back
    // through release; the outer finally in remove does this even when the delete throws.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_codes WHERE userId = ? AND fiscalCode = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable remove(final String fiscalCode, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (fiscalCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fiscalCode);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back. The exception then reaches the Completable's subscriber as an
        // error.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemove.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<OfflineCodeEntity>> observe(final String userId) {
    final String _sql = "SELECT * FROM offline_codes WHERE userId = ? ORDER BY serialId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<List<OfflineCodeEntity>>() {
      @Override
      public List<OfflineCodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter, but
          // getColumnIndexOrThrow throws if any of the four is missing.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalCode");
          final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
          final int _cursorIndexOfIsUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsing");
          final List<OfflineCodeEntity> _result = new ArrayList<OfflineCodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineCodeEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            }
            else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpFiscalCode;
            if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
              _tmpFiscalCode = null;
            }
            else {
              _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
            }
            final int _tmpSerialId;
            _tmpSerialId = _cursor.getInt(_cursorIndexOfSerialId);
            final boolean _tmpIsUsing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUsing);
            _tmpIsUsing = _tmp != 0;
            _item = new OfflineCodeEntity(_tmpUserId,_tmpFiscalCode,_tmpSerialId,_tmpIsUsing);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void store(final OfflineCodeEntity code) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineCodeStore.handle(code);
      // The update commits only when handle returns normally; an exception skips this line and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
