/*
 * Radio group listener that enables the install step's next button as soon as any option is
 * checked. Code 0 targets AppInstallFragment, and any other code targets InstallFragment. The
 * checked id is ignored, and the button is never disabled here.
 */
package app.setup.security;

import android.widget.Button;
import android.widget.RadioGroup;

import com.google.android.material.datepicker.SetupStep;

import app.setup.install.InstallFragment;

public final class RadioEnableListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final Object target;

    public RadioEnableListener(SetupStep step, int action) {
        this.action = action;
        this.target = step;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (action) {
            case 0:
                Button nextButton = ((AppInstallFragment)this.target).nextButton;
                if (nextButton != null) {
                    nextButton.setEnabled(true);
                }
                break;
            default:
                nextButton = ((InstallFragment)this.target).nextButton;
                if (nextButton != null) {
                    nextButton.setEnabled(true);
                }
                break;
        }
    }
}
