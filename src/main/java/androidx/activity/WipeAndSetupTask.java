/*
 * Runs one action, chosen by kind, against a loosely typed target. Kind 3 factory-resets the
 * device, 5 puts the app-install screen into its in-progress state, 4 raises the keyboard for the
 * admin PIN field, and 6 shows a toast that a password was set before. Unknown kinds do nothing.
 */
package androidx.activity;

public final class WipeAndSetupTask implements Runnable {

	public final int kind;
	public final Object target;

	public WipeAndSetupTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (kind) {
			case 3: {
				android.content.Context context = (android.content.Context) this.target;
				app.logging.AppLog.logger.info("Wiping device");
				// Flags 0 asks for a plain wipe; the call needs the app to hold device-admin
				// rights, else the platform throws SecurityException.
				context.getSystemService(android.app.admin.DevicePolicyManager.class).wipeData(0);
				return;
			}
			case 5: {
				app.setup.security.AppInstallFragment appInstallFragment = (app.setup.security.AppInstallFragment) this.target;
				app.logging.AppLog.logger.debug("Setting ui to install in progress mode");
				// SetupUiTask kind 3 reverses these five changes.
				appInstallFragment.nextButton.setEnabled(false);
				appInstallFragment.doInstallButton.setEnabled(false);
				appInstallFragment.dontInstallButton.setEnabled(false);
				appInstallFragment.progressBar.setVisibility(android.view.View.VISIBLE);
				appInstallFragment.installingText.setVisibility(android.view.View.VISIBLE);
				return;
			}
			case 4: {
				app.setup.security.AdminLockFragment adminLockFragment = (app.setup.security.AdminLockFragment) this.target;
				android.view.inputmethod.InputMethodManager adminLockFragmentImm = adminLockFragment.pinField.getContext().getSystemService(android.view.inputmethod.InputMethodManager.class);
				// ClearEventsAndSetupTask kind 4 forwards to this case.
				adminLockFragmentImm.showSoftInput(adminLockFragment.pinField, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
				return;
			}
			case 6: {
				app.setup.security.UserLockFragment userLockFragment = (app.setup.security.UserLockFragment) this.target;
				android.widget.Toast.makeText(userLockFragment.requireContext(), com.telbevo.tdm.R.string.password_previously_set, android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		}
	}
}
