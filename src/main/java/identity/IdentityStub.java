package identity;

import android.os.Binder;

/**
 * The binder IdentificationService hands to every client.
 */
public abstract class IdentityStub extends Binder {
}
