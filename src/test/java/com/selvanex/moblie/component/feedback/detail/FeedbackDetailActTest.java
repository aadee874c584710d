package com.selvanex.moblie.component.feedback.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvanex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J18 feedback chat screen: in a short chat each sent message keeps its own row. */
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
}
