package com.selvanex.moblie.component.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanex.moblie.component.limit.CloseAdLimiter;
import com.selvanex.moblie.component.limit.ShowReportingListener;
import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.config.ConfigStore;
import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.module.ad.interstitial.InterstitialAdManager;
import com.selvanex.teldedex.module.ad.manager.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The close limit counts closed videos; the back-home interstitial is loaded and gated. */
@RunWith(RobolectricTestRunner.class)
public class AdLimitsTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void reporter() {
        AdClient.INSTANCE.setReporter((id, params) -> events.add(id + ":" + params.get("placement") + ":" + params.get("result")));
    }

    @Test
    public void closedVideosCountTowardsTheCloseLimit() {
        ConfigStore.getInstance().put(AdConfig.KEY_PREFIX + 951, "{\"providers\":[2],\"displayType\":1,\"closeCount\":2}");
        ShowReportingListener shown = new ShowReportingListener(null, new VideoAdListener() {
            @Override
            public void onAdLoaded(AdPositionInfo ads, boolean success, String errorMessage) {
            }

            @Override
            public void onAdStartLoad(AdPositionInfo ads) {
            }

            @Override
            public void onShowVideoAd(AdPositionInfo ads, boolean earnFullView) {
            }
        }, 951, 1);
        shown.onShowVideoAd(new AdPositionInfo(2, 951), true);
        assertTrue(CloseAdLimiter.owner.canShowAfterClose(951, 2));
        shown.onShowVideoAd(new AdPositionInfo(2, 951), false);
        assertFalse(CloseAdLimiter.owner.canShowAfterClose(951, 2));
        assertTrue(CloseAdLimiter.owner.canShowAfterClose(951, 0));
        assertTrue(CloseAdLimiter.owner.canShowAfterClose(952, 2));

        // The closed-out position is not requested; the request tracker reports the kept result.
        AdClient.INSTANCE.prefetchAd(RuntimeEnvironment.getApplication(), 951);
        assertEquals("[Middle_Ad_trigger:951:null, Middle_Ad_result:951:1]", events.toString());
    }

    @Test
    public void backHomeInterstitialIsLoadedWhenTheEditorAllowsIt() {
        AdManager.getInstance().setEnabled(true);
        // The editor allows its finish ad when it opens.
        AdManager.getInstance().setFinishAdEnabled(true);
        ShadowLooper.idleMainLooper();
        assertTrue(AdConfigStore.getInstance().getBoolean("key_back_home_can_show", false));
        assertTrue(events.contains("Middle_Ad_trigger:30:null"));

        // No fill: nothing is shown, and the permission waits for a loaded ad.
        InterstitialAdManager.getInstance().showBackHomeAd();
        assertFalse(AdManager.getLoader().isAdAvailable(30));
        assertTrue(AdConfigStore.getInstance().getBoolean("key_back_home_can_show", false));
        // Saving in the editor takes it back.
        InterstitialAdManager.getInstance().disableBackHomeAd();
        assertFalse(AdConfigStore.getInstance().getBoolean("key_back_home_can_show", false));
    }
}
