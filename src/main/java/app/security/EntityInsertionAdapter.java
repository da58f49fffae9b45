package app.security;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Must bind entity's values onto the statement before it runs.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        // On any failure, release runs on the statement before the throwable is rethrown. The
        // shared-statement check below runs only on success.
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // release the statement if it is the shared one
        release(stmt);
    }

    /**
     * Works like insert but returns the long that executeInsert yields for the statement.
     */
    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement stmt = acquire();
        long id;
        try {
            bind(stmt, entity);
            id = stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // release the statement if it is the shared one
        release(stmt);
        return id;
    }

}
