package app.setup.security;

import android.content.DialogInterface;

/**
 * Dialog button with no action. The click changes no state.
 */
public class NoOpDialogListener2 implements DialogInterface.OnClickListener {

    public NoOpDialogListener2(UserLockFragment UserLockFragment) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
