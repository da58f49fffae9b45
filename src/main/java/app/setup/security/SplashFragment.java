/*
 * First wizard screen, which waits for one-time initialization before offering the get started
 * button. Each resume reads a completion flag from the setup_wizard preferences. Until the flag is
 * true, the setup task is queued on the fragment's own single-thread executor; once it is true,
 * the button is shown and the progress text hidden. The button advances the wizard.
 */
package app.setup.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.PinLockAndSetupTask;

import app.logging.AppLog;

import com.telbevo.tdm.R;
import com.telbevo.tdm.setupwizard.SetupWizard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashFragment extends com.google.android.material.datepicker.SetupStep {

    public Button getStartedButton;
    public TextView settingUpText;

    /**
     * Per-fragment single-thread executor, so queued setup tasks run one at a time; it is shut
     * down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SplashFragment(SetupHost host) {
        super(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        getStartedButton = view.findViewById(R.id.get_started_button);
        settingUpText = view.findViewById(R.id.setting_up_device);
        if (getStartedButton != null) {
            getStartedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SetupWizard) host).nextStep();
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = requireContext().getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
        // Defaults to false when the key is absent, so a fresh install runs the setup task, and
        // every resume before the flag is set queues another one.
        boolean initialized = prefs.getBoolean("init_complete", false);
        if (!initialized) {
            AppLog.logger.debug("Initialization is not complete, submitting task to executorService");
            executor.submit(new PinLockAndSetupTask(this, 8));
        } else {
            AppLog.logger.debug("Initialization is complete, showing get started button");
            getStartedButton.setVisibility(View.VISIBLE);
            settingUpText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }
}
