/*
 * Click handler that lets the dialog close and does nothing else; the fragment argument is not
 * kept.
 */
package app.setup.security;

import android.content.DialogInterface;

/**
 * Dialog button with no action. The click changes no state.
 */
public class UserLockNoOpDialogListener implements DialogInterface.OnClickListener {

    public UserLockNoOpDialogListener(UserLockFragment fragment) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
