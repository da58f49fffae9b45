/*
 * Dialog button listener that does nothing, so the button only closes the dialog. The fragment
 * argument is not kept.
 */
package app.setup.security;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(AdminLockFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // does nothing
    }
}
