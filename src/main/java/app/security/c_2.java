package app.security;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Objects;

public abstract class c_2 implements SupportSQLiteOpenHelper, e {

    public a_2 d;
    public SupportSQLiteOpenHelper c;

    public static abstract class a_2 implements SupportSQLiteDatabase {

    }

    // always fails with a NullPointerException
    @Override
    public void close() {
        Objects.requireNonNull(d);
        throw null;
    }

    /**
     * Returns the wrapped c to satisfy e.
     */
    @Override
    public SupportSQLiteOpenHelper b() {
        return this.c;
    }

    // always fails with a NullPointerException
    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(d);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        // Both this and setWriteAheadLoggingEnabled forward to c, so c must be set before either
        // is called.
        return c.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        c.setWriteAheadLoggingEnabled(z);
    }
}
