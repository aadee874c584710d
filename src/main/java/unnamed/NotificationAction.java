/*
 * Holds the data of one notification action as public fields with plain getters; only getIcon does
 * any work.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public class NotificationAction {

    @Deprecated
    public int iconResId;
    public CharSequence title;
    public PendingIntent actionIntent;
    public IconCompat icon;
    public RemoteInput[] remoteInputs;
    public boolean allowGeneratedReplies;
    public boolean contextual;
    public int semanticAction;
    public boolean showsUserInterface;
    public Bundle extras;

    public IconCompat getIcon() {
        // Lazily builds the icon from iconResId when no IconCompat was set, and stores it in icon
        // so later calls return the same object. A resource id of 0 with no icon set leaves the
        // result null.
        if (icon == null && iconResId != 0) {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }

    public CharSequence getTitle() {
        return title;
    }

    public PendingIntent getActionIntent() {
        return actionIntent;
    }

    public boolean getAllowGeneratedReplies() {
        return allowGeneratedReplies;
    }

    public RemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isContextual() {
        return contextual;
    }

    public int getSemanticAction() {
        return semanticAction;
    }

    public boolean getShowsUserInterface() {
        return showsUserInterface;
    }
}
