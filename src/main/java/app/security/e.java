package app.security;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Gives access to a wrapped SupportSQLiteOpenHelper; c_2 implements it by returning its field c.
 */
public interface e {
    SupportSQLiteOpenHelper b();
}
