package app.compat;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public class Action {

    /**
     * Icon to display for this action.
     * Deprecated: Use {@link #getIcon} instead.
     */
    @Deprecated
    public int iconResId;
    /**
     * Icon to display for this action.
     */
    public IconCompat icon;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public boolean allowGeneratedReplies;
    public CharSequence title;
    public PendingIntent actionIntent;
    public boolean showsSpinner;
    public final int semanticAction;
    public final boolean isContextual;
    public boolean isForegroundOnly;

    /**
     * Creates an action.
     *
     * @param icon A resource ID for an icon, or 0 for none.
     * @param title Title of the action
     * @param intent PendingIntent of the action.
     */
    public Action(int icon, CharSequence title, PendingIntent intent) {
        // A zero resource ID gives a null icon, so iconResId stays 0 and getIcon returns null.
        this(
                icon == 0 ? null : IconCompat.createWithResource(null, "", icon),
                title,
                intent,
                new Bundle());
    }

    private Action(
            IconCompat icon,
            CharSequence title,
            PendingIntent intent,
            Bundle extras) {
        // The defaults are no inputs, generated replies allowed, no semantic action, spinner shown,
        // and neither contextual nor foreground-only.
        this(
                icon,
                title,
                intent,
                extras,
                /*remoteInputs=*/ null,
                /*dataOnlyRemoteInputs=*/ null,
                /*allowGeneratedReplies=*/ true,
                /*semanticAction=*/ NotificationCompat.Action.SEMANTIC_ACTION_NONE,
                /*showsSpinner=*/ true,
                /*isContextual=*/ false,
                /*isForegroundService=*/ false);
    }

    private Action(
            IconCompat icon,
            CharSequence title,
            PendingIntent intent,
            Bundle extras,
            RemoteInput[] remoteInputs,
            RemoteInput[] dataOnlyRemoteInputs,
            boolean allowGeneratedReplies,
            int semanticAction,
            boolean showsSpinner,
            boolean isContextual,
            boolean isForegroundService) {
        this.showsSpinner = true;
        this.icon = icon;
        if (icon != null) {
            int type = icon.getType();
            // only resource icons carry a resource id
            if (type == IconCompat.TYPE_RESOURCE) {
                this.iconResId = icon.getResId();
            }
        }
        this.title = TextUtil.prepare(title);
        this.actionIntent = intent;
        // Extras are never null after construction.
        this.extras = extras != null ? extras : new Bundle();
        // The input arrays are kept by reference and may be null.
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsSpinner = showsSpinner;
        this.isContextual = isContextual;
        this.isForegroundOnly = isForegroundService;
    }

    /**
     * Return the icon to use for this action.
     */
    public IconCompat getIcon() {
        // The icon is built lazily from iconResId, so an action that only had iconResId set still
        // returns an icon, and the result is cached in icon.
        if (icon == null && iconResId != 0) {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }

}
