/*
 * Adapts a ConnectionCallbacks listener to BaseGmsClient.BaseConnectionCallbacks by passing each
 * connect and suspend event, with its hint bundle or cause code unchanged, straight to the wrapped
 * listener.
 */
package app.request;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class CallbackWrapper implements BaseGmsClient.BaseConnectionCallbacks {
    public final ConnectionCallbacks listener;

    public CallbackWrapper(ConnectionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        listener.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        listener.onConnectionSuspended(cause);
    }
}
