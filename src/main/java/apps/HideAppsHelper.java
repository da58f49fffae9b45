/*
 * Holds the launcher intent for listing apps and the item and comparator types for the list. Items
 * compare equal by package name, so several launcher activities of one package collapse into one
 * entry in a set or map.
 */
package apps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.Comparator;
import java.util.Objects;

/**
 * The launcher query and the list items of the hide apps screen. An item stands for one package.
 */
public final class HideAppsHelper {
    public static final Intent queryIntent =
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    private HideAppsHelper() {
    }

    public static final class AppItem {
        public final ResolveInfo resolveInfo;
        public final boolean systemApp;
        public final boolean locked;
        /**
         * Null until computeKey runs, unless the constructor was given a key.
         */
        public String key;
        public CharSequence label;
        public Drawable icon;

        public AppItem(ResolveInfo resolveInfo, boolean systemApp, boolean locked, String key) {
            this.resolveInfo = resolveInfo;
            this.systemApp = systemApp;
            this.locked = locked;
            this.key = key;
        }

        public String getPackageName() {
            // Falls back to serviceInfo when the item was resolved from a service rather than an
            // activity.
            return resolveInfo.activityInfo != null
                    ? resolveInfo.activityInfo.packageName : resolveInfo.serviceInfo.packageName;
        }

        public String getKey() {
            return key;
        }

        /** The key is the package name, the name hidden_apps_prefs stores; the label is loaded with it. */
        public void computeKey(PackageManager pm) {
            key = getPackageName();
            label = resolveInfo.loadLabel(pm);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AppItem && getPackageName().equals(((AppItem) o).getPackageName());
        }

        @Override
        public int hashCode() {
            // Hashes the same package name that equals compares, which keeps the two consistent
            // for hash sets and maps.
            return Objects.hashCode(getPackageName());
        }
    }

    /** Orders items by label. */
    public static final class ItemComparator implements Comparator<AppItem> {
        public final PackageManager pm;

        public ItemComparator(PackageManager pm) {
            this.pm = pm;
        }

        @Override
        public int compare(AppItem a, AppItem b) {
            // Loads both labels again on each comparison instead of using label, and ignores case:
            // "Calendar" sorts before "camera" because l comes before m.
            return a.resolveInfo.loadLabel(pm).toString()
                    .compareToIgnoreCase(b.resolveInfo.loadLabel(pm).toString());
        }
    }
}
