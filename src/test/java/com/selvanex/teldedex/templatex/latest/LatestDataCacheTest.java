package com.selvanex.teldedex.templatex.latest;

import static org.junit.Assert.assertEquals;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LatestDataCacheTest {

    /** A sticker used once is in the recent list when the sticker board opens again. */
    @Test
    public void recentStickerOutlivesTheBoard() throws Exception {
        LatestDataCache board = new LatestDataCache(30, TemplateType.STICKER);
        QETemplateInfo sticker = new QETemplateInfo();
        sticker.templateCode = "0x0500000000000001";
        sticker.titleFromTemplate = "Heart";
        board.put2(new LatestData(sticker));
        // The store is written a second after the last change.
        Thread.sleep(1500);
        board.unInit();

        LatestData recent = new LatestDataCache(30, TemplateType.STICKER).snapshotList().getFirst();
        assertEquals("0x0500000000000001", recent.templateCode);
        assertEquals("Heart", recent.title);
    }
}
