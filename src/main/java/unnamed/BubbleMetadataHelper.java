/*
 * Holds one static accessor typed to return the platform's Notification.BubbleMetadata.
 */
package unnamed;

import android.app.Notification;

public final class BubbleMetadataHelper {
    public static Notification.BubbleMetadata bubbleMetadataOf(BubbleMetadataHelper bubble) {
        return null;
    }
}
