package com.selvanex.teldedex.app.notification;

import android.app.PendingIntent;

/**
 * One notification to post: a title, the defaults it rings with (-1 all, -8 none), the tap and
 * dismiss intents, the small icon and the text.
 */
public class NotificationModel {
    public String title;
    public int defaults;
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;
    public int smallIcon;
    public String text;
}
