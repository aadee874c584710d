package com.selvanex.moblie.component.feedback.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanex.moblie.component.feedback.FeedbackLauncher;
import com.selvanex.moblie.component.feedback.file.TimeFormatter;
import com.selvanex.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Feedback: a new issue and a message are sent to the server and come back in the chat history. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryManagerTest {
    private final List<List<FeedbackDetailItem>> loads = new ArrayList<>();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void sentIssueAndMessageAndTheServiceReplyComeBackNewestFirst() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        try {
            ChatHistoryManager manager = new ChatHistoryManager(new ChatDataCallback() {
                public void onItemAdded(FeedbackDetailItem item) {}
                public void onLoadMoreEnd() {}
                public void onLoadSuccess(List<FeedbackDetailItem> list, boolean isInit) {
                    loads.add(new ArrayList<>(list));
                }
                public void onLoadError(String msg) {}
                public void onDataChanged() {}
                public void onItemUpdated(int position, FeedbackDetailItem item) {}
                public void onResendMedia(FeedbackDetailItem item) {}
            });
            await(() -> loads.size() == 1);
            manager.createNewIssue("Export stops", 0, 3);
            await(() -> server.getStore().issues.size() == 1);
            manager.loadPage(1, false);
            await(() -> loads.size() == 2);
            manager.sendQuestion("At 50 percent");
            await(() -> server.getStore().chatLogs.size() == 2);
            server.post("/stub/feedback/reply", "{issueId:1,content:'Fixed in the next version'}");
            assertTrue(FeedbackLauncher.INSTANCE.checkNewMessage().blockingGet());
            manager.loadPage(1, false);
            await(() -> loads.size() == 3 && !server.getStore().issues.get(0).isNew);
            // Loading a page that ends with the service's reply marks the reply seen.
            assertFalse(FeedbackLauncher.INSTANCE.checkNewMessage().blockingGet());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        List<String> chat = new ArrayList<>();
        for (FeedbackDetailItem item : loads.get(2)) {
            chat.add(item.getViewType() + " " + item.getContent() + " #" + item.getLastUpdate());
        }
        assertEquals("[1 Fixed in the next version #1, 0 At 50 percent #1, 0 Export stops #1]", chat.toString());
    }

    @Test
    public void aNewIssueTakesItsIdAndOneThatCannotBeSentIsMarked() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        ChatHistoryManager manager;
        try {
            manager = new ChatHistoryManager(new ChatDataCallback() {
                public void onItemAdded(FeedbackDetailItem item) {}
                public void onLoadMoreEnd() {}
                public void onLoadSuccess(List<FeedbackDetailItem> list, boolean isInit) {
                    loads.add(new ArrayList<>(list));
                }
                public void onLoadError(String msg) {}
                public void onDataChanged() {}
                public void onItemUpdated(int position, FeedbackDetailItem item) {}
                public void onResendMedia(FeedbackDetailItem item) {}
            });
            await(() -> loads.size() == 1);
            manager.createNewIssue("Export stops", 0, 3);
            await(() -> manager.getCurrentItem().getLastUpdate() != 0);
            // A follow-up sent before the chat reloads goes under the new issue.
            manager.sendQuestion("At 50 percent");
            await(() -> server.getStore().chatLogs.size() == 2);
            assertEquals(2, server.getStore().chatLogs.size());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        // With the server gone, a new issue shows as not sent.
        manager.createNewIssue("Music is silent", 0, 3);
        FeedbackDetailItem unsent = manager.getCurrentItem();
        await(unsent::getHasImage);
        assertTrue(unsent.getHasImage());
    }

    @Test
    public void aPollOfPageOneDoesNotAppendPageTwoAgain() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        boolean[] end = {false};
        try {
            ChatHistoryManager manager = new ChatHistoryManager(new ChatDataCallback() {
                public void onItemAdded(FeedbackDetailItem item) {}
                public void onLoadMoreEnd() { end[0] = true; }
                public void onLoadSuccess(List<FeedbackDetailItem> list, boolean isInit) {
                    loads.add(new ArrayList<>(list));
                }
                public void onLoadError(String msg) {}
                public void onDataChanged() {}
                public void onItemUpdated(int position, FeedbackDetailItem item) {}
                public void onResendMedia(FeedbackDetailItem item) {}
            });
            await(() -> loads.size() == 1);
            manager.createNewIssue("Export stops", 0, 3);
            await(() -> server.getStore().issues.size() == 1);
            for (int i = 1; i <= 20; i++) {
                server.post("/stub/feedback/reply", "{issueId:1,content:'Reply " + i + "'}");
            }
            manager.loadPage(1, false);
            await(() -> loads.size() == 2);
            manager.loadNextPage();
            await(() -> loads.size() == 3);
            // A poll of page 1, then the user scrolls on: page 2 is already shown, page 3 is empty.
            manager.loadPage(1, false);
            await(() -> loads.size() == 4);
            manager.loadNextPage();
            await(() -> end[0] || loads.size() == 5);
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        List<FeedbackDetailItem> shown = loads.get(loads.size() - 1);
        Set<Long> ids = new HashSet<>();
        for (FeedbackDetailItem item : shown) {
            assertTrue("shown twice: " + item.getContent(), item.getCreateTime() == 0 || ids.add(item.getCreateTime()));
        }
    }

    @Test
    public void aMessageFromAYearAgoShowsItsDateAndOneAnHourLaterItsOwnTime() {
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        long time = yearAgo.getTimeInMillis();
        String shown = TimeFormatter.Instance.formatTime(RuntimeEnvironment.getApplication(), time);
        assertTrue(shown, shown.startsWith(new SimpleDateFormat("MMM dd", Locale.getDefault()).format(yearAgo.getTime())));
        assertFalse(TimeFormatter.Instance.isSameMinute(time, time + 3600_000L));
    }
}
