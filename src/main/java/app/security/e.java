package app.security;

/**
 * Gives access to a wrapped h1.c_2; c_2 implements it by returning its field c.
 */
public interface e {
    h1.c_2 b();
}
