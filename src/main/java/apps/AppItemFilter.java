/*
 * Predicate that is true only when the item's package name equals this app's own package name,
 * read from the context on every test.
 */
package apps;

import android.content.Context;

import java.util.function.Predicate;

/**
 * Matches the items that must not be hidden: this app itself.
 */
public final class AppItemFilter implements Predicate<HideAppsHelper.AppItem> {
    public final Context context;

    public AppItemFilter(Context context) {
        this.context = context;
    }

    @Override
    public boolean test(HideAppsHelper.AppItem item) {
        return context.getPackageName().equals(item.getPackageName());
    }
}
