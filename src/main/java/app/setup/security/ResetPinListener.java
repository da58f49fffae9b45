/*
 * Dialog button listener that sends the admin lock step back to its first-entry state through
 * reset. The too-short entry dialog uses it.
 */
package app.setup.security;

import android.content.DialogInterface;

public final class ResetPinListener implements DialogInterface.OnClickListener {
    public final AdminLockFragment fragment;

    public ResetPinListener(AdminLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.reset();
    }
}
