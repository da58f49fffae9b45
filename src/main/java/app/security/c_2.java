package app.security;

import java.util.Objects;

public final class c_2 implements h1.c_2, e {

    public a_2 d;
    public h1.c_2 c;

    public static final class a_2 implements h1.b_2 {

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
    public h1.c_2 b() {
        return this.c;
    }

    // always fails with a NullPointerException
    @Override
    public h1.b_2 M() {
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
