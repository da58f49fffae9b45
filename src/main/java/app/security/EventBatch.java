package app.security;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.List;

/**
 * Events are held untyped, so readers must cast each entry.
 */
public abstract class EventBatch implements SupportSQLiteProgram {
	public List<Object> events;
}
