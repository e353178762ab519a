/*
 * Keeps cash register rows in the SQLite table cash_register through Room, behind the ReceiptStore
 * interface. Writes use two helpers built once in the constructor: an insertion adapter that binds
 * an entity's eighteen values, and a shared DELETE statement. Each write runs inside its own
 * database transaction. Reads select rows by userId and map the first cursor row back to a
 * CashRegisterEntity. They return either a coroutine Flow that re-runs whenever Room reports a
 * change to cash_register, or a one-shot RxJava Maybe. The insert column list, the bind indices
 * and both cursor mappings must be kept in step.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import app.domain.model.CashRegisterEntity;

/**
 * The unchecked warning comes from the raw EntityInsertionAdapter field, which is assigned a
 * subclass typed for CashRegisterEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashRegisterDaoImpl implements ReceiptStore {
  // Every statement and query here runs against this database. It also owns the transactions
  // opened by the write methods and the change tracking behind the Flow.
  private final RoomDatabase database;

  // Declared raw, so the type of inserted values is enforced only by the generic subclass assigned
  // in the constructor. As a shared statement it reuses one compiled INSERT while that statement
  // is free.
  private final EntityInsertionAdapter __insertionAdapterOfCashRegisterEntity;

  // One compiled DELETE reused across clear() calls. acquire() hands out the cached statement, or
  // a new one if it is already in use, and release() gives it back.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only builds the two helpers on the given database; no SQL runs in the constructor.
  public CashRegisterDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfCashRegisterEntity = new EntityInsertionAdapter<CashRegisterEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR ABORT, a row that breaks a table constraint makes the statement throw and
        // undoes its changes, and addFilter's transaction then ends without success. The column
        // order here fixes the bind indices below: for example, the 4th column `fn` takes index 4
        // and the 18th, `vehicleLicencePlate`, takes index 18.
        return "INSERT OR ABORT INTO `cash_register` (`userId`,`id`,`title`,`fn`,`address`,`taxNumber`,`edrpou`,`createdAt`,`updatedAt`,`number`,`additionalInfo`,`cashier`,`branch`,`branchType`,`hasQrAcquiring`,`hasInternetAcquiring`,`hasIbanAcquiring`,`vehicleLicencePlate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CashRegisterEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // The fiscalNumber field goes to column `fn`, the only place where the column name differs
        // from the getter name.
        if (entity.getFiscalNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFiscalNumber());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getTaxNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTaxNumber());
        }
        if (entity.getEdrpou() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEdrpou());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUpdatedAt());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNumber());
        }
        if (entity.getAdditionalInfo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAdditionalInfo());
        }
        if (entity.getCashier() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCashier());
        }
        if (entity.getBranch() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBranch());
        }
        if (entity.getBranchType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBranchType());
        }
        // Booleans are stored as 1/0 integers, null stays null
        final Integer _tmp;
        if (entity.getHasQrAcquiring() == null) {
          _tmp = null;
        } else {
          // The getter is called a second time here to unbox, which is only reached once the first
          // call has returned non-null. Example: true binds 1 and false binds 0.
          _tmp = entity.getHasQrAcquiring() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getHasInternetAcquiring() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getHasInternetAcquiring() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getHasIbanAcquiring() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getHasIbanAcquiring() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        // This is the last placeholder, 18. A column added to the query needs a matching bind here
        // and a matching read in both query methods.
        if (entity.getVehicleLicencePlate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVehicleLicencePlate());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes the rows of every user, not only the current one.
        final String _query = "DELETE FROM cash_register";
        return _query;
      }
    };
  }

  // The insert runs between beginTransaction() and setTransactionSuccessful(). endTransaction() sits in finally, so it also runs when insert throws, while
  // setTransactionSuccessful() is skipped in that case.
  @Override
  public void addFilter(final CashRegisterEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending coroutine
    // transaction; it throws if it is.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Inserts exactly one entity. If it throws, the next line is skipped and the insert is
      // rolled back when the transaction ends.
      this.__insertionAdapterOfCashRegisterEntity.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // The statement from acquire() is handed to release() in the outer finally, so it is given back even when
  // beginTransaction(), executeUpdateDelete() or endTransaction() throws. The inner try pairs beginTransaction() with endTransaction() the same way addFilter does.
  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    // Taken before the transaction begins, so the outer finally must cover everything that
    // follows.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // Deletes all rows; the affected-row count it returns is not used.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  // Emits the current row for userId, then a fresh value each time Room sees cash_register change,
  // for example after addFilter or clear here. When no row matches, the callable returns null, so
  // after clear() the flow emits null. A null userId binds SQL NULL, and `userId = NULL` is never
  // true in SQL, so that case yields null on every run.
  @Override
  public Flow<CashRegisterEntity> observeReceipts(final String userId) {
    final String _sql = "SELECT * FROM cash_register WHERE userId = ?";
    // Taken from Room's query pool with room for one argument. It is bound now, at call time, so
    // every later re-run of the callable queries the same userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false means the callable is not wrapped in a transaction. The table array names what Room
    // watches; a change to any listed table re-runs call().
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"cash_register"}, new Callable<CashRegisterEntity>() {
      @Override
      public CashRegisterEntity call() {
        // Runs once per emission, on each re-run after a change; no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Positions are looked up by name instead of being assumed from SELECT *.
          // getColumnIndexOrThrow throws if a name is missing from the result, which would fail
          // the flow.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Column fn feeds the fiscalNumber constructor argument.
          final int _cursorIndexOfFiscalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfEdrpou = CursorUtil.getColumnIndexOrThrow(_cursor, "edrpou");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchType = CursorUtil.getColumnIndexOrThrow(_cursor, "branchType");
          final int _cursorIndexOfHasQrAcquiring = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQrAcquiring");
          final int _cursorIndexOfHasInternetAcquiring = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInternetAcquiring");
          final int _cursorIndexOfHasIbanAcquiring = CursorUtil.getColumnIndexOrThrow(_cursor, "hasIbanAcquiring");
          final int _cursorIndexOfVehicleLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleLicencePlate");
          final CashRegisterEntity _result;
          // Only the first row is mapped. If several rows share this userId the rest are ignored,
          // and an empty result gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFiscalNumber;
            if (_cursor.isNull(_cursorIndexOfFiscalNumber)) {
              _tmpFiscalNumber = null;
            } else {
              _tmpFiscalNumber = _cursor.getString(_cursorIndexOfFiscalNumber);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            final String _tmpEdrpou;
            if (_cursor.isNull(_cursorIndexOfEdrpou)) {
              _tmpEdrpou = null;
            } else {
              _tmpEdrpou = _cursor.getString(_cursorIndexOfEdrpou);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final String _tmpCashier;
            if (_cursor.isNull(_cursorIndexOfCashier)) {
              _tmpCashier = null;
            } else {
              _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
            }
            final String _tmpBranch;
            if (_cursor.isNull(_cursorIndexOfBranch)) {
              _tmpBranch = null;
            } else {
              _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            }
            final String _tmpBranchType;
            if (_cursor.isNull(_cursorIndexOfBranchType)) {
              _tmpBranchType = null;
            } else {
              _tmpBranchType = _cursor.getString(_cursorIndexOfBranchType);
            }
            final Boolean _tmpHasQrAcquiring;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasQrAcquiring)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasQrAcquiring);
            }
            if (_tmp == null) {
              _tmpHasQrAcquiring = null;
            } else {
              // Any nonzero stored value reads as true: 1 gives true, 0 gives false and 2 gives
              // true. SQL NULL stays null.
              _tmpHasQrAcquiring = _tmp != 0;
            }
            final Boolean _tmpHasInternetAcquiring;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasInternetAcquiring)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasInternetAcquiring);
            }
            if (_tmp_1 == null) {
              _tmpHasInternetAcquiring = null;
            } else {
              _tmpHasInternetAcquiring = _tmp_1 != 0;
            }
            final Boolean _tmpHasIbanAcquiring;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasIbanAcquiring)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasIbanAcquiring);
            }
            if (_tmp_2 == null) {
              _tmpHasIbanAcquiring = null;
            } else {
              _tmpHasIbanAcquiring = _tmp_2 != 0;
            }
            final String _tmpVehicleLicencePlate;
            if (_cursor.isNull(_cursorIndexOfVehicleLicencePlate)) {
              _tmpVehicleLicencePlate = null;
            } else {
              _tmpVehicleLicencePlate = _cursor.getString(_cursorIndexOfVehicleLicencePlate);
            }
            // Arguments are positional and must match the CashRegisterEntity constructor's order.
            // Swapping two String columns would compile but store each value in the other's field.
            _result = new CashRegisterEntity(_tmpUserId,_tmpId,_tmpTitle,_tmpFiscalNumber,_tmpAddress,_tmpTaxNumber,_tmpEdrpou,_tmpCreatedAt,_tmpUpdatedAt,_tmpNumber,_tmpAdditionalInfo,_tmpCashier,_tmpBranch,_tmpBranchType,_tmpHasQrAcquiring,_tmpHasInternetAcquiring,_tmpHasIbanAcquiring,_tmpVehicleLicencePlate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup throws.
          _cursor.close();
        }
      }

      // Hands the pooled query back once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as observeReceipts, but read once per subscription and not re-run
  // on table changes. Maybe.fromCallable treats a null result as completion without a value. So no
  // matching row, or a null userId, completes empty instead of emitting null. The callable runs on
  // the subscribing thread, since no scheduler is set here.
  @Override
  public io.reactivex.Maybe<CashRegisterEntity> findById(final String userId) {
    final String _sql = "SELECT * FROM cash_register WHERE userId = ?";
    // Bound at call time; subscribing to the returned Maybe again reruns the query for this same
    // userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<CashRegisterEntity>() {
      @Override
      public CashRegisterEntity call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The `fn` column again maps to fiscalNumber, as in observeReceipts.
          final int _cursorIndexOfFiscalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfEdrpou = CursorUtil.getColumnIndexOrThrow(_cursor, "edrpou");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo");
          final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfBranchType = CursorUtil.getColumnIndexOrThrow(_cursor, "branchType");
          final int _cursorIndexOfHasQrAcquiring = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQrAcquiring");
          final int _cursorIndexOfHasInternetAcquiring = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInternetAcquiring");
          final int _cursorIndexOfHasIbanAcquiring = CursorUtil.getColumnIndexOrThrow(_cursor, "hasIbanAcquiring");
          final int _cursorIndexOfVehicleLicencePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleLicencePlate");
          final CashRegisterEntity _result;
          // Only the first matching row becomes the result; with no row the callable returns null,
          // which the Maybe turns into an empty completion.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFiscalNumber;
            if (_cursor.isNull(_cursorIndexOfFiscalNumber)) {
              _tmpFiscalNumber = null;
            } else {
              _tmpFiscalNumber = _cursor.getString(_cursorIndexOfFiscalNumber);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            final String _tmpEdrpou;
            if (_cursor.isNull(_cursorIndexOfEdrpou)) {
              _tmpEdrpou = null;
            } else {
              _tmpEdrpou = _cursor.getString(_cursorIndexOfEdrpou);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(_cursorIndexOfAdditionalInfo)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
            }
            final String _tmpCashier;
            if (_cursor.isNull(_cursorIndexOfCashier)) {
              _tmpCashier = null;
            } else {
              _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
            }
            final String _tmpBranch;
            if (_cursor.isNull(_cursorIndexOfBranch)) {
              _tmpBranch = null;
            } else {
              _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            }
            final String _tmpBranchType;
            if (_cursor.isNull(_cursorIndexOfBranchType)) {
              _tmpBranchType = null;
            } else {
              _tmpBranchType = _cursor.getString(_cursorIndexOfBranchType);
            }
            final Boolean _tmpHasQrAcquiring;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasQrAcquiring)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasQrAcquiring);
            }
            if (_tmp == null) {
              _tmpHasQrAcquiring = null;
            } else {
              // Same integer-to-boolean rule as the Flow path: nonzero is true, zero is false,
              // NULL is null.
              _tmpHasQrAcquiring = _tmp != 0;
            }
            final Boolean _tmpHasInternetAcquiring;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasInternetAcquiring)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasInternetAcquiring);
            }
            if (_tmp_1 == null) {
              _tmpHasInternetAcquiring = null;
            } else {
              _tmpHasInternetAcquiring = _tmp_1 != 0;
            }
            final Boolean _tmpHasIbanAcquiring;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHasIbanAcquiring)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasIbanAcquiring);
            }
            if (_tmp_2 == null) {
              _tmpHasIbanAcquiring = null;
            } else {
              _tmpHasIbanAcquiring = _tmp_2 != 0;
            }
            final String _tmpVehicleLicencePlate;
            if (_cursor.isNull(_cursorIndexOfVehicleLicencePlate)) {
              _tmpVehicleLicencePlate = null;
            } else {
              _tmpVehicleLicencePlate = _cursor.getString(_cursorIndexOfVehicleLicencePlate);
            }
            // The constructor order must match the one in observeReceipts; the two mappings are
            // separate copies and change together.
            _result = new CashRegisterEntity(_tmpUserId,_tmpId,_tmpTitle,_tmpFiscalNumber,_tmpAddress,_tmpTaxNumber,_tmpEdrpou,_tmpCreatedAt,_tmpUpdatedAt,_tmpNumber,_tmpAdditionalInfo,_tmpCashier,_tmpBranch,_tmpBranchType,_tmpHasQrAcquiring,_tmpHasInternetAcquiring,_tmpHasIbanAcquiring,_tmpVehicleLicencePlate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed whether mapping succeeds or throws; a throw reaches the subscriber as an error.
          _cursor.close();
        }
      }

      // Hands the pooled query back once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because no type converters are used; the only non-string columns are the
  // three booleans, which are converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
