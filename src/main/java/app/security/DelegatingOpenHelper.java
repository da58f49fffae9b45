/*
 * Exposes the helper that a wrapping open helper forwards its work to.
 */
package app.security;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Gives access to a wrapped SupportSQLiteOpenHelper; AutoClosingRoomOpenHelper implements it by
 * returning its field delegate.
 */
public interface DelegatingOpenHelper {
    SupportSQLiteOpenHelper getDelegate();
}
