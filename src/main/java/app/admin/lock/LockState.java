/*
 * Process-wide holder for a lock flag that starts enabled; PinLockFragment clears it when the
 * correct PIN is entered.
 */
package app.admin.lock;

import java.util.concurrent.atomic.AtomicBoolean;

public class LockState {
    public static LockState instance;
    public final AtomicBoolean lockEnabled = new AtomicBoolean(true);

    /**
     * Creates the single instance on the first call and returns that same one afterwards.
     */
    public static LockState getInstance() {
        if (instance == null) {
            instance = new LockState();
        }
        return instance;
    }
}
