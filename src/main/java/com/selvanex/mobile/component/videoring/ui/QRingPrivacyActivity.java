package com.selvanex.mobile.component.videoring.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the video ring service's privacy terms. The page address is a setting (preferences
 * "ring_settings", key "privacy_url").
 */
public class QRingPrivacyActivity extends Activity {
    private static final String DEFAULT_URL = "https://ring-h5.example/privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getSharedPreferences("ring_settings", Context.MODE_PRIVATE).getString("privacy_url", DEFAULT_URL));
    }
}
