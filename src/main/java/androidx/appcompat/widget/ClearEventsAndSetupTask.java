/*
 * Runs one action chosen by kind. Kind 3 deletes every stored threat event, and 5 marks the
 * app-install step finished and advances the wizard. Kind 7 applies and saves the installed policy
 * before jumping the wizard to its last step. Kinds 4 and 6 delegate, and unknown kinds do
 * nothing.
 */
package androidx.appcompat.widget;

public final class ClearEventsAndSetupTask implements Runnable {

	public final int kind;
	public final Object target;

	public ClearEventsAndSetupTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (kind) {
			case 3: {
				com.telbevo.tdm.policy.threats.ThreatEventActivity threatEventActivity = (com.telbevo.tdm.policy.threats.ThreatEventActivity) this.target;
				threatEventActivity.eventDao.deleteAll();
				return;
			}
			case 5: {
				app.setup.security.AppInstallFragment appInstallFragment = (app.setup.security.AppInstallFragment) this.target;
				app.logging.AppLog.logger.debug("Updating UI to reflect onComplete()");
				// Max is set before progress because ProgressBar clamps progress to the current
				// max.
				appInstallFragment.progressBar.setMax(100);
				appInstallFragment.progressBar.setProgress(100);
				((com.telbevo.tdm.setupwizard.SetupWizard) appInstallFragment.host).nextStep();
				return;
			}
			case 7: {
				// Here target is the progress callback, not the fragment itself.
				app.setup.install.InstallFragment installFragment = ((app.setup.install.InstallFragment.UnattendedProgressCallback) this.target).fragment;
				app.logging.AppLog.logger.debug("Files copied, going to final step of wizard");
				app.devicepolicy.PolicyApplier policyApplier = com.telbevo.tdm.TdmApplication.getInstance().getPolicyFileManager();
				// The policy is applied, then saved, and the USB device is closed, all before the
				// wizard moves on.
				policyApplier.applyPolicy(installFragment.policy);
				policyApplier.savePolicy(installFragment.policy);
				installFragment.closeUsb();
				((com.telbevo.tdm.setupwizard.SetupWizard) installFragment.host).skipToLastStep();
				return;
			}
			// The keyboard tasks of the lock steps are the ones that WipeAndSetupTask and SetupUiTask run.
			case 4:
				new androidx.activity.WipeAndSetupTask(this.target, 4).run();
				return;
			case 6:
				new androidx.activity.SetupUiTask(this.target, 5).run();
				return;
		}
	}
}
