package app.security;

import app.database.Batch;

import java.util.List;

/**
 * Events are held untyped, so readers must cast each entry.
 */
public final class EventBatch implements Batch {
	public List<Object> events;
}
