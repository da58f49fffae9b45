package com.telbevo.tdm.policy.threats.history;

import androidx.room.RoomDatabase;

import app.events.EventStore;

//Class for creating a database
public abstract class EventsDatabase extends RoomDatabase {
    /**
     * Single event store exposed for the Event table.
     */
    public abstract EventStore eventDao();
}
