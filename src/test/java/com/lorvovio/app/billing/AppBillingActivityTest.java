package com.lorvovio.app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

/** Home's premium button opens the billing screen; with no store, buying ends in the error message. */
@RunWith(RobolectricTestRunner.class)
public class AppBillingActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void premiumScreenShowsOffersAndBuyingWithoutAStoreFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBillingActivity.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppBillingActivity.class.getName(), intent.getComponent().getClassName());
        AppBillingActivity activity = Robolectric.buildActivity(AppBillingActivity.class, intent).setup().get();

        // Products load off the main thread; the loader gives the store up to 10 s to answer.
        RecyclerView offers = activity.findViewById(R.id.rvOffer);
        for (int i = 0; i < 300 && activity.productAdapter == null; i++) {
            Thread.sleep(50);
            // The clock runs too, so the billing client's own delayed answers arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertNotNull(activity.productAdapter);
        assertEquals(3, activity.productAdapter.getItemCount());
        assertEquals(4, ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPage)).getAdapter().getItemCount());
        offers.measure(0, 0);
        offers.layout(0, 0, 1000, 2000);

        offers.getChildAt(1).performClick();
        assertSame(activity.productAdapter.items.get(1), activity.selectedProduct);
        assertFalse(activity.productAdapter.items.get(0).selected);
        assertTrue(activity.productAdapter.items.get(1).selected);

        activity.findViewById(R.id.btnPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_server_exception), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceStore.isPremium());
        assertFalse(PreferenceStore.isPro());
    }
}
