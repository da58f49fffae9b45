/*
 * Dialog button handler that calls the fragment's reset method on any click, whichever button or
 * dialog fired it.
 */
package app.setup.security;

import android.content.DialogInterface;

public class DelegatingDialogListener implements DialogInterface.OnClickListener {

    public final UserLockFragment delegate;

    public DelegatingDialogListener(UserLockFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delegate.reset();
    }
}
