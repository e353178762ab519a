/*
 * Persists a CashRegisterDraft as one row of the Room users table and loads it back by id. The
 * nested organization and permissions objects are flattened into columns prefixed organization_
 * and permission_. Booleans become 1 or 0, and the nullable ones keep NULL. The signature type and
 * certificate end date pass through one shared JsonConverters instance in both directions. save
 * writes synchronously within a transaction on a non-main thread, while observeByUserId returns a
 * Maybe whose query runs on subscription and rebuilds the nested objects from the cursor.
 */
package app.cashregister.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.JsonConverters;
import app.domain.model.CashRegisterDraft;
import app.domain.model.OrganizationEntity;

import com.fennerex.application.data.database.rro.entity.UserPermissionsEntity;
import com.fennerex.application.domain.models.SignatureType;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

public final class UserDaoImpl implements CashRegisterCache {
  private final RoomDatabase __db;

  /**
   * Writes a draft as a single users row. The 28 columns in createQuery and the 28 bind positions
   * below must stay in the same order, so adding a column means changing both of them and the
   * reader in observeByUserId.
   */
  private final EntityInsertionAdapter<CashRegisterDraft> __insertionAdapterOfCashRegisterDraft;

  /**
   * One converter instance is shared by the writer and the reader, so SignatureType and Date are
   * stored and restored through the same pair of conversions.
   */
  private final JsonConverters __converters = new app.data.converter.JsonConverters();

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Room compiles createQuery into a statement that it reuses, and calls bind once for each
    // insert.
    this.__insertionAdapterOfCashRegisterDraft = new EntityInsertionAdapter<CashRegisterDraft>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing one on a key or unique
        // constraint replaces it. Saving the same user again therefore overwrites every column,
        // not only the changed ones.
        return "INSERT OR REPLACE INTO `users` (`id`,`fullName`,`nin`,`keyId`,`signatureType`,`isTest`,`certificateEnd`,`organization_id`,`organization_title`,`organization_edrpou`,`organization_taxNumber`,`organization_canSendSms`,`permission_orders`,`permission_addDiscounts`,`permission_editingGoodsSum`,`permission_deferredReceipt`,`permission_editingGoodPrice`,`permission_canAddManualGood`,`permission_serviceIn`,`permission_serviceOut`,`permission_returns`,`permission_reportsHistory`,`permission_freeReturn`,`permission_cardPayment`,`permission_cashPayment`,`permission_otherPayment`,`permission_mixedPayment`,`permission_selfReturn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CashRegisterDraft value) {
        // A null string binds as NULL, not as an empty string, and the reader turns NULL back into
        // null, so nulls survive a round trip.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getNin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNin());
        }
        if (value.getKeyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeyId());
        }
        // signatureType is stored as whatever string the converter returns. If the converter
        // returns null, column 5 gets NULL, and reading back passes that null to
        // signatureTypeFromString.
        final String _tmp = __converters.signatureTypeToString(value.getSignatureType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // isTest has no null branch: it always binds 1 or 0.
        stmt.bindLong(6, (long) (value.isTest() ? 1 : 0));
        // certificateEnd is stored as the Long from dateToTimestamp via bindLong, or as NULL when
        // the converter gives null.
        final Long _tmp_1 = __converters.dateToTimestamp(value.getCertificateEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Embedded organization columns
        final OrganizationEntity _tmpOrganization = value.getOrganization();
        // The organization is dereferenced without a null check. A draft without one throws
        // NullPointerException here, inside save's transaction, and so nothing is written.
        if (_tmpOrganization.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpOrganization.getId());
        }
        if (_tmpOrganization.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpOrganization.getTitle());
        }
        if (_tmpOrganization.getEdrpou() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpOrganization.getEdrpou());
        }
        if (_tmpOrganization.getTaxNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpOrganization.getTaxNumber());
        }
        final Integer _tmp_2;
        // canSendSms keeps three states: null binds NULL, true binds 1 and false binds 0. For
        // example, false stores 0 in organization_canSendSms and comes back as false, while NULL
        // comes back as null.
        if (_tmpOrganization.getCanSendSms() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmpOrganization.getCanSendSms() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // Embedded permission columns
        final UserPermissionsEntity _tmpPermissions = value.getPermissions();
        // The permissions object must also be non-null. The flags orders through freeReturn are
        // written with no NULL branch, so each of columns 13 to 23 holds 1 or 0.
        stmt.bindLong(13, (long) (_tmpPermissions.getOrders() ? 1 : 0));
        stmt.bindLong(14, (long) (_tmpPermissions.getAddDiscounts() ? 1 : 0));
        stmt.bindLong(15, (long) (_tmpPermissions.getEditingGoodsSum() ? 1 : 0));
        stmt.bindLong(16, (long) (_tmpPermissions.getDeferredReceipt() ? 1 : 0));
        stmt.bindLong(17, (long) (_tmpPermissions.getEditingGoodPrice() ? 1 : 0));
        stmt.bindLong(18, (long) (_tmpPermissions.getCanAddManualGood() ? 1 : 0));
        stmt.bindLong(19, (long) (_tmpPermissions.getServiceIn() ? 1 : 0));
        stmt.bindLong(20, (long) (_tmpPermissions.getServiceOut() ? 1 : 0));
        stmt.bindLong(21, (long) (_tmpPermissions.getReturns() ? 1 : 0));
        stmt.bindLong(22, (long) (_tmpPermissions.getReportsHistory() ? 1 : 0));
        stmt.bindLong(23, (long) (_tmpPermissions.getFreeReturn() ? 1 : 0));
        final Integer _tmp_3;
        // The last five flags, cardPayment through selfReturn (columns 24 to 28), are nullable.
        // They follow the same null, 1, 0 mapping as canSendSms, each through its own temporary.
        if (_tmpPermissions.getCardPayment() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmpPermissions.getCardPayment() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_3);
        }
        final Integer _tmp_4;
        if (_tmpPermissions.getCashPayment() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmpPermissions.getCashPayment() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        final Integer _tmp_5;
        if (_tmpPermissions.getOtherPayment() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmpPermissions.getOtherPayment() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_5);
        }
        final Integer _tmp_6;
        if (_tmpPermissions.getMixedPayment() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmpPermissions.getMixedPayment() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_6);
        }
        final Integer _tmp_7;
        if (_tmpPermissions.getSelfReturn() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmpPermissions.getSelfReturn() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_7);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final CashRegisterDraft user) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashRegisterDraft.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<CashRegisterDraft> observeByUserId(final String userId) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return io.reactivex.Maybe.fromCallable(new Callable<CashRegisterDraft>() {
      @Override
      public CashRegisterDraft call() throws Exception {
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is found by name, so the table's column order is free.
          // getColumnIndexOrThrow throws if any of the 28 named columns is absent, which means the
          // schema and this list must change together.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfNin = CursorUtil.getColumnIndexOrThrow(_cursor, "nin");
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
          final int _cursorIndexOfSignatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureType");
          final int _cursorIndexOfIsTest = CursorUtil.getColumnIndexOrThrow(_cursor, "isTest");
          final int _cursorIndexOfCertificateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateEnd");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfOrganizationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_title");
          final int _cursorIndexOfOrganizationEdrpou = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_edrpou");
          final int _cursorIndexOfOrganizationTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_taxNumber");
          final int _cursorIndexOfOrganizationCanSendSms = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_canSendSms");
          final int _cursorIndexOfPermissionOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_orders");
          final int _cursorIndexOfPermissionAddDiscounts = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_addDiscounts");
          final int _cursorIndexOfPermissionEditingGoodsSum = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_editingGoodsSum");
          final int _cursorIndexOfPermissionDeferredReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_deferredReceipt");
          final int _cursorIndexOfPermissionEditingGoodPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_editingGoodPrice");
          final int _cursorIndexOfPermissionCanAddManualGood = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_canAddManualGood");
          final int _cursorIndexOfPermissionServiceIn = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_serviceIn");
          final int _cursorIndexOfPermissionServiceOut = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_serviceOut");
          final int _cursorIndexOfPermissionReturns = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_returns");
          final int _cursorIndexOfPermissionReportsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_reportsHistory");
          final int _cursorIndexOfPermissionFreeReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_freeReturn");
          final int _cursorIndexOfPermissionCardPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_cardPayment");
          final int _cursorIndexOfPermissionCashPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_cashPayment");
          final int _cursorIndexOfPermissionOtherPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_otherPayment");
          final int _cursorIndexOfPermissionMixedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_mixedPayment");
          final int _cursorIndexOfPermissionSelfReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_selfReturn");
          final CashRegisterDraft _result;
          // Only the first row is read, even if several match; with no row at all, _result is
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            }
            else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            }
            else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpNin;
            if (_cursor.isNull(_cursorIndexOfNin)) {
              _tmpNin = null;
            }
            else {
              _tmpNin = _cursor.getString(_cursorIndexOfNin);
            }
            final String _tmpKeyId;
            if (_cursor.isNull(_cursorIndexOfKeyId)) {
              _tmpKeyId = null;
            }
            else {
              _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
            }
            final String _tmp;
            // signatureType is read as a nullable string and handed to signatureTypeFromString,
            // which determines what a NULL column becomes.
            if (_cursor.isNull(_cursorIndexOfSignatureType)) {
              _tmp = null;
            }
            else {
              _tmp = _cursor.getString(_cursorIndexOfSignatureType);
            }
            final SignatureType _tmpSignatureType;
            _tmpSignatureType = __converters.signatureTypeFromString(_tmp);
            final boolean _tmpIsTest;
            final int _tmp_1;
            // isTest is decoded with no null check: 0 reads as false and any other integer reads
            // as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTest);
            _tmpIsTest = _tmp_1 != 0;
            final Long _tmp_2;
            // A NULL certificateEnd becomes a null Long; otherwise the stored number is passed to
            // timestampToDate.
            if (_cursor.isNull(_cursorIndexOfCertificateEnd)) {
              _tmp_2 = null;
            }
            else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCertificateEnd);
            }
            final Date _tmpCertificateEnd;
            _tmpCertificateEnd = __converters.timestampToDate(_tmp_2);
            final String _tmpId_1;
            // The five organization_ columns are read here, and their prefixed names must match
            // those in the insert's column list.
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpId_1 = null;
            }
            else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfOrganizationTitle)) {
              _tmpTitle = null;
            }
            else {
              _tmpTitle = _cursor.getString(_cursorIndexOfOrganizationTitle);
            }
            final String _tmpEdrpou;
            if (_cursor.isNull(_cursorIndexOfOrganizationEdrpou)) {
              _tmpEdrpou = null;
            }
            else {
              _tmpEdrpou = _cursor.getString(_cursorIndexOfOrganizationEdrpou);
            }
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfOrganizationTaxNumber)) {
              _tmpTaxNumber = null;
            }
            else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfOrganizationTaxNumber);
            }
            final Boolean _tmpCanSendSms;
            final Integer _tmp_3;
            // isNull is checked before getInt so that a NULL column becomes a null Boolean instead
            // of false. Otherwise 0 reads as false and any other integer as true, so both 1 and 2
            // read as true.
            if (_cursor.isNull(_cursorIndexOfOrganizationCanSendSms)) {
              _tmp_3 = null;
            }
            else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOrganizationCanSendSms);
            }
            if (_tmp_3 == null) {
              _tmpCanSendSms = null;
            }
            else {
              _tmpCanSendSms = _tmp_3 != 0;
            }
            // The organization is built even when all five of its columns are NULL, so a loaded
            // draft never has a null organization.
            final OrganizationEntity _tmpOrganization = new OrganizationEntity(_tmpId_1,_tmpTitle,_tmpEdrpou,_tmpTaxNumber,_tmpCanSendSms);
            final UserPermissionsEntity _tmpPermissions;
            final boolean _tmpOrders;
            final int _tmp_4;
            // The flags orders through freeReturn are read directly with getInt and compared with
            // 0, mirroring the writer's 1 or 0 with no NULL case.
            _tmp_4 = _cursor.getInt(_cursorIndexOfPermissionOrders);
            _tmpOrders = _tmp_4 != 0;
            final boolean _tmpAddDiscounts;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPermissionAddDiscounts);
            _tmpAddDiscounts = _tmp_5 != 0;
            final boolean _tmpEditingGoodsSum;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPermissionEditingGoodsSum);
            _tmpEditingGoodsSum = _tmp_6 != 0;
            final boolean _tmpDeferredReceipt;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPermissionDeferredReceipt);
            _tmpDeferredReceipt = _tmp_7 != 0;
            final boolean _tmpEditingGoodPrice;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPermissionEditingGoodPrice);
            _tmpEditingGoodPrice = _tmp_8 != 0;
            final boolean _tmpCanAddManualGood;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPermissionCanAddManualGood);
            _tmpCanAddManualGood = _tmp_9 != 0;
            final boolean _tmpServiceIn;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfPermissionServiceIn);
            _tmpServiceIn = _tmp_10 != 0;
            final boolean _tmpServiceOut;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfPermissionServiceOut);
            _tmpServiceOut = _tmp_11 != 0;
            final boolean _tmpReturns;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfPermissionReturns);
            _tmpReturns = _tmp_12 != 0;
            final boolean _tmpReportsHistory;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfPermissionReportsHistory);
            _tmpReportsHistory = _tmp_13 != 0;
            final boolean _tmpFreeReturn;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfPermissionFreeReturn);
            _tmpFreeReturn = _tmp_14 != 0;
            final Boolean _tmpCardPayment;
            final Integer _tmp_15;
            // cardPayment through selfReturn repeat the nullable pattern of canSendSms, which
            // keeps null distinct from false.
            if (_cursor.isNull(_cursorIndexOfPermissionCardPayment)) {
              _tmp_15 = null;
            }
            else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfPermissionCardPayment);
            }
            if (_tmp_15 == null) {
              _tmpCardPayment = null;
            }
            else {
              _tmpCardPayment = _tmp_15 != 0;
            }
            final Boolean _tmpCashPayment;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPermissionCashPayment)) {
              _tmp_16 = null;
            }
            else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfPermissionCashPayment);
            }
            if (_tmp_16 == null) {
              _tmpCashPayment = null;
            }
            else {
              _tmpCashPayment = _tmp_16 != 0;
            }
            final Boolean _tmpOtherPayment;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPermissionOtherPayment)) {
              _tmp_17 = null;
            }
            else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfPermissionOtherPayment);
            }
            if (_tmp_17 == null) {
              _tmpOtherPayment = null;
            }
            else {
              _tmpOtherPayment = _tmp_17 != 0;
            }
            final Boolean _tmpMixedPayment;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfPermissionMixedPayment)) {
              _tmp_18 = null;
            }
            else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfPermissionMixedPayment);
            }
            if (_tmp_18 == null) {
              _tmpMixedPayment = null;
            }
            else {
              _tmpMixedPayment = _tmp_18 != 0;
            }
            final Boolean _tmpSelfReturn;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfPermissionSelfReturn)) {
              _tmp_19 = null;
            }
            else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfPermissionSelfReturn);
            }
            if (_tmp_19 == null) {
              _tmpSelfReturn = null;
            }
            else {
              _tmpSelfReturn = _tmp_19 != 0;
            }
            // Arguments must follow UserPermissionsEntity's parameter order. All sixteen are
            // boolean or Boolean, so swapping two of the same type still compiles but exchanges
            // those two permissions.
            _tmpPermissions = new UserPermissionsEntity(_tmpOrders,_tmpAddDiscounts,_tmpEditingGoodsSum,_tmpDeferredReceipt,_tmpEditingGoodPrice,_tmpCanAddManualGood,_tmpServiceIn,_tmpServiceOut,_tmpReturns,_tmpReportsHistory,_tmpFreeReturn,_tmpCardPayment,_tmpCashPayment,_tmpOtherPayment,_tmpMixedPayment,_tmpSelfReturn);
            // certificateEnd is the last constructor argument even though it is the seventh
            // column. The draft is assembled from the organization and permissions objects built
            // above.
            _result = new CashRegisterDraft(_tmpId,_tmpFullName,_tmpNin,_tmpKeyId,_tmpSignatureType,_tmpIsTest,_tmpOrganization,_tmpPermissions,_tmpCertificateEnd);
          } else {
            _result = null;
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

}
