/*
 * Implements PackageDao with SQL run through a RoomDatabase. Inserts use one of two
 * EntityInsertionAdapters, each inside its own transaction, and return the new row id.
 * findPackageByName works in two passes inside one transaction. First it reads the package row and
 * registers its packageId in a LongSparseArray of empty lists. Then the fetch helper fills those
 * lists with a second IN query, and the first row becomes a PackageWithSignatures. The two count
 * methods run a single query without a transaction and return 0 when the cursor is empty.
 */
package app.packages;

import android.database.Cursor;

import androidx.appcompat.widget.PackageWithSignatures;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class PackageDaoImpl implements PackageDao {
  /**
   * Shared by both adapters and every query; each method first asserts it is not inside a
   * suspending transaction.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PackageRecord> __insertionAdapterOfPackageRecord;

  public final EntityInsertionAdapter<SignatureRecord> __insertionAdapterOfSignatureRecord;

  public PackageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageRecord = new EntityInsertionAdapter<PackageRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so a fresh record with packageId 0 is not
        // stored under id 0. OR ABORT makes a constraint conflict fail the statement with an
        // error.
        return "INSERT OR ABORT INTO `Package` (`packageId`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageRecord entity) {
        // Bind indexes follow the column list in the INSERT text: 1 is the id and 2 is the name,
        // with NULL for a null name.
        stmt.bindLong(1, entity.packageId);
        if (entity.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.name);
        }
      }
    };
    this.__insertionAdapterOfSignatureRecord = new EntityInsertionAdapter<SignatureRecord>(__db) {
      @Override
      public String createQuery() {
        // The signature id gets the same zero-to-NULL treatment; packageId at index 3 is bound
        // exactly as given, so it must already name the owning package.
        return "INSERT OR ABORT INTO `Signature` (`signatureId`,`sha256digest`,`packageId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignatureRecord entity) {
        stmt.bindLong(1, entity.signatureId);
        if (entity.sha256digest == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.sha256digest);
        }
        stmt.bindLong(3, entity.packageId);
      }
    };
  }

  @Override
  public PackageWithSignatures findPackageByName(String name) {
    // LIMIT 1 keeps at most one row. If several packages share a name, only one is returned, and
    // the query sets no order.
    final String _sql = "SELECT * FROM package WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and "name = NULL" matches no row in SQL, so the method then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The package row and its signatures are read in one transaction, so both queries see the same
    // data.
    __db.beginTransaction();
    try {
      PackageWithSignatures _result = null;
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        // Maps packageId to the list that will receive its signatures; this first cursor pass only
        // creates empty lists.
        final LongSparseArray<ArrayList<SignatureRecord>> _collectionSignatureList = new LongSparseArray<ArrayList<SignatureRecord>>(10);
        while (_cursor.moveToNext()) {
          // A row with a NULL packageId gets no list, and the fetch helper does not query for it.
          if (!_cursor.isNull(_cursorIndexOfPackageId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfPackageId);
            ArrayList<SignatureRecord> _tmpSignatureCollection = _collectionSignatureList.get(_tmpKey);
            if (_tmpSignatureCollection == null) {
              _tmpSignatureCollection = new ArrayList<SignatureRecord>();
              _collectionSignatureList.put(_tmpKey, _tmpSignatureCollection);
            }
          }
        }
        // Rewinds the cursor after the key pass, before the row is read a second time.
        _cursor.moveToPosition(-1);
        // Appends matching signatures in place to the lists already stored in the map.
        __fetchRelationshipSignatureAsappPackagesSignatureRecord(_collectionSignatureList);
        if (_cursor.moveToFirst()) {
          final PackageRecord _tmpPackage;
          // Only when both columns are NULL is packageRecord left null; otherwise a record is
          // built, and a NULL name stays null.
          if (_cursor.isNull(_cursorIndexOfPackageId) && _cursor.isNull(_cursorIndexOfName)) {
            _tmpPackage = null;
          } else {
            _tmpPackage = new PackageRecord();
            _tmpPackage.packageId = _cursor.getLong(_cursorIndexOfPackageId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpPackage.name = null;
            } else {
              _tmpPackage.name = _cursor.getString(_cursorIndexOfName);
            }
          }
          ArrayList<SignatureRecord> _tmpSignatureCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfPackageId)) {
            _tmpSignatureCollection_1 = _collectionSignatureList.get(_cursor.getLong(_cursorIndexOfPackageId));
          }
          // A package without signatures gets an empty list, never null.
          if (_tmpSignatureCollection_1 == null) {
            _tmpSignatureCollection_1 = new ArrayList<SignatureRecord>();
          }
          _result = new PackageWithSignatures();
          _result.packageRecord = _tmpPackage;
          _result.signatures = _tmpSignatureCollection_1;
        }
        // Marked successful before returning. The finally blocks close the cursor, release the
        // statement and then end the transaction.
        __db.setTransactionSuccessful();
        // Stays null when no row matched the name.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPackage(PackageRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the id of the inserted row. A conflict throws before
      // setTransactionSuccessful, so endTransaction does not commit.
      final long _result = __insertionAdapterOfPackageRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSignature(SignatureRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSignatureRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long countPackages() {
    // count(packageId) counts only non-NULL packageId values in the table.
    final String _sql = "SELECT count(packageId) FROM package";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countSignaturesByDigest(String sha256digest) {
    // A null digest binds NULL, which matches no row, so the result is 0.
    final String _sql = "SELECT COUNT(*) FROM signature WHERE sha256digest = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sha256digest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sha256digest);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes a map from packageId to list and adds each Signature row whose packageId is a key to
   * that key's list; an empty map returns without querying.
   */
  public final void __fetchRelationshipSignatureAsappPackagesSignatureRecord(
      final LongSparseArray<ArrayList<SignatureRecord>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are split into batches of 999 bound arguments
    if (_map.size() > 999) {
      // The batch maps hold the same list objects as the caller's map, so rows found per batch
      // land in the caller's lists. For example, 2500 keys run as batches of 999, 999 and 502.
      LongSparseArray<ArrayList<SignatureRecord>> _tmpInnerMap = new LongSparseArray<ArrayList<SignatureRecord>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipSignatureAsappPackagesSignatureRecord(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SignatureRecord>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSignatureAsappPackagesSignatureRecord(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `signatureId`,`sha256digest`,`packageId` FROM `Signature` WHERE `packageId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, separated by commas; three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's key order to indexes 1 through n, matching the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "packageId");
      // If the cursor lacks a packageId column, no lists are filled.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 2 follow the explicit column order in the SELECT above.
      final int _cursorIndexOfSignatureId = 0;
      final int _cursorIndexOfSha256digest = 1;
      final int _cursorIndexOfPackageId = 2;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<SignatureRecord> _tmpRelation = _map.get(_tmpKey);
          // Rows whose packageId is not a key in this map are skipped.
          if (_tmpRelation != null) {
            final SignatureRecord _item_1;
            _item_1 = new SignatureRecord();
            _item_1.signatureId = _cursor.getLong(_cursorIndexOfSignatureId);
            if (_cursor.isNull(_cursorIndexOfSha256digest)) {
              _item_1.sha256digest = null;
            } else {
              _item_1.sha256digest = _cursor.getString(_cursorIndexOfSha256digest);
            }
            _item_1.packageId = _cursor.getLong(_cursorIndexOfPackageId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
