package app.security;

import app.database.Dao;
import app.store.SecurityEventStore;

/**
 * Target of task type 0; the store gets an empty list per key.
 */
public final class EventDao implements Dao {
	public SecurityEventStore store;
}
