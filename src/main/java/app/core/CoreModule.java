package app.core;

/**
 * Module object the singleton component holds; SingletonComponentImpl only checks it for null.
 */
public final class CoreModule {
}
