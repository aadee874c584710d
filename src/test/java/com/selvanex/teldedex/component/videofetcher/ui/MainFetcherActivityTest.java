package com.selvanex.teldedex.component.videofetcher.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.utils.FetcherManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Downloader: a link typed on the fetch tab downloads the server's file byte for byte. */
@RunWith(RobolectricTestRunner.class)
public class MainFetcherActivityTest {

    @Test
    public void typedLinkDownloadsTheFile() throws Exception {
        byte[] clip = {0, 1, 2, 3, (byte) 0xff, 42};
        StubServer server = new StubServer(null).start(0);
        try {
            server.post("/stub/files", "{files:[{name:'clip.mp4',base64:'" + Base64.getEncoder().encodeToString(clip) + "'}]}");
            MainFetcherActivity page = Robolectric.buildActivity(MainFetcherActivity.class).setup().get();
            ((EditText) page.findViewById(R.id.fetcher_link_input)).setText(server.getUrl() + "files/clip.mp4");
            page.findViewById(R.id.fetcher_download).performClick();
            DownloadTask task = FetcherManager.getInstance().getTasks().get(0);
            for (int i = 0; i < 100 && task.state != DownloadTask.STATE_DONE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(DownloadTask.STATE_DONE, task.state);
            assertArrayEquals(clip, Files.readAllBytes(new File(task.path).toPath()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void badgeClearedOnTheDownloadTabStaysClearedAfterPauseAndResume() {
        org.robolectric.android.controller.ActivityController<MainFetcherActivity> controller = Robolectric.buildActivity(MainFetcherActivity.class).setup();
        MainFetcherActivity page = controller.get();
        try {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new com.selvanex.teldedex.component.videofetcher.c.TabCountEvent("clip.mp4"));
            assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.tab_item_count).getVisibility());
            page.findViewById(R.id.tab_download_container).performClick();
            controller.pause().resume();
            assertEquals(android.view.View.GONE, page.findViewById(R.id.tab_item_count).getVisibility());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        }
    }
}
