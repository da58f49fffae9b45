/*
 * Abstract statement wrapper that keeps its callback, SQL text and bind arguments in public fields
 * for other classes to fill and read.
 */
package app.security;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Pairs a query callback with one SQL statement; bind arguments are held untyped.
 */
public abstract class QueryInterceptorStatement implements SupportSQLiteStatement {
	public RoomDatabase.QueryCallback queryCallback;
	public String sqlStatement;
	public List<Object> bindArgsCache;
}
