package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorvovio.app.LauncherActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Ads by placement on the no-fill stand-in: the loader chain, the interval limit, premium. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** The managers are process singletons: each test starts from empty ones. */
    @Before
    public void freshManagers() throws Exception {
        for (Class<?> manager : new Class<?>[]{InterstitialAdManager.class, NativeAdManager.class}) {
            java.lang.reflect.Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ShadowLog.clear();
    }

    private static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.endsWith("AdManager")) lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void createVideoOpensTheGalleryAfterTheInterstitialFallsThrough() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home shows its native slot from a background thread, which posts to the main one.
        View nativeSlot = home.findViewById(R.id.nativeAd);
        for (int i = 0; i < 40 && nativeSlot.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;

        home.findViewById(R.id.btnCreateVideo).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TmpGalleryActivity.class.getName(), next.getComponent().getClassName());
        List<String> log = adLog();
        assertTrue(log.contains("IT_CREATE_VIDEO: FallbackInterstitialLoader failed, domain: com.google.android.gms.ads, code: 3, message: No fill."));
        assertTrue(log.contains("IT_CREATE_VIDEO: no interstitial ready, the action runs without an ad"));
        // The home's native slot has nothing to show, so it is hidden.
        assertEquals(View.GONE, nativeSlot.getVisibility());
    }

    @Test
    public void chainStopsAtTheFirstFillAndTheIntervalHoldsTheNextAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.addLoader(new PrimaryInterstitialLoader());
        manager.addLoader(new SecondaryInterstitialLoader());
        manager.addLoader(new PrimaryInterstitialLoader());
        manager.addLoader(new TertiaryInterstitialLoader());
        manager.addLoader(new FillingLoader());
        String placement = "IT_CHAIN_TEST";
        AdManager.getInstance().preload(activity, placement);
        manager.preload(activity, placement);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(
                placement + ": loading with PrimaryInterstitialLoader",
                placement + ": PrimaryInterstitialLoader failed, domain: com.google.android.gms.ads, code: 3, message: No fill.",
                placement + ": loading with SecondaryInterstitialLoader",
                placement + ": SecondaryInterstitialLoader failed, domain: com.google.android.gms.ads, code: 3, message: No fill.",
                placement + ": loading with TertiaryInterstitialLoader",
                placement + ": TertiaryInterstitialLoader failed, domain: com.google.android.gms.ads, code: 3, message: No fill.",
                placement + ": loading with FillingLoader",
                placement + ": filled by FillingLoader"), adLog());

        int[] runs = {0};
        AdManager.getInstance().runWithAd(activity, placement, () -> runs[0]++);
        assertEquals("the action waits for the ad to close", 0, runs[0]);
        FillingLoader.lastShown.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(1, runs[0]);

        // Closing preloads the next ad; within 30 s it is not shown and the action runs at once.
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isAdReady(placement));
        AdManager.getInstance().runWithAd(activity, placement, () -> runs[0]++);
        assertEquals(2, runs[0]);
        assertTrue(manager.isAdReady(placement));
    }

    @Test
    public void nativeSlotHidesAfterTheWholeChainFailsAndRetriesOnTheNextPreload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.addLoader(new PrimaryNativeLoader());
        manager.addLoader(new SecondaryNativeLoader());
        manager.addLoader(new TertiaryNativeLoader());
        manager.addLoader(new FallbackNativeLoader());
        FrameLayout slot = new FrameLayout(activity);
        AdManager.getInstance().loadNativeAd("NT_TEST", slot, true);
        assertEquals(View.GONE, slot.getVisibility());
        ShadowLooper.idleMainLooper();
        manager.preload(activity, "NT_TEST");
        ShadowLooper.idleMainLooper();
        List<String> loads = new ArrayList<>();
        for (String line : adLog()) {
            if (line.contains("loading with")) loads.add(line);
        }
        assertEquals(8, loads.size());
        assertEquals("NT_TEST: loading with FallbackNativeLoader", loads.get(3));
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void premiumUserGetsNoAdsAndTheActionStillRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceStore.setPremium(true);
        InterstitialAdManager.getInstance().addLoader(new PrimaryInterstitialLoader());
        NativeAdManager.getInstance().addLoader(new PrimaryNativeLoader());
        boolean[] ran = {false};
        AdManager.getInstance().runWithAd(activity, "IT_HOME", () -> ran[0] = true);
        FrameLayout slot = new FrameLayout(activity);
        NativeAdManager.getInstance().showNativeAd("NT_HOME", slot, false);
        AppOpenAdManager.INSTANCE.loadAd();
        ShadowLooper.idleMainLooper();

        assertTrue(ran[0]);
        assertEquals(List.of("IT_HOME: ads off, the action runs without an ad"), adLog());
        assertEquals(View.GONE, slot.getVisibility());
        assertFalse(InterstitialAdManager.getInstance().isAdReady("IT_HOME"));
    }

    /** A chain step whose network fills: its ad reports loaded on the next main-loop turn. */
    public static final class FillingLoader extends InterstitialLoaderBase {
        static InterstitialAd lastShown;

        @Override
        protected int getUnitIdRes() {
            return R.string.admob_interstitial_primary_id;
        }

        @Override
        public InterstitialAdManager load(Activity activity, String placement, InterstitialListener listener) {
            InterstitialAdManager slot = new InterstitialAdManager(placement, "filling-unit", listener);
            slot.ad = new InterstitialAd() {
                private FullScreenContentCallback callback;

                @Override
                public String getAdUnitId() {
                    return "filling-unit";
                }

                @Override
                public FullScreenContentCallback getFullScreenContentCallback() {
                    return callback;
                }

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void show(Activity activity) {
                    lastShown = this;
                }
            };
            slot.ad.setFullScreenContentCallback(new AdFullScreenCallback(slot));
            new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
            return slot;
        }
    }
}
