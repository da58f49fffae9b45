package app.security;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Target of task type 0; the store gets an empty list per key.
 */
public abstract class EventDao implements SupportSQLiteDatabase {
	public RoomDatabase.QueryCallback store;
}
