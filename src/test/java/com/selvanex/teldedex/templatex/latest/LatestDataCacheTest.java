package com.selvanex.teldedex.templatex.latest;

import static org.junit.Assert.assertEquals;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LatestDataCacheTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** A sticker used once is in the recent list when the sticker board opens again. */
    @Test
    public void recentStickerOutlivesTheBoard() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        LatestDataCache board = new LatestDataCache(30, TemplateType.STICKER);
        io.triggerActions();
        QETemplateInfo sticker = new QETemplateInfo();
        sticker.templateCode = "0x0500000000000001";
        sticker.titleFromTemplate = "Heart";
        board.put(new LatestData(sticker));
        // The store is written a second after the last change.
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        board.unInit();

        LatestData recent = new LatestDataCache(30, TemplateType.STICKER).snapshotList().getFirst();
        assertEquals("0x0500000000000001", recent.templateCode);
        assertEquals("Heart", recent.title);
    }

    /** A sticker used just before the board closes is still in the recent list next time. */
    @Test
    public void stickerUsedJustBeforeCloseIsKept() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        LatestDataCache board = new LatestDataCache(30, TemplateType.STICKER);
        io.triggerActions();
        QETemplateInfo sticker = new QETemplateInfo();
        sticker.templateCode = "0x0500000000000002";
        board.put(new LatestData(sticker));
        board.unInit();

        assertEquals("0x0500000000000002", new LatestDataCache(30, TemplateType.STICKER).snapshotList().getFirst().templateCode);
    }
}
