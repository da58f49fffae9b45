/*
 * Flags installed packages that request any permission in PERMISSION_DENYLIST and hands the
 * per-package work to PermissionCheckTask. Both scan paths only queue work on the shared executor:
 * a full scan queues a listing job, which in turn queues one task per candidate package behind any
 * jobs already waiting. Threat name and description are read from resources once in the
 * constructor and reused by every report.
 */
package app.scan;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telbevo.tdm.R;

import app.packages.PackageDao;

import detection.DetectorConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class PermissionChecker implements PackageChecker {

    public static final Set<String> PERMISSION_DENYLIST = new HashSet<>();
    static {
        PERMISSION_DENYLIST.add("android.permission.BIND_ACCESSIBILITY_SERVICE");
        PERMISSION_DENYLIST.add("android.permission.QUERY_ALL_PACKAGES");
    }

    public final Context context;
    public final String threatName;
    public final String description;

    public final PackageDao packageDao;
    public final DetectorConfig.Settings settings;
    public final ExecutorService executor;
    /**
     * Filled by PackageScanner after construction and read later on the executor thread by the
     * listing job and by each task.
     */
    public final Set<String> allowedPackages = new HashSet<>();

    public PermissionChecker(
            Context context,
            DetectorConfig.Settings settings,
            PackageDao packageDao,
            ExecutorService executor
    ) {
        this.context = context;
        this.threatName = context.getString(R.string.threat_perm_denylist);
        this.description = context.getString(R.string.desc_perm_denylist);
        this.settings = settings;
        this.packageDao = packageDao;
        this.executor = executor;
    }

    @Override // app.scan.PackageChecker
    public void scan() {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                PackageManager pm = PermissionChecker.this.context.getPackageManager();
                DevicePolicyManager dpm = PermissionChecker.this.context.getSystemService(DevicePolicyManager.class);
                // GET_PERMISSIONS suffices here because only flags and names are read; each task
                // fetches its own PackageInfo with signing data.
                List<PackageInfo> installedPackages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
                for (PackageInfo packageInfo : installedPackages) {
                    // System apps, the device owner app and allowed packages get no task.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM ||
                            dpm.isDeviceOwnerApp(packageInfo.packageName) ||
                            PermissionChecker.this.allowedPackages.contains(packageInfo.packageName)
                    ) {
                        continue;
                    }
                    // Tasks queue behind this listing job; on PackageScanner's single thread they
                    // start only after it returns.
                    PermissionChecker.this.executor.submit(new PermissionCheckTask(PermissionChecker.this, packageInfo.packageName));
                }
            }
        });
    }

    @Override // app.scan.PackageChecker
    public void checkPackage(String packageName) {
        // Not filtered here; the task applies the allow-list and system checks itself, but no
        // device owner check.
        this.executor.submit(new PermissionCheckTask(this, packageName));
    }
}
