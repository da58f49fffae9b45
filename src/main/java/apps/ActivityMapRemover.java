/*
 * Consumer that deletes the entry for each activity's package from the shared map; a package with
 * no entry is ignored, and the map is changed in place.
 */
package apps;

import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Takes each activity installed for this user out of the map, so the map keeps only the packages
 * present on the device but not installed (or hidden) for this user.
 */
public final class ActivityMapRemover implements Consumer<ResolveInfo> {
    public final HashMap<String, ResolveInfo> map;

    public ActivityMapRemover(HashMap<String, ResolveInfo> map) {
        this.map = map;
    }

    @Override
    public void accept(ResolveInfo info) {
        map.remove(info.activityInfo.packageName);
    }
}
