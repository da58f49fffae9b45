/*
 * Abstract database wrapper whose only state is the query callback, kept public so other classes
 * can read it.
 */
package app.security;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Target of task type 0; the query callback gets an empty list per SQL string.
 */
public abstract class QueryInterceptorDatabase implements SupportSQLiteDatabase {
	public RoomDatabase.QueryCallback queryCallback;
}
