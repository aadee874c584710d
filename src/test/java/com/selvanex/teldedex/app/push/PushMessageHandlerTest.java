package com.selvanex.teldedex.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvovio.app.LauncherActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.platform.push.fcm.XYFirebaseMessagingService;
import com.selvanex.mobile.platform.push.jiguang.JpushReceiver;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Push: once the policy is agreed to, FCM and JPush data messages post notifications; a tap runs the pushed todo on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    private static final String EXTRAS = "{\"title\":\"New effects\",\"content\":\"Make a video with them\","
            + "\"unique_messageid\":\"%s\",\"event\":\"{\\\"a\\\":401,\\\"b\\\":\\\"{}\\\"}\"}";

    @Test
    public void dataMessagesPostNotificationsWhoseTapOpensTheGallery() {
        Application app = RuntimeEnvironment.getApplication();
        // Push starts once the user agrees to the policy on the launcher.
        Robolectric.buildActivity(LauncherActivity.class).setup().get().findViewById(R.id.btnStart).performClick();
        Bundle fcm = new Bundle();
        fcm.putString("google.message_id", "0:1");
        fcm.putString("extras", String.format(EXTRAS, "fcm-1"));
        Robolectric.setupService(XYFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(fcm));
        Intent jpush = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.TITLE", "New effects").putExtra("cn.jpush.android.MESSAGE", "Make a video with them")
                .putExtra("cn.jpush.android.EXTRA", String.format(EXTRAS, "jpush-1"));
        new JpushReceiver().onReceive(app, jpush);
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New effects", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The open home is reused (the screens above it close): it takes the push and runs its todo.
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(reuse, tap.getFlags() & reuse);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        main.newIntent(tap);
        assertEquals(TmpGalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
