/*
 * Room-style implementation of AppDatabase that opens a schema-version-1 SQLite database holding a
 * Package table and a Signature table. The open helper's delegate creates the tables on first use,
 * checks an existing file's columns against the expected layout, and on each open keeps the
 * handle, starts the invalidation tracker and runs any registered callbacks. clearAllTables
 * empties both tables inside one transaction. getPackageDao builds a single PackageDaoImpl lazily
 * and shares it across threads.
 */
package com.telbevo.x10.apps.store;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.packages.PackageDao;
import app.packages.PackageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stays null until the first getPackageDao call. volatile lets the lock-free read in
   * getPackageDao see a fully built instance.
   */
  public volatile PackageDao _packageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. Its callbacks create, drop, open and validate the two
    // tables.
    final RoomOpenHelper openhelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // packageId is assigned by SQLite on insert. name may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Package` (`packageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // Signature refers to a package only through the NOT NULL packageId column. No foreign key
        // is declared, so removing a Package row leaves its Signature rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Signature` (`signatureId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sha256digest` TEXT, `packageId` INTEGER NOT NULL)");
        // Holds one row, id 42. INSERT OR REPLACE overwrites it, so repeated creation never adds a
        // second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must equal the first hash passed to RoomOpenHelper below, or opening an
        // existing file fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b1699ac05f8dfe02321a574d070f6db')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Package`");
        db.execSQL("DROP TABLE IF EXISTS `Signature`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told of the drop. A null entry throws NullPointerException.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the tracker and callbacks run, so both already see the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers left behind once a migration has run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes its name, type, NOT NULL flag, primary-key position (0 when not part
        // of the key) and default. Here packageId is NOT NULL at key position 1, while name is
        // nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPackage = new HashMap<String, TableInfo.Column>(2);
        _columnsPackage.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackage = new TableInfo("Package", _columnsPackage, _foreignKeysPackage, _indicesPackage);
        final TableInfo _existingPackage = TableInfo.read(db, "Package");
        // On a mismatch the result is invalid and the message prints the expected and found
        // layouts. Signature is only checked once Package passes.
        if (! _infoPackage.equals(_existingPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "Package(com.telbevo.x10.apps.store.Package).\n"
                  + " Expected:\n" + _infoPackage + "\n"
                  + " Found:\n" + _existingPackage);
        }
        final HashMap<String, TableInfo.Column> _columnsSignature = new HashMap<String, TableInfo.Column>(3);
        _columnsSignature.put("signatureId", new TableInfo.Column("signatureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignature.put("sha256digest", new TableInfo.Column("sha256digest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike name, this packageId is NOT NULL, yet it is not part of the key (position 0).
        // That matches the CREATE statement.
        _columnsSignature.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignature = new TableInfo("Signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        final TableInfo _existingSignature = TableInfo.read(db, "Signature");
        if (! _infoSignature.equals(_existingSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "Signature(com.telbevo.x10.apps.store.Signature).\n"
                  + " Expected:\n" + _infoSignature + "\n"
                  + " Found:\n" + _existingSignature);
        }
        // Reached only when both tables match exactly, including their empty foreign-key and index
        // sets.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b1699ac05f8dfe02321a574d070f6db", "d7725fc0932314b48274aa4ffaee4843");
    final Context context = configuration.context;
    final String name = configuration.name;
    // The context is checked only after the helper object exists, and a null context throws before
    // any database is opened.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openhelper, false, false);
    // The configured factory builds the real helper, which opens the file later on first access.
    return configuration.sqliteOpenHelperFactory.create(config);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back both.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Package`");
      _db.execSQL("DELETE FROM `Signature`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List<Migration> getAutoMigrations( Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PackageDao is registered with no required type converters.
    _typeConvertersMap.put(PackageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to Package or Signature notify observers. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Package","Signature");
  }

  @Override
  public PackageDao getPackageDao() {
    // Once the DAO exists, callers take this path without locking.
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing on the first call still create only
        // one PackageDaoImpl.
        if(_packageDao == null) {
          _packageDao = new PackageDaoImpl(this);
        }
        return _packageDao;
      }
    }
  }
}
