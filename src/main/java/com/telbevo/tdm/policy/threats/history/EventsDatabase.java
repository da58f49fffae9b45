package com.telbevo.tdm.policy.threats.history;

import app.security.p_2;

import events.EventStore;

//Class for creating a database
public abstract class EventsDatabase extends p_2 {
    /**
     * Single event store exposed for the Event table.
     */
    public abstract EventStore eventDao();
}
