package app.security;

public abstract class EntityInsertionAdapter<T> extends u_2 {

    public EntityInsertionAdapter(p_2 database) {
        super(database);
    }

    /**
     * Must bind t's values onto the statement before it runs.
     */
    public abstract void bind(h1.f_2 statement, T t);

    public final void insert(T t) {
        h1.f_2 acquire = a();
        // On any failure, d runs on the statement before the throwable is rethrown. The
        // shared-statement check below runs only on success.
        try {
            bind(acquire, t);
            acquire.N();
        } catch (Throwable e) {
            d(acquire);
            throw e;
        }
        // release the statement if it is the shared one
        if (acquire == c) {
            a.set(false);
        }
    }

    /**
     * Works like insert but returns the long that N yields for the statement.
     */
    public final long insertAndReturnId(T t) {
        h1.f_2 acquire = a();
        long id;
        try {
            bind(acquire, t);
            id = acquire.N();
        } catch (Throwable e) {
            d(acquire);
            throw e;
        }
        // release the statement if it is the shared one
        if (acquire == c) {
            a.set(false);
        }
        return id;
    }

}
