package app.events;

/**
 * Module object the singleton component holds; SingletonComponentImpl only checks it for null.
 */
public final class EventsModule {
}
