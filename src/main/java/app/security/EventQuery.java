package app.security;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Pairs a store with one key; events are held untyped.
 */
public abstract class EventQuery implements SupportSQLiteStatement {
	public RoomDatabase.QueryCallback store;
	public String key;
	public List<Object> events;
}
