package com.selvanex.moblie.component.feedback.plugin.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Method;

import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.teldedex.common.model.AppStateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HybridActivity;

/** The feedback's hybrid page: opened with its title bar, its plugins answer the page's calls, its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHybridAppTest {

    private static String call(WebView webView, String action, String params) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("H5BridgeNative");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, action, params, "cb1");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void faqAnswerOpensInTheHybridPageWhosePluginsAnswerThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The FAQ page opens its answers through the app callback registered at start.
        FeedbackCore.Companion.getInstance().getConfig().openUrl(host, "https://faq.example/answer?id=7");

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://faq.example/answer?id=7", intent.getStringExtra("url"));
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof android.widget.RelativeLayout);
        WebView webView = (WebView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        assertEquals("https://faq.example/answer?id=7", shadowOf(webView).getLastLoadedUrl());

        String country = AppStateModel.getInstance().getCountryCode();
        assertTrue(call(webView, "getCountryCode", null).endsWith(",{\"countryCode\":\"" + country + "\"})"));
        assertTrue(call(webView, "getLanguage", null).contains("{\"language\":\""));

        // The title bar's back closes the answer page, not the FAQ list that opened it.
        page.findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.title_bar_left_btn).performClick();
        assertTrue(page.isFinishing());
        assertFalse(host.isFinishing());
    }
}
