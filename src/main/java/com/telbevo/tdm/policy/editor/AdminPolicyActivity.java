/*
 * Settings screen that shows preference fragments in the `R.id.settings` container behind a PIN
 * fragment pushed on every resume. Menu items open document pickers under request codes 2 (save
 * policy), 3 (load policy) and 4 (export security log). `onActivityResult` passes each returned
 * URI to a background task chosen by that code; code 1 starts an APK install. The shared
 * `LockState` flag is set in `onResume` and read in `onBackPressed`. The edition check in
 * `onPrepareOptionsMenu` disables the threat-event and export items.
 */
package com.telbevo.tdm.policy.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import apk.ApkInstallTask;
import app.di.LicenseTier;
import app.admin.lock.HiltPolicyActivity;
import app.admin.lock.LockState;
import app.admin.lock.PinLockFragment;
import app.logging.AppLog;
import app.policy.PolicyLoadTask;
import app.security2.EventExporter;
import app.fragments.UiTask;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.policy.threats.ThreatEventActivity;

import java.util.Objects;

public class AdminPolicyActivity extends HiltPolicyActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /**
     * Process-wide instance from `LockState.getInstance()`; its `lockEnabled` flag decides whether
     * Back leaves the screen.
     */
    public final LockState lockState = LockState.getInstance();

    /**
     * Must be assigned before a code-4 result arrives, since that branch uses its executor
     * directly.
     */
    public EventExporter exporter;

    /**
     * Handles preference entries that name a fragment class, so sub-screens open inside this
     * activity's container.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Instantiate the new Fragment.
        final Bundle args = pref.getExtras();
        // Builds the fragment from the class name the preference holds, using the manager's
        // factory so any custom factory applies.
        final Fragment fragment = getSupportFragmentManager()
                .getFragmentFactory()
                .instantiate(
                        getClassLoader(),
                        pref.getFragment());
        fragment.setArguments(args);
        // Request code 0 on the target link; the calling fragment stays reachable from the child.
        fragment.setTargetFragment(caller, 0);

        // Replace the existing Fragment with the new Fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, fragment)
                .addToBackStack("sub-settings")
                .commit();
        // Returning true tells the preference library the navigation is handled, so it does not
        // open the fragment itself.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with a URI installs an APK on a new thread; it passes the application
        // context, not the activity.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                AppLog.logger.info("Requesting install of %s", data.getData().toString());

                Toast.makeText(this, R.string.installing_app, Toast.LENGTH_LONG).show();

                var uri = data.getData();
                var appContext = getApplicationContext();
                var transferTask = new Thread(new ApkInstallTask(appContext, uri));
                transferTask.start();
            } else {
                AppLog.logger.warn("Open APK intent had no data");
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                var app = TdmApplication.getInstance();
                var policyManager = app.getPolicyFileManager();
                var uri = data.getData();
                // Throws before any task is built if the application has no policy file manager.
                Objects.requireNonNull(policyManager);
                var task = new UiTask(policyManager, uri, 3);
                var thr = new Thread(task);
                thr.start();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                var app = TdmApplication.getInstance();
                var policyManager = app.getPolicyFileManager();
                var uri = data.getData();
                Objects.requireNonNull(policyManager);
                var task = new PolicyLoadTask(policyManager, uri, 1);
                var thr = new Thread(task);
                thr.start();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                var task = new UiTask(exporter, data.getData(), 2);
                // The export runs on the exporter's executor instead of a new thread.
                exporter.executor.submit(task);
            }
        } else {
            // Also reached when a known code comes back without `RESULT_OK`, for example when the
            // picker is cancelled.
            AppLog.logger.error("Received activity result but couldn't action it");
        }
    }

    @Override
    public void onBackPressed() {
        // While locked, Back sends the whole task to the background instead of popping the PIN
        // fragment, so Back cannot bypass the PIN.
        if (!lockState.lockEnabled.get()) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        Intent intent;
        int requestCode;
        // Save and Load only choose an intent and a code here; both fall through to the shared
        // `startActivityForResult` call at the end.
        if (id == R.id.save) {
            intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/vnd.google.protobuf");
            intent.putExtra(Intent.EXTRA_TITLE, "policy.tdm");
            requestCode = 2;
        } else if (id == R.id.load) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/*");
            requestCode = 3;
        } else {
            // These items return through `super`, so the intent and code locals are never read on
            // this path.
            if (id == R.id.view_license_info) {
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.custom_license_title));
                startActivity(new Intent(this, OssLicensesMenuActivity.class));
            } else if (id == R.id.view_threat_events) {
                var activity = new Intent(this, ThreatEventActivity.class);
                // Clearing the task closes this settings task while the threat-event screen opens
                // in a new one.
                activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(activity);
            } else if (id == R.id.export_security_logs) {
                intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/json");
                intent.putExtra(Intent.EXTRA_TITLE, "security-log");
                // Export starts its picker here with code 4, because this branch does not reach
                // the shared start call below.
                startActivityForResult(intent, 4);
            }
            return super.onOptionsItemSelected(item);
        }

        startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Time to require auth again
        lockState.lockEnabled.set(true);
        // The PIN fragment replaces whatever settings screen is showing and goes on the back
        // stack. It is pushed again after every return from the background or from a picker, so
        // each resume asks for the PIN.
        getSupportFragmentManager().beginTransaction().addToBackStack("lock").replace(R.id.settings,
                new PinLockFragment()).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        var toolbarHost = getSupportActionBar();
        // The action bar stays hidden while the PIN fragment shows; the fragment shows it again on unlock.
        if (toolbarHost != null) {
            toolbarHost.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.policy_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // On the `STANDARD` edition the threat-event and export items stay visible but cannot be
        // picked.
        if (TdmApplication.getInstance().getEdition() == LicenseTier.STANDARD) {
            menu.findItem(R.id.view_threat_events).setEnabled(false);
            menu.findItem(R.id.export_security_logs).setEnabled(false);
        }

        return true;
    }
}
