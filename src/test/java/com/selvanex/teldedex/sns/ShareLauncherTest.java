package com.selvanex.teldedex.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.auth.instagram.sns.InstagramActivity;

import com.selvanex.sns.base.share.ShareCallback;
import com.selvanex.sns.base.share.ShareMedia;
import com.selvanex.teldedex.sns.request.SnsShareRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Sharing an exported video opens the system share sheet with the file; an absent SNS app fails through the callback. */
@RunWith(RobolectricTestRunner.class)
public class ShareLauncherTest {

    static class RecordingCallback implements ShareCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess(int requestCode) {
            events.add("success " + requestCode);
        }

        @Override
        public void onFailure(int requestCode, int errorCode, String message) {
            events.add("failure " + requestCode + " " + errorCode);
        }

        @Override
        public void onCancel(int requestCode) {
            events.add("cancel " + requestCode);
        }

        @Override
        public void onStart(int requestCode) {
            events.add("start " + requestCode);
        }
    }

    private static ShareMedia exportedVideo(Activity activity) throws Exception {
        File file = new File(activity.getExternalFilesDir(null), "VID_1.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        return new ShareMedia.ShareMediaBuilder().setMediaPath(file.getAbsolutePath()).build();
    }

    @Test
    public void moreOpensTheShareSheetWithTheVideo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingCallback callback = new RecordingCallback();

        ShareLauncher.launchShare(activity, ShareLauncher.CHANNEL_MORE, exportedVideo(activity), callback);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("VID_1.mp4"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("[start 100, success 100]", callback.events.toString());
    }

    @Test
    public void absentSnsAppFailsThroughTheCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingCallback callback = new RecordingCallback();

        ShareLauncher.launchShare(activity, 28, exportedVideo(activity), callback);

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("[start 28, failure 28 -1]", callback.events.toString());
    }

    @Test
    public void linkShareWithADescriptionAlsoSendsTheLink() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ShareLauncher.launchLinkShare(activity, ShareLauncher.CHANNEL_MORE, new SnsShareRequestBuilder().setDescription("My trip").setLink("https://v.example/1").build(), 4);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("My trip https://v.example/1?sns=100"));
    }

    @Test
    public void weiboTextOfAVeryLongLinkStillCarriesTheLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://v.example/" + "a".repeat(140);
        assertTrue(ShareTextProvider.getShareDescription(activity, 1, url, "My trip").contains(url));
    }

    @Test
    public void deniedInstagramLoginEndsWithTheError() {
        Intent login = new Intent().putExtra("instagram_client_id", "id").putExtra("instagram_callback_url", "https://cb.example/auth");
        InstagramActivity activity = Robolectric.buildActivity(InstagramActivity.class, login).setup().get();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.instagram_webview);

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://cb.example/auth?error=access_denied&error_reason=user_denied#_");

        assertTrue(activity.isFinishing());
        assertEquals("access_denied", shadowOf(activity).getResultIntent().getStringExtra("instagram_result_info"));
    }
}
