/*
 * Runs one action chosen by kind. Kind 7 clears the progress text, returns the app-install screen
 * to options mode and toasts the failure. Kind 8 records setup init as complete and reveals the
 * start button, and 6 focuses the PIN field and raises the keyboard. Unknown kinds do nothing.
 */
package androidx.appcompat.widget;

public final class PinLockAndSetupTask implements Runnable {

	public final int kind;
	public final Object target;

	public PinLockAndSetupTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (kind) {
			case 7: {
				app.setup.security.AppInstallFragment appInstallFragment = (app.setup.security.AppInstallFragment) this.target;
				app.logging.AppLog.logger.debug("Resetting progress text");
				appInstallFragment.installingText.setText(com.telbevo.tdm.R.string.blank);
				appInstallFragment.setOptionsMode();
				android.widget.Toast.makeText(appInstallFragment.requireContext(), com.telbevo.tdm.R.string.failures, android.widget.Toast.LENGTH_LONG).show();
				return;
			}
			case 8: {
				app.setup.security.SplashFragment splashFragment = (app.setup.security.SplashFragment) this.target;
				// This is the same "setup_wizard" file that CredentialManager uses; apply() writes
				// it to disk in the background.
				splashFragment.requireContext().getSharedPreferences("setup_wizard", android.content.Context.MODE_PRIVATE)
						.edit().putBoolean("init_complete", true).apply();
				// runOnUiThread changes the views at once on the UI thread, or posts the change
				// there from any other thread.
				splashFragment.requireActivity().runOnUiThread(() -> {
					splashFragment.getStartedButton.setVisibility(android.view.View.VISIBLE);
					splashFragment.settingUpText.setVisibility(android.view.View.GONE);
				});
				return;
			}
			case 6:
				app.admin.lock.PinLockFragment pinLockFragment = (app.admin.lock.PinLockFragment) this.target;
				// The input method shows only for the focused view, so focus is requested first.
				pinLockFragment.pinEntryView.requestFocus();
				android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) pinLockFragment.pinEntryView.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(pinLockFragment.pinEntryView, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
				return;
		}
	}
}
