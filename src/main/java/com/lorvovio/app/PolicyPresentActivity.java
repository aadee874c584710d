/*
 * Shows either the privacy policy or the terms page in a `WebView` loaded from the app's bundled
 * assets. Callers use `startPolicyActivity` to pass a `PolicyType` as the serializable extra
 * "type". `init` reads that extra to choose both the title and the asset page.
 */
package com.lorvovio.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.galribex.videomaker.databinding.ActivityPolicyViewBinding;

import unnamed.BaseActivity;

public class PolicyPresentActivity extends BaseActivity<ActivityPolicyViewBinding> {
    /**
     * Java enums are `Serializable`, so the `PolicyType` value travels in the intent as-is and is
     * read back by `init`.
     */
    public static void startPolicyActivity(Context context, PolicyType type) {
        Intent intent = new Intent(context, PolicyPresentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_view;
    }

    @Override
    public void init() {
        super.init();
        // An intent without the extra gives `null`, which every check below treats as `TERM`.
        // `POLICY` survives as the default only if the cast throws.
        PolicyType type = PolicyType.POLICY;
        try {
            type = (PolicyType) getIntent().getSerializableExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvTitle.setText(type == PolicyType.POLICY ? R.string.privacy_policy_title : R.string.term_of_services_title);
        WebSettings settings = binding.webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        // Remote images are blocked; the shown pages are local asset files.
        settings.setBlockNetworkImage(true);
        settings.setNeedInitialFocus(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.loadUrl((type == PolicyType.POLICY) ?
                "file:///android_asset/pol.html" :
                "file:///android_asset/tem.html");
        // The back icon runs the normal back handling, which finishes this screen.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public enum PolicyType {
        POLICY, TERM
    }
}
