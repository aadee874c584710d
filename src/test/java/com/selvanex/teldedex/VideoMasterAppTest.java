package com.selvanex.teldedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selvanex.teldedex.app.ApplicationBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;
import unnamed.PreferenceStore;

/** The Application from the manifest runs its whole init chain. */
@RunWith(RobolectricTestRunner.class)
public class VideoMasterAppTest {

    @Test
    public void applicationStartRunsTheInitChain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VideoMasterApp);
        assertSame(app, VideoMasterApp.application);
        assertSame(app, VideoMasterBaseApplication.getBaseApplication());
        // The product id comes from the manifest through AppConfig.init.
        assertEquals("2", AppConfig.getInstance().getProductId());
        // The language store is ready, and nothing has made the user premium.
        PreferenceStore.INSTANCE.putString("lorvovio_lang_code", "fr");
        assertEquals("fr", PreferenceStore.INSTANCE.getString("lorvovio_lang_code", "en"));
        assertFalse(PreferenceStore.isPremium());
        // handlerCode runs on the background executor after init().
        for (int i = 0; i < 50 && !ApplicationBase.handlerCodeDone; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ApplicationBase.handlerCodeDone);
    }
}
