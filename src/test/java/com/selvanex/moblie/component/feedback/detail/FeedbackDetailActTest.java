package com.selvanex.moblie.component.feedback.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ViewIds;

/** Feedback chat screen: in a short chat each sent message keeps its own row; its storage asks. */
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
            // The gallery button's own ask opens the menu once allowed (past its 500 ms debounce,
            // which counts from the screen's start in real time).
            Thread.sleep(500);
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            chat.getBinding().inputLayout.ivGallery.performClick();
            answerWithAllow(chat);
            assertEquals(View.VISIBLE, menu.getVisibility());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }

    @Test
    public void aSentDraftUploadsItsCoverAsThePictureAndTheProjectAsTheFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File project = new File(dir, "draft.prj");
        File cover = new File(dir, "cover.jpg");
        Files.write(project.toPath(), new byte[]{1, 2, 3});
        Files.write(cover.toPath(), new byte[]{4, 5, 6});
        DBProject stored = new DBProject();
        stored.prj_url = project.getPath();
        stored.thumbnail = cover.getPath();
        ProjectDatabase.getInstance().getProjectDao().insert(stored);
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        FeedbackDetailAct chat = Robolectric.buildActivity(FeedbackDetailAct.class).setup().get();
        try {
            await(() -> chat.getBinding().loadingView.getVisibility() == View.GONE);
            chat.getDataCenter().createNewIssue("Export stops", 0, 3);
            await(() -> server.getStore().issues.size() == 1);
            chat.getDataCenter().loadPage(1, false);
            await(() -> chat.getListAdapter().getData().get(0).getCreateTime() != 0);
            chat.getBinding().uploadMenuLayout.btnDraft.performClick();
            chat.getSupportFragmentManager().executePendingTransactions();
            View dialog = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("fbk_file_selector_dialog")).requireView();
            RecyclerView drafts = dialog.findViewById(ViewIds.recyclerViewId);
            drafts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            drafts.layout(0, 0, 1080, 1920);
            drafts.getChildAt(0).performClick();
            dialog.findViewById(ViewIds.btnSend).performClick();
            // The sending row shows the cover.
            List<FeedbackDetailItem> rows = chat.getListAdapter().getData();
            assertEquals(cover.getPath(), rows.get(rows.size() - 1).getSubtitle());
            await(() -> server.getStore().chatLogs.size() == 2);
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        // The picture the server keeps is the cover.
        JsonObject log = server.getStore().chatLogs.get(1);
        String image = new JSONObject(log.get("content").getAsString()).getString("imageUrl");
        String name = image.substring(image.lastIndexOf('/') + 1);
        assertArrayEquals(new byte[]{4, 5, 6}, Base64.getDecoder().decode(server.getStore().files.get(name)));
    }

    @Test
    public void theDraftDialogOpenOnRotationClosesInsteadOfCrashing() {
        ActivityController<FeedbackDetailAct> screen = Robolectric.buildActivity(FeedbackDetailAct.class).setup();
        screen.get().getBinding().uploadMenuLayout.btnDraft.performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("fbk_file_selector_dialog"));
    }

    @Test
    public void theResolvedDialogOpenOnRotationClosesInsteadOfCrashing() {
        ActivityController<FeedbackDetailAct> screen = Robolectric.buildActivity(FeedbackDetailAct.class).setup();
        screen.get().getBinding().askLayout.tvResolved.performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("fbk_resolved_dialog"));
    }

    private static void answerWithAllow(FeedbackDetailAct chat) {
        ShadowActivity.PermissionsRequest ask = shadowOf(chat).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        chat.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
    }
}
