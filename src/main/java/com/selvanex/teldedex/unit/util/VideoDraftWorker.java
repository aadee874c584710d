/*
 * Posts a draft-video reminder notification when run as a WorkManager job, and offers the same
 * posting as a static call. The notification is skipped while MainActivity.MAIN_ACTIVITY is set,
 * opens LauncherActivity when tapped, and is removed once tapped. Any exception while posting is
 * printed and swallowed, so doWork reports success either way.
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

public class VideoDraftWorker extends Worker {

    /**
     * Fixed notification id: posting again replaces this reminder instead of stacking it, while
     * the share-export worker's different id lets both show at once.
     */
    private static final int ID = 11207;

    public VideoDraftWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void showNotification(Context appContext) {
        try {

            if (MainActivity.MAIN_ACTIVITY != null) {
                DebugLog.error("not allow show showNotification");
                return;
            }

            Intent intent = new Intent(appContext, LauncherActivity.class);
            // NEW_TASK is needed because the start comes from a non-activity context; CLEAR_TOP
            // drops activities above an existing LauncherActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "lorvovio_video_edit_reminder_channel")
                    .setSmallIcon(EditorDrawableIds.icNoticeDraftVideo)
                    .setContentTitle(appContext.getString(AppStringIds.ironsourceAppName))
                    .setContentText(appContext.getString(AppStringIds.draftVideoNotifyMsg))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setOngoing(false)
                    .setAutoCancel(true);

            // From Android O a notification needs a registered channel, so the channel is created
            // before notify; creating an existing channel again does not duplicate it.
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
        // Success is returned even when nothing was posted, so WorkManager never retries this job.
        return Result.success();
    }
}
