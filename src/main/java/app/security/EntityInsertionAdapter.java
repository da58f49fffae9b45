package app.security;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Must bind t's values onto the statement before it runs.
     */
    public abstract void bind(SupportSQLiteStatement statement, T t);

    public final void insert(T t) {
        SupportSQLiteStatement acquire = acquire();
        // On any failure, release runs on the statement before the throwable is rethrown. The
        // shared-statement check below runs only on success.
        try {
            bind(acquire, t);
            acquire.executeInsert();
        } catch (Throwable e) {
            release(acquire);
            throw e;
        }
        // release the statement if it is the shared one
        release(acquire);
    }

    /**
     * Works like insert but returns the long that executeInsert yields for the statement.
     */
    public final long insertAndReturnId(T t) {
        SupportSQLiteStatement acquire = acquire();
        long id;
        try {
            bind(acquire, t);
            id = acquire.executeInsert();
        } catch (Throwable e) {
            release(acquire);
            throw e;
        }
        // release the statement if it is the shared one
        release(acquire);
        return id;
    }

}
