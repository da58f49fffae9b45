/*
 * Initial policy step: the user picks one of four predefined policy options, and the next button
 * applies the matching policy file in the background and then advances the wizard. The static map
 * ties each radio button id to a file name and is filled once, when the class loads.
 */
package app.setup.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import app.devicepolicy.PolicyApplier;
import app.security.BackgroundTask;

import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.setupwizard.SetupWizard;

import java.util.HashMap;
import java.util.Map;

public class PolicyFragment extends com.google.android.material.datepicker.SetupStep {

    public static final Map<Integer, String> policyFiles = new HashMap<>();
    static {
        policyFiles.put(R.id.no_user_restrictions, "no-restrictions.tdm");
        policyFiles.put(R.id.telbevo_policy, "telbevo-recommended.tdm");
        policyFiles.put(R.id.ncsc_android, "uk-ncsc-android.tdm");
        policyFiles.put(R.id.disa_stig, "us-disa-stig-android.tdm");
    }

    public PolicyFragment(SetupHost host) {
        super(host);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_initial_policy, container, false);

        Button nextButton = view.findViewById(R.id.next_button);
        RadioGroup policyGroup = view.findViewById(R.id.policy_group);

        if (policyGroup != null) {
            // Any selection enables next, and this listener never disables it.
            policyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (nextButton != null) {
                        nextButton.setEnabled(true);
                    }
                }
            });
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getCheckedRadioButtonId returns -1 when nothing is checked, which is not a
                    // key, so no policy is applied; e.g. the no_user_restrictions button maps to
                    // no-restrictions.tdm.
                    int selectedOption = policyGroup.getCheckedRadioButtonId();
                    if (policyFiles.containsKey(selectedOption)) {
                        PolicyApplier policyApplier = TdmApplication.getInstance().getPolicyFileManager();
                        String policyFileName = policyFiles.get(selectedOption);
                        // The policy is applied on a new thread and the wizard advances without
                        // waiting, so the next step may show before the policy is in effect.
                        new Thread(new BackgroundTask(policyApplier, policyFileName, 2)).start();
                    }
                    ((SetupWizard) host).nextStep();
                }
            });
        }

        return view;
    }
}
