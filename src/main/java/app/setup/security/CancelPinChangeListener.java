/*
 * Dialog button handler for cancelling a PIN change; it only writes a debug log entry and changes
 * no state.
 */
package app.setup.security;

import android.content.DialogInterface;

import app.logging.AppLog;

public class CancelPinChangeListener implements DialogInterface.OnClickListener {

    public CancelPinChangeListener(UserLockFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLog.logger.debug("User cancelled change PIN process");
    }
}
