package com.selvanex.teldedex.module.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanex.moblie.component.limit.DisplayLimiter;
import com.selvanex.teldedex.ads.config.ConfigStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** A screen's position ad goes through module AdManager into AdClient's loader chain and its limits. */
@RunWith(RobolectricTestRunner.class)
public class ShuffleAdActivityTest {

    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.startsWith(msg)) return true;
        }
        return false;
    }

    @Test
    public void positionNineLoadsThroughAdClientUntilItsDisplayLimitIsReached() {
        ShuffleAdActivity shuffle = Robolectric.buildActivity(ShuffleAdActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("Ads", "Ad failed to load for position_9"));
        // The no-fill result reaches the screen's listener, which closes the screen 3 s later.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shuffle.isFinishing());

        String key = "ad_position_9";
        String config = ConfigStore.getInstance().get(key);
        try {
            ConfigStore.getInstance().put(key, "{\"providers\":[2],\"displayType\":0,\"displayCount\":1}");
            DisplayLimiter.view.recordDisplay(9);
            ShadowLog.clear();
            shuffle = Robolectric.buildActivity(ShuffleAdActivity.class).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertTrue(logged("AdClient", "Display limit to load ad.."));
            assertFalse(logged("Ads", "Ad failed to load for position_9"));
            assertFalse(shuffle.isFinishing());
        } finally {
            ConfigStore.getInstance().put(key, config);
        }
    }
}
