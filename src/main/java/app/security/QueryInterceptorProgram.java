/*
 * Abstract program wrapper whose only state is the cached list of bind arguments.
 */
package app.security;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.List;

/**
 * Bind arguments are held untyped, so readers must cast each entry.
 */
public abstract class QueryInterceptorProgram implements SupportSQLiteProgram {
	public List<Object> bindArgsCache;
}
