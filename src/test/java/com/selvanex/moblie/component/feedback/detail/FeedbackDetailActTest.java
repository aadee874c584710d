package com.selvanex.moblie.component.feedback.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.selvanex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** J18 feedback chat screen: in a short chat each sent message keeps its own row; its storage asks. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDetailActTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sentMessagesAndAPictureEachKeepTheirRow() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        FeedbackDetailAct chat = Robolectric.buildActivity(FeedbackDetailAct.class).setup().get();
        try {
            await(() -> chat.getBinding().loadingView.getVisibility() == View.GONE);
            chat.getDataCenter().createNewIssue("Export stops", 0, 3);
            await(() -> server.getStore().issues.size() == 1);
            // The server's copy of the issue becomes the current item, which each send redraws.
            chat.getDataCenter().loadPage(1, false);
            await(() -> chat.getListAdapter().getData().get(0).getCreateTime() != 0);
            chat.getDataCenter().sendQuestion("At 50 percent");
            chat.getDataCenter().sendQuestion("Still stops");
            chat.getDataCenter().addImageVideoItem("/sdcard/shot.jpg", null);
            chat.getDataCenter().sendQuestion("Thanks");
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        List<String> rows = new ArrayList<>();
        for (FeedbackDetailItem item : chat.getListAdapter().getData()) {
            rows.add(item.getContent());
        }
        assertEquals("[Export stops, At 50 percent, Still stops, /sdcard/shot.jpg, Thanks]", rows.toString());
    }

    @Test
    public void onlyTheGalleryButtonsStorageAskOpensTheUploadMenu() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        FeedbackDetailAct chat = Robolectric.buildActivity(FeedbackDetailAct.class).setup().get();
        View menu = chat.getBinding().uploadMenuLayout.getRoot();
        try {
            await(() -> chat.getBinding().loadingView.getVisibility() == View.GONE);
            chat.getDataCenter().createNewIssue("Export stops", 0, 3);
            await(() -> server.getStore().issues.size() == 1);
            // The send path asks for storage a second later; allowing it opens nothing.
            chat.getBinding().inputLayout.edtContent.setText("At 50 percent");
            chat.getBinding().inputLayout.tvSend.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            answerWithAllow(chat);
            assertEquals(View.GONE, menu.getVisibility());
            // The gallery button's own ask opens the menu once allowed.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            chat.getBinding().inputLayout.ivGallery.performClick();
            answerWithAllow(chat);
            assertEquals(View.VISIBLE, menu.getVisibility());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }

    private static void answerWithAllow(FeedbackDetailAct chat) {
        ShadowActivity.PermissionsRequest ask = shadowOf(chat).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        chat.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
    }
}
