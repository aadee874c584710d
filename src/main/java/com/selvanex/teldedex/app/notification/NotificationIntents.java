package com.selvanex.teldedex.app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The intents and posting of the app's push notifications.
 */
public final class NotificationIntents {
    /** Broadcast when a push notification is dismissed, with its todo and request code. */
    public static final String ACTION_DISMISSED = "com.selvanex.teldedex.push.NOTIFICATION_DISMISSED";
    private static final String CHANNEL_ID = "push";

    private NotificationIntents() {
    }

    /** A notification of a push: its title (a), text (i) and the request code of its intents (h). */
    public static class NotificationTarget {
        public String title;
        public int requestCode;
        public String message;
    }

    /** The dismiss broadcast of the target's notification. */
    public static Intent buildIntent(Context context, NotificationTarget target, String todoContent) {
        return new Intent(ACTION_DISMISSED).setPackage(context.getPackageName())
                .putExtra("todo", todoContent).putExtra("requestCode", target.requestCode);
    }

    /** Posts the model under the id, in the push channel (made on first use). */
    public static void show(Context context, int id, NotificationModel model, Bitmap largeIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(model.smallIcon)
                .setContentTitle(model.title)
                .setContentText(model.text)
                .setDefaults(model.defaults)
                .setContentIntent(model.contentIntent)
                .setDeleteIntent(model.deleteIntent)
                .setAutoCancel(true);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
