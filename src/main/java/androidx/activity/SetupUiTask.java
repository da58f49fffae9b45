/*
 * Runs one setup-screen UI action, chosen by kind, against target. Target must be the class that
 * kind casts to, or run throws ClassCastException. Kind 3 returns the app-install screen to
 * options mode, 6 shows the policy-loaded text, and 5 raises the keyboard for the password field.
 * Other kinds do nothing.
 */
package androidx.activity;

public final class SetupUiTask implements Runnable {

	public final int kind;
	public final Object target;

	public SetupUiTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (kind) {
			// Undoes WipeAndSetupTask kind 5 by re-enabling the buttons it disabled and hiding its
			// progress views.
			case 3: {
				app.setup.security.AppInstallFragment appInstallFragment = (app.setup.security.AppInstallFragment) this.target;
				app.logging.AppLog.logger.debug("Setting ui to options mode");
				appInstallFragment.nextButton.setEnabled(true);
				appInstallFragment.doInstallButton.setEnabled(true);
				appInstallFragment.dontInstallButton.setEnabled(true);
				appInstallFragment.progressBar.setVisibility(android.view.View.GONE);
				appInstallFragment.installingText.setVisibility(android.view.View.GONE);
				return;
			}
			case 6: {
				app.setup.install.InstallFragment installFragment = (app.setup.install.InstallFragment) this.target;
				installFragment.installingText.setText(com.telbevo.tdm.R.string.policy_loaded);
				return;
			}
			case 5: {
				app.setup.security.UserLockFragment userLockFragment = (app.setup.security.UserLockFragment) this.target;
				android.view.inputmethod.InputMethodManager userLockFragmentImm = userLockFragment.passwordField.getContext().getSystemService(android.view.inputmethod.InputMethodManager.class);
				// ClearEventsAndSetupTask kind 6 also lands here.
				userLockFragmentImm.showSoftInput(userLockFragment.passwordField, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
				return;
			}
		}
	}
}
