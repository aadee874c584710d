package com.selvanex.teldedex.editor.export;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The export screen's ad: the ads stand-in answers "no fill", the controller retries within the configured limit, then stops. */
@RunWith(RobolectricTestRunner.class)
public class ExportAdControllerTest {

    @Test
    public void noFillIsRetriedUpToTheLoadLimitWhileShowing() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        boolean[] showing = {true};
        ExportAdController controller = new ExportAdController(() -> showing[0]);
        controller.showAd(activity, new ExportAdController.AdCallback() {
            public void onAdViewReady(View adView) { calls.add("ad"); }
            public void onAdUnavailable() { calls.add("none"); }
        });
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The first load and 3 retries (export_ad_load_limit), each ending in no fill.
        assertEquals(List.of("none", "none", "none", "none"), calls);

        // After reset the budget is full again, but a result for a screen no longer showing is dropped.
        controller.reset();
        showing[0] = false;
        calls.clear();
        controller.showAd(activity, new ExportAdController.AdCallback() {
            public void onAdViewReady(View adView) { calls.add("ad"); }
            public void onAdUnavailable() { calls.add("none"); }
        });
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(), calls);
    }
}
