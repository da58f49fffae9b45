package app.request;

import api.ConnectionListener;

/**
 * Only holds the listener passed in; it adds no behavior of its own.
 */
public final class CallbackWrapper implements ServiceClient.Callbacks {
    public final ConnectionListener listener;

    public CallbackWrapper(ConnectionListener listener) {
        this.listener = listener;
    }
}
