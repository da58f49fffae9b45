package app.security2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.alerts.AlertNotifier;

/**
 * Holds the event DAO, the mapper and the alert sink, together with one worker thread.
 */
public class SecurityLogHandler {

    public final SecurityEventDao eventDao;
    public final SecurityEventMapper mapper;
    public final AlertNotifier sink;
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SecurityLogHandler(SecurityEventDao eventDao, SecurityEventMapper mapper, AlertNotifier sink) {
        this.eventDao = eventDao;
        this.mapper = mapper;
        this.sink = sink;
    }

}
