package com.telbevo.tdm.policy.threats.history;

import android.content.Context;

import app.security.j_2;
import app.security.q_2;

import events.EventStore;
import events.EventStoreImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EventsDatabase_Impl extends EventsDatabase {
   /**
    * Volatile so the unlocked read in eventDao() sees a fully built store.
    */
   public volatile EventStore eventDao;

   @Override
   public h1.c_2 d(d1.d_2 configuration) {
      q_2 openHelperCallback = new q_2(configuration, new q_2.a_2(1) {
         @Override
         public void a(h1.b_2 _db) {
            // Columns here must match the map built in g(); otherwise validation reports a
            // mismatch.
            _db.l("CREATE TABLE IF NOT EXISTS `Event` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `type` INTEGER, `threat` TEXT, `description` TEXT, `packageName` TEXT, `reason` TEXT)");
            _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed with the callback; INSERT OR REPLACE
            // keeps one row on reruns.
            _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f61580890fb96811e7dcac436dc86402')");
         }

         @Override
         public void b(h1.b_2 _db) {
            // Drops the table, so all stored events are lost.
            _db.l("DROP TABLE IF EXISTS `Event`");
            if (EventsDatabase_Impl.this.g != null) {
               int descriptionsSize = EventsDatabase_Impl.this.g.size();

               for(int _i = 0; _i < descriptionsSize; ++_i) {
                  // A null entry throws NullPointerException; nothing else is done per entry.
                  Objects.requireNonNull(EventsDatabase_Impl.this.g.get(_i));
               }
            }

         }

         @Override
         public void c(h1.b_2 _db) {
            if (EventsDatabase_Impl.this.g != null) {
               int descriptionsSize = EventsDatabase_Impl.this.g.size();

               for(int _i = 0; _i < descriptionsSize; ++_i) {
                  Objects.requireNonNull(EventsDatabase_Impl.this.g.get(_i));
               }
            }

         }

         @Override
         public void d(h1.b_2 _db) {
            EventsDatabase_Impl.this.a = _db;
            EventsDatabase_Impl.this.k(_db);
            if (EventsDatabase_Impl.this.g != null) {
               int descriptionsSize = EventsDatabase_Impl.this.g.size();

               for(int _i = 0; _i < descriptionsSize; ++_i) {
                  EventsDatabase_Impl.this.g.get(_i).a(_db);
               }
            }

         }

         @Override
         public void e(h1.b_2 _db) {
         }

         @Override
         public void f(h1.b_2 _db) {
            f1.c_2.a(_db);
         }

         @Override
         public q_2.b_2 g(h1.b_2 _db) {
            // Seven entries, one per column; only eventId is non-null, with primary key position
            // 1.
            HashMap<String, f1.d_2.a_2> _columnsEvent = new HashMap<>(7);
            _columnsEvent.put("eventId", new f1.d_2.a_2("eventId", "INTEGER", true, 1, null, 1));
            _columnsEvent.put("time", new f1.d_2.a_2("time", "TEXT", false, 0, null, 1));
            _columnsEvent.put("type", new f1.d_2.a_2("type", "INTEGER", false, 0, null, 1));
            _columnsEvent.put("threat", new f1.d_2.a_2("threat", "TEXT", false, 0, null, 1));
            _columnsEvent.put("description", new f1.d_2.a_2("description", "TEXT", false, 0, null, 1));
            _columnsEvent.put("packageName", new f1.d_2.a_2("packageName", "TEXT", false, 0, null, 1));
            _columnsEvent.put("reason", new f1.d_2.a_2("reason", "TEXT", false, 0, null, 1));
            HashSet<f1.d_2.b_2> _foreignKeysEvent = new HashSet<>(0);
            HashSet<f1.d_2.d_3> _indicesEvent = new HashSet<>(0);
            f1.d_2 _infoEvent = new f1.d_2("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
            f1.d_2 _existingEvent = f1.d_2.a(_db, "Event");
            // A differing table returns false with the expected and found layouts in the message.
            if (!_infoEvent.equals(_existingEvent)) {
               return new q_2.b_2(false, "Event(com.telbevo.tdm.policy.threats.history.Event).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent);
            } else {
               return new q_2.b_2(true, null);
            }
         }
      }, "f61580890fb96811e7dcac436dc86402", "736652caabe3eb1e0f7261048719029d");
      Context context = configuration.b;
      String name = configuration.c;
      // A null context fails here, before any builder is created.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         h1.c_2.b_2 _builder = new h1.c_2.b_2(context, name, openHelperCallback, false);
         return configuration.a.a(_builder);
      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> g() {
      HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
      // EventStore is registered with no type converters.
      typeConvertersMap.put(EventStore.class, Collections.emptyList());
      return typeConvertersMap;
   }

   @Override
   public j_2 c() {
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Event is the only table tracked; there are no shadow tables or views.
      return new j_2(this, shadowTablesMap, viewTables, "Event");
   }

   @Override
   public List<e1.b_2> e(Map<Class<? extends e1.a_2>, e1.a_2> autoMigrationSpecs) {
      // No automatic migrations are supplied.
      return Arrays.asList();
   }

   @Override
   public Set<Class<? extends e1.a_2>> f() {
      return new HashSet<>();
   }

   @Override
   public EventStore eventDao() {
      // Unlocked fast path; the second check under the lock ensures only one EventStoreImpl is
      // ever created.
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
