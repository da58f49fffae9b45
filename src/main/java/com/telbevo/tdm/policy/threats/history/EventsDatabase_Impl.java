/*
 * Backs the Room database that holds the single Event table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the schema and passes lifecycle events
 * on to registered callbacks. The helper itself comes from the configuration's factory. onOpen
 * stores the opened database and starts the invalidation tracker, which watches Event. eventDao
 * lazily builds one shared EventStoreImpl. clearAllTables empties Event inside a transaction and
 * then compacts the file.
 */
package com.telbevo.tdm.policy.threats.history;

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

import app.events.EventStore;
import app.events.EventStoreImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventsDatabase_Impl extends EventsDatabase {
   /**
    * The field is volatile so that an instance assigned inside the synchronized block is visible
    * to threads that read it without the lock in eventDao().
    */
   public volatile EventStore eventDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Delegate(1) declares schema version 1. The first hash passed at the end matches the one
      // written to room_master_table, and RoomOpenHelper compares the two on open to detect a
      // changed schema.
      RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Columns here must match the map built in onValidateSchema; otherwise validation reports a
            // mismatch.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `type` INTEGER, `threat` TEXT, `description` TEXT, `packageName` TEXT, `reason` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE with a fixed id keeps a single row, so recreating the tables
            // overwrites the stored hash instead of adding another row.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f61580890fb96811e7dcac436dc86402')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // The table is dropped first, then every registered callback is told that a
            // destructive migration happened.
            _db.execSQL("DROP TABLE IF EXISTS `Event`");
            if (EventsDatabase_Impl.this.mCallbacks != null) {
               // The callback count is read once, before the loop runs.
               int _size = EventsDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  // A null entry throws NullPointerException.
                  EventsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            if (EventsDatabase_Impl.this.mCallbacks != null) {
               int _size = EventsDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  EventsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the tracker is initialised and before the callbacks run, so
            // both see the opened database.
            EventsDatabase_Impl.this.mDatabase = _db;
            EventsDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (EventsDatabase_Impl.this.mCallbacks != null) {
               int _size = EventsDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  EventsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Room's full-text-search sync triggers are removed before any migration runs.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The map is sized for the seven columns. Only eventId is NOT NULL and has key
            // position 1; the others are nullable with position 0, meaning they are not part of
            // the key.
            HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<>(7);
            _columnsEvent.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsEvent.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsEvent.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsEvent.put("threat", new TableInfo.Column("threat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsEvent.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsEvent.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesEvent = new HashSet<>(0);
            TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
            // The table's actual shape is read from SQLite. equals compares columns, foreign keys
            // and indices, and a mismatch returns a failure that prints both the expected and the
            // found shapes.
            TableInfo _existingEvent = TableInfo.read(_db, "Event");
            if (!_infoEvent.equals(_existingEvent)) {
               return new RoomOpenHelper.ValidationResult(false, "Event(com.telbevo.tdm.policy.threats.history.Event).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "f61580890fb96811e7dcac436dc86402", "736652caabe3eb1e0f7261048719029d");
      Context context = configuration.context;
      String name = configuration.name;
      // Without a context no helper can be built, so this fails before the factory is called.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         SupportSQLiteOpenHelper.Configuration _builder = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build();
         // The factory builds the helper from the configuration, and openHelperCallback then
         // drives the create, open and migrate steps through the delegate above.
         return configuration.sqliteOpenHelperFactory.create(_builder);
      }
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, because the delete and VACUUM below block.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // The transaction goes through RoomDatabase's own begin and end calls rather than _db's.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `Event`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // The checkpoint runs in finally, after the transaction ends, so it runs even when the
         // delete fails. VACUUM runs only outside a transaction, because SQLite refuses to vacuum
         // inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
      // EventStore needs no type converters, so its list is empty.
      typeConvertersMap.put(EventStore.class, Collections.emptyList());
      return typeConvertersMap;
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Only Event is tracked; there are no shadow tables or views to map.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "Event");
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No automatic migrations are defined, so the list is empty.
      return Arrays.asList();
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public EventStore eventDao() {
      // The first check reads without locking. The second check inside synchronized stops two
      // threads that both saw null from each creating an EventStoreImpl.
      if (this.eventDao != null) {
         return this.eventDao;
      } else {
         synchronized(this) {
            if (this.eventDao == null) {
               this.eventDao = new EventStoreImpl(this);
            }

            return this.eventDao;
         }
      }
   }
}
