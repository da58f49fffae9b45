/*
 * Implements SupportSQLiteOpenHelper and takes the database name and the write-ahead-logging
 * setting from the delegate helper. getDelegate also exposes that delegate through
 * DelegatingOpenHelper. Both fields are public and are set from outside, not by any constructor
 * here.
 */
package app.security;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Objects;

public abstract class AutoClosingRoomOpenHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

    public AutoClosingSupportSQLiteDatabase autoClosingDb;
    public SupportSQLiteOpenHelper delegate;

    /**
     * Adds no members of its own to SupportSQLiteDatabase.
     */
    public static abstract class AutoClosingSupportSQLiteDatabase implements SupportSQLiteDatabase {

    }

    // always fails with a NullPointerException
    @Override
    public void close() {
        Objects.requireNonNull(autoClosingDb);
        throw null;
    }

    /**
     * Returns the wrapped delegate to satisfy DelegatingOpenHelper.
     */
    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return this.delegate;
    }

    // always fails with a NullPointerException
    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(autoClosingDb);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        // Both this and setWriteAheadLoggingEnabled forward to delegate, so delegate must be set
        // before either is called.
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // No copy of the setting is kept here; it lives only in the delegate.
        delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
