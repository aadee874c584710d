package com.selvanex.moblie.component.feedback.detail.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.selvanex.moblie.component.feedback.detail.ChatDataCallback;
import com.selvanex.moblie.component.feedback.detail.ChatHistoryManager;
import com.selvanex.moblie.component.feedback.detail.FeedbackDetailItem;
import com.selvanex.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Feedback: a picture sent in the chat is uploaded to the storage the server grants and logged as an image message. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFileUploaderTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pictureIsStoredAndLoggedWithItsUrl() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        try {
            AtomicInteger loads = new AtomicInteger();
            ChatHistoryManager manager = new ChatHistoryManager(new ChatDataCallback() {
                public void onItemAdded(FeedbackDetailItem item) {}
                public void onLoadMoreEnd() {}
                public void onLoadSuccess(List<FeedbackDetailItem> list, boolean isInit) {
                    loads.incrementAndGet();
                }
                public void onLoadError(String msg) {}
                public void onDataChanged() {}
                public void onItemUpdated(int position, FeedbackDetailItem item) {}
                public void onResendMedia(FeedbackDetailItem item) {}
            });
            await(() -> loads.get() == 1);
            manager.createNewIssue("The export is black", 0, 3);
            await(() -> server.getStore().issues.size() == 1);
            manager.loadPage(1, false);
            await(() -> loads.get() == 2);

            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.png");
            byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 7};
            Files.write(picture.toPath(), bytes);
            FeedbackDetailItem item = manager.addImageVideoItem(picture.getPath(), null);
            new FeedbackFileUploader(manager).uploadImageAndSendLog(picture.getPath(), null, item);
            await(() -> item.getUploadInfo().getProgress() == 2);

            JsonObject log = server.getStore().chatLogs.get(server.getStore().chatLogs.size() - 1);
            assertEquals(1, log.get("chatLogType").getAsInt());
            String url = log.get("content").getAsString();
            String name = url.substring((server.getUrl() + "files/").length());
            assertArrayEquals(bytes, Base64.getDecoder().decode(server.getStore().files.get(name)));
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }
}
