package com.selvanex.teldedex.app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.app.dispatch.dispatcher.PushIntentDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's launch intent: a push is handled, a URL only with the app's scheme and a page service. */
@RunWith(RobolectricTestRunner.class)
public class PushIntentDispatcherTest {
    private static boolean dispatch(Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).get();
        return new PushIntentDispatcher().dispatch(activity);
    }

    @Test
    public void pushIsHandledWhileUrlsNeedTheSchemeAndAService() {
        assertTrue(dispatch(new Intent().putExtra("PushService", "fcm").putExtra("event", "{\"a\":0}")));
        assertFalse(dispatch(new Intent().putExtra("url", "https://example.org/x")));
        assertFalse(dispatch(new Intent().putExtra("url", "videomaker://template/detail?id=1")));
        assertFalse(dispatch(new Intent()));
    }
}
