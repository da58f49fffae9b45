// Stand-in for play-services-safetynet, which is not served: only the entry point the app calls.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        // The context is ignored in this stub, while the real getClient builds a client bound to
        // it.
        return new SafetyNetClient();
    }
}
