package app.security;

import app.database.Query;
import app.store.SecurityEventStore;

import java.util.List;

/**
 * Pairs a store with one key; events are held untyped.
 */
public final class EventQuery implements Query {
	public SecurityEventStore store;
	public String key;
	public List<Object> events;
}
