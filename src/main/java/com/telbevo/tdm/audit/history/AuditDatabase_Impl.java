/*
 * Room database implementation for one `SecurityEvent` table at schema version 1.
 * `createOpenHelper` builds a `RoomOpenHelper` delegate that creates, drops and validates that
 * table and passes create, open and destructive-migration events to the registered callbacks. The
 * platform helper from the configured factory then drives that delegate. `clearAllTables` deletes
 * every row inside a transaction, then checkpoints and vacuums the file. The DAO is built lazily,
 * once per database instance, using double-checked locking on a volatile field.
 */
package com.telbevo.tdm.audit.history;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.security2.SecurityEventDao;
import app.security2.SecurityEventDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuditDatabase_Impl extends AuditDatabase {
  /**
   * Volatile so a DAO published inside the synchronized block is seen fully by threads that read
   * it on the unlocked fast path.
   */
  public volatile SecurityEventDao _securityEventDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // `1` is the schema version. The first hash after the delegate equals the one
    // `createAllTables` writes into `room_master_table`. `RoomOpenHelper` compares it with the
    // stored row on open to detect a schema that no longer matches.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These columns must match the expected `TableInfo` built in `onValidateSchema`, or
        // validation fails when an existing file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityEvent` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `severity` TEXT, `time` INTEGER NOT NULL, `tag` TEXT, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row under a fixed id; `INSERT OR REPLACE` overwrites it rather than adding a
        // second hash row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c926d63aa1b3c245ef4617888e15698')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on destructive migration; callbacks are told only after the table is gone, so they
        // see the emptied database.
        db.execSQL("DROP TABLE IF EXISTS `SecurityEvent`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks must be non-null
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks must be non-null
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before callbacks run, so any
        // callback querying through Room finds it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null, primary-key position and default. `eventId`
        // is the only key (position 1); `eventId` and `time` are not-null. An on-disk `time`
        // column without NOT NULL would make the `equals` check below fail.
        final HashMap<String, TableInfo.Column> _columnsSecurityEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsSecurityEvent.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityEvent.put("severity", new TableInfo.Column("severity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityEvent.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityEvent.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurityEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurityEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurityEvent = new TableInfo("SecurityEvent", _columnsSecurityEvent, _foreignKeysSecurityEvent, _indicesSecurityEvent);
        // Reads the live table's schema from the database file. A mismatch returns a failed result
        // carrying the expected and found descriptions, which `RoomOpenHelper` raises as an error.
        final TableInfo _existingSecurityEvent = TableInfo.read(db, "SecurityEvent");
        if (!_infoSecurityEvent.equals(_existingSecurityEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "SecurityEvent(com.telbevo.tdm.audit.history.SecurityEvent).\n"
                  + " Expected:\n" + _infoSecurityEvent + "\n"
                  + " Found:\n" + _existingSecurityEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c926d63aa1b3c245ef4617888e15698", "72e0ec6f29b0dc5579e6cdda89d86d88");
    // The `RoomOpenHelper` is the callback, so create, upgrade and open on the factory's helper
    // all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and `VACUUM` below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SecurityEvent`");
      super.setTransactionSuccessful();
    } finally {
      // `endTransaction` runs in `finally` so a failed delete still closes the transaction, and
      // the rows are then rolled back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before the vacuum rewrites
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects `VACUUM` inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `SecurityEvent` is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SecurityEvent");
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, so its list is empty.
    _typeConvertersMap.put(SecurityEventDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SecurityEventDao securityEventDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two racing threads from each building one.
    if (_securityEventDao != null) {
      return _securityEventDao;
    } else {
      synchronized(this) {
        if(_securityEventDao == null) {
          _securityEventDao = new SecurityEventDaoImpl(this);
        }
        return _securityEventDao;
      }
    }
  }
}
