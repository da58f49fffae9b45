/*
 * Plain holder of an already inflated root view and three of its child views; it inflates nothing
 * and hides or shows nothing itself.
 */
package views;

import android.view.View;

/**
 * View binding of activity_threat_event: the list and the views shown when it is empty.
 */
public final class ActivityThreatEventBinding {
    public final View root;
    public final View recyclerView;
    public final View emptyImage;
    public final View emptyText;

    public ActivityThreatEventBinding(View root, View recyclerView, View emptyImage, View emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }
}
