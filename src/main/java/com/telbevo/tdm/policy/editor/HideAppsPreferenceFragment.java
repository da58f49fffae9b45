/*
 * Builds a screen of on/off switches, one per launchable app, for choosing which apps to hide.
 * onCreatePreferences attaches an empty screen and starts a worker thread. populateApps and
 * buildAppPreferences then query the package manager, sort the results into orphaned, dual and
 * system sets, and queue each switch onto the main executor. The shared screen field and the
 * hide-apps data store tie the two halves together: the screen must exist before the thread
 * starts, and switches store their values through that store rather than default shared
 * preferences.
 */
package com.telbevo.tdm.policy.editor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.admin.lock.TitledPreferenceFragment;

import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;

import apps.ActivityMapFiller;
import apps.ActivityMapRemover;
import apps.AppItemFilter;
import apps.HideAppsHelper;

import app.fragments.UiTask;
import app.logging.AppLog;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HideAppsPreferenceFragment extends TitledPreferenceFragment {

    /**
     * Assigned in onCreatePreferences before the worker thread is started, so the tasks queued by
     * buildAppPreferences never see it null.
     */
    private PreferenceScreen screen = null;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        Context context = getPreferenceManager().getContext();
        this.screen =
                getPreferenceManager()
                        .createPreferenceScreen(context);

        // The switches built later set this same store on themselves too, so their on/off state is
        // read from and written to it.
        screen.setPreferenceDataStore(
                TdmApplication.getInstance().getHideAppsPreferenceDataStore());


        // The main executor runs the queued tasks in the order they were queued, so the on-screen
        // order follows the sort done in buildAppPreferences.
        screen.setOrderingAsAdded(true);

        // the app list is collected off the main thread
        Thread thread = new Thread(new UiTask(this, context, 4));
        thread.start();

        // The screen is shown while still empty; switches appear one by one as the worker's tasks
        // run on the UI thread.
        setPreferenceScreen(this.screen);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set on every resume, and only when the hosting activity has an action bar.
        AdminPolicyActivity activity = (AdminPolicyActivity) getActivity();
        ActionBar toolbarHost =
                activity.getSupportActionBar();
        if(toolbarHost != null) {
            String title = getString(R.string.hide_apps);
            toolbarHost.setTitle(title);
        }
    }



    /**
     * Static entry point that runs the build on the given fragment instance, so the fragment's own
     * context, preference manager and screen are used.
     */
    public static void populateApps(HideAppsPreferenceFragment fragment, Context context) {
        fragment.buildAppPreferences(context);
    }

    /**
     * Makes three sets of AppItem: orphaned (launchable, disabled components included), dual
     * (found only by the broader query) and system (home, settings, input methods, APK pickers).
     * After the set subtractions it sorts the rest and turns each item into a switch.
     */
    private void buildAppPreferences(
            Context context) {

        Context postContext =
                getContext();
        if (postContext == null) return; // the screen was left before the scan began

        // 640 = MATCH_DISABLED_COMPONENTS | GET_META_DATA
        HashSet<HideAppsHelper.AppItem> orphanedApps = new HashSet<HideAppsHelper.AppItem>();
        // Only results with an activity and a package name become items; the two false flags mark
        // them as neither system nor dual.
        for (ResolveInfo info : postContext.getPackageManager()
                .queryIntentActivities(HideAppsHelper.queryIntent, 640)) {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null && activityInfo.packageName != null) {
                orphanedApps.add(new HideAppsHelper.AppItem(info, false, false, null));
            }
        }

        // 8320 = MATCH_UNINSTALLED_PACKAGES | GET_META_DATA
        HashSet<HideAppsHelper.AppItem> dualApps = new HashSet<HideAppsHelper.AppItem>();
        PackageManager packageManager = postContext.getPackageManager();
        List<ResolveInfo> allActivities = packageManager.queryIntentActivities(HideAppsHelper.queryIntent, 8320);
        List<ResolveInfo> installedActivities = packageManager.queryIntentActivities(HideAppsHelper.queryIntent, PackageManager.GET_META_DATA);
        HashMap<String, ResolveInfo> activityMap = new HashMap<String, ResolveInfo>();
        // The map goes to the filler for every result of the broader query, then to the remover
        // for every result of the installed-only query; whatever values are left become dual
        // items.
        allActivities.forEach(new ActivityMapFiller(activityMap));
        installedActivities.forEach(new ActivityMapRemover(activityMap));
        for (ResolveInfo info : activityMap.values()) {
            if (info.activityInfo.packageName != null) {
                dualApps.add(new HideAppsHelper.AppItem(info, false, true, null));
            }
        }

        // Items here get true as their second flag, which later becomes the switch's default
        // value.
        HashSet<HideAppsHelper.AppItem> systemApps = new HashSet<HideAppsHelper.AppItem>();
        PackageManager systemPackageManager = postContext.getPackageManager();
        // With no package manager the set stays empty, so the subtractions below remove nothing.
        if (systemPackageManager == null) {
            AppLog.logger.error("Unable to access the package manager");
        }
        else {
            Intent homeIntent = new Intent("android.intent.action.MAIN");
            homeIntent.addCategory("android.intent.category.HOME");
            for (ResolveInfo info : systemPackageManager.queryIntentActivities(homeIntent, PackageManager.GET_META_DATA)) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && activityInfo.packageName != null) {
                    systemApps.add(new HideAppsHelper.AppItem(info, true, false, null));
                }
            }

            for (ResolveInfo info : systemPackageManager.queryIntentActivities(
                    new Intent("android.settings.SETTINGS"), PackageManager.GET_META_DATA)) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && activityInfo.packageName != null) {
                    systemApps.add(new HideAppsHelper.AppItem(info, true, false, null));
                }
            }

            // input methods resolve to services rather than activities
            for (ResolveInfo info : systemPackageManager.queryIntentServices(
                    new Intent("android.view.InputMethod"), PackageManager.GET_META_DATA)) {
                // Results for a service query carry serviceInfo rather than activityInfo, so the
                // else branch is the one that normally adds each input method.
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && activityInfo.packageName != null) {
                    systemApps.add(new HideAppsHelper.AppItem(info, true, false, null));
                }
                else {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null && serviceInfo.packageName != null) {
                        systemApps.add(new HideAppsHelper.AppItem(info, true, false, null));
                    }
                }
            }

            Intent apkPickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
            apkPickerIntent.addCategory("android.intent.category.OPENABLE");
            apkPickerIntent.setType("application/vnd.android.package-archive");
            // 65664 = MATCH_DEFAULT_ONLY | GET_META_DATA
            for (ResolveInfo info : systemPackageManager.queryIntentActivities(apkPickerIntent, 65664)) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && activityInfo.packageName != null) {
                    systemApps.add(new HideAppsHelper.AppItem(info, true, false, null));
                }
            }
        }

        // removeIf drops every orphaned item for which the filter's test returns true.
        orphanedApps.removeIf(new AppItemFilter(postContext));

        // drop system apps from both sets and dual apps from the orphaned set
        orphanedApps.removeAll(systemApps);
        orphanedApps.removeAll(dualApps);
        dualApps.removeAll(systemApps);

        // sort all pref items
        ArrayList<HideAppsHelper.AppItem> appPrefItems = new ArrayList<HideAppsHelper.AppItem>();
        // The removals above use AppItem's own equality, so no item equal to a dual item is left
        // in the orphaned set; the list holds orphaned items first, then dual ones, until the sort
        // reorders them.
        appPrefItems.addAll(orphanedApps);
        appPrefItems.addAll(dualApps);

        HideAppsHelper.ItemComparator comparator =
                new HideAppsHelper.ItemComparator(
                        postContext.getPackageManager());
        // The comparator is built with the package manager, so it can read app details while
        // comparing.
        appPrefItems.sort(comparator);


        // convert all app pref item objects to actual SwitchPreferenceCompat object
        for (HideAppsHelper.AppItem appPrefItem: appPrefItems) {
            PackageManager pm = context.getPackageManager();
            // The icon is loaded on the worker thread, before any UI work is queued.
            appPrefItem.icon = appPrefItem.resolveInfo.loadIcon(pm);



            // The key is computed only when the item has none yet, so an existing key is kept.
            if(appPrefItem.getKey() == null) {
                appPrefItem.computeKey(context.getPackageManager());
            }


            SwitchPreferenceCompat switchPref;
            switchPref = new SwitchPreferenceCompat(getPreferenceManager().getContext());

            switchPref.setKey(appPrefItem.getKey());
            switchPref.setTitle(appPrefItem.label);
            switchPref.setIcon(appPrefItem.icon);



            // System items are never in the list after the subtractions, so here this flag is
            // false for both orphaned and dual items.
            switchPref.setDefaultValue(appPrefItem.systemApp);

            // Locked items still get a switch, but it cannot be toggled.
            switchPref.setEnabled(!appPrefItem.locked);

            switchPref.setPreferenceDataStore(
                    TdmApplication.getInstance().getHideAppsPreferenceDataStore());

            // preferences are only touched on the UI thread
            postContext.getMainExecutor().execute(() -> {
                SwitchPreferenceCompat pref;
                // An existing switch with the same key is removed first, so a second build
                // replaces entries instead of adding them twice.
                pref = findPreference(switchPref.getKey());
                if(pref != null)
                    this.screen.removePreference(pref);
                this.screen.addPreference(switchPref);
            });
        }


    }


}
