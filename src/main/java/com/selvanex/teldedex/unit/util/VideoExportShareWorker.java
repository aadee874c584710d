/*
 * Posts a reminder notification about a newly exported video, either from a WorkManager run or
 * through the static method. It follows the draft reminder's flow and channel but uses its own
 * icon, message and id. Posting is skipped while MainActivity.MAIN_ACTIVITY is non-null, the tap
 * opens LauncherActivity and dismisses the notification, and any exception is printed and dropped.
 */
package com.selvanex.teldedex.unit.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorvovio.app.LauncherActivity;
import com.selvanex.teldedex.DebugLog;
import com.selvanex.teldedex.MainActivity;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.UiUtils;

public class VideoExportShareWorker extends Worker {

    /**
     * Differs from the draft worker's id, so the two reminders can be visible together; a second
     * post with this id replaces the first.
     */
    private static final int ID = 11208;

    public VideoExportShareWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void showNotification(Context appContext) {
        try {

            if (MainActivity.MAIN_ACTIVITY != null) {
                DebugLog.error("not allow show showNotification");
                return;
            }

            Intent intent = new Intent(appContext, LauncherActivity.class);
            // NEW_TASK allows starting from the application context rather than an activity;
            // CLEAR_TOP reuses an existing LauncherActivity by closing what sits above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent that each call
            // updates.
            pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "lorvovio_video_edit_reminder_channel")
                    .setSmallIcon(EditorDrawableIds.icNoticeShareExportVideo)
                    .setContentTitle(appContext.getString(AppStringIds.ironsourceAppName))
                    .setContentText(appContext.getString(AppStringIds.newVideoNotifyMsg))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setOngoing(false)
                    .setAutoCancel(true);

            // On Android O and later notify needs an existing channel, so the channel is
            // registered first; both branches then post the same way.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(UiUtils.createReminderChannel());
                notificationManager.notify(ID, builder.build());
            } else {
                notificationManager.notify(ID, builder.build());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Context appContext = getApplicationContext();
        showNotification(appContext);
        // Always success, so a failed post is not retried.
        return Result.success();
    }
}
