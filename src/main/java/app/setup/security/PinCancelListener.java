/*
 * Dialog button listener that only logs that PIN entry was cancelled. The fragment argument is not
 * used.
 */
package app.setup.security;

import android.content.DialogInterface;

import app.logging.AppLog;

public class PinCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppLog.logger.info("User cancelled change PIN process");
    }

    public PinCancelListener(AdminLockFragment fragment) {
    }
}
