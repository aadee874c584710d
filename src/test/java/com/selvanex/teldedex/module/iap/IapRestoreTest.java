package com.selvanex.teldedex.module.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppStringIds;
import unnamed.PreferenceStore;

/** Restore with no store: the owned purchases stay empty, the VIP state stays off and the user hears there is nothing to restore. */
@RunWith(RobolectricTestRunner.class)
public class IapRestoreTest {

    @Test
    public void restoreWithoutStoreFindsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(IapManager.getInstance().getAllProducts().isEmpty());
        assertFalse(IapManager.getInstance().isVip());
        assertFalse(PreferenceStore.isPremium());

        IapManager3.getInstance().onRestoreResult(activity, 0, "test");
        assertEquals(activity.getString(AppStringIds.iap_vip_restore_empty_vip_info), ShadowToast.getTextOfLatestToast());
    }
}
