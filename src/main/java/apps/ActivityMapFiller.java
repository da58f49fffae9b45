/*
 * As a consumer it indexes activities by package; a second activity from the same package replaces
 * the first, leaving one entry per package.
 */
package apps;

import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Puts each activity into the map under its package name.
 */
public final class ActivityMapFiller implements Consumer<ResolveInfo> {
    public final HashMap<String, ResolveInfo> map;

    public ActivityMapFiller(HashMap<String, ResolveInfo> map) {
        this.map = map;
    }

    @Override
    public void accept(ResolveInfo info) {
        map.put(info.activityInfo.packageName, info);
    }
}
