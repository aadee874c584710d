package com.selvanex.mobile.component.videoring.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.movisvideo.videomaker.videoeffect.pro.R;

import unnamed.EditorDrawableIds;
import unnamed.TitleBarBase;

/**
 * Shows the video ring service's privacy terms under a title bar with a back button, as the
 * app's other web pages. The page address is a setting (preferences "ring_settings", key
 * "privacy_url").
 */
public class QRingPrivacyActivity extends Activity {
    private static final String DEFAULT_URL = "https://ring-h5.example/privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarBase titleBar = new TitleBarBase(this);
        titleBar.backButton.setImageResource(EditorDrawableIds.h5TitleBarBackBtn);
        titleBar.tvTitle.setText(R.string.privacy_policy_title);
        WebView webView = new WebView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar.getView());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(getSharedPreferences("ring_settings", Context.MODE_PRIVATE).getString("privacy_url", DEFAULT_URL));
    }
}
