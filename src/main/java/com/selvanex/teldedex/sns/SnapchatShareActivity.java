/*
 * A screen that helps share a video link into one external app. It reads an optional link from the
 * launching intent. When the share image is tapped, it logs the event, copies the link to the
 * clipboard with a toast, and opens the launcher activity of a fixed package. Back and done both
 * just close the screen. copy and paste are public clipboard helpers that trim text.
 */
package com.selvanex.teldedex.sns;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.EventTracker;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SnapchatShareActivity extends EventActivity implements View.OnClickListener {
    private ImageView mIVBack;
    private ImageView mSnapchatClick;
    private TextView mTvDone;
    /**
     * Stays null when the intent has no non-empty video_view_url extra.
     */
    private String mVideoUrl;

    private void copyUrl(String url) {
        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("video link", url));
    }

    private void setListener() {
        this.mIVBack.setOnClickListener(this);
        this.mTvDone.setOnClickListener(this);
        this.mSnapchatClick.setOnClickListener(this);
    }

    /**
     * Finds the package's launcher activities and starts the first one through an explicit
     * component. If the package isn't installed, getPackageInfo throws and the exception is only
     * printed; if no launcher activity exists, nothing is started.
     */
    private void shareToSnapchat(String packageName) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageInfo.packageName);
            List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
            ResolveInfo resolveInfo = resolveInfos.isEmpty() ? null : resolveInfos.get(0);
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String targetPackage = activityInfo.packageName;
                String className = activityInfo.name;
                Intent launchIntent = new Intent("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.setComponent(new ComponentName(targetPackage, className));
                startActivity(launchIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the clipboard text with the trimmed input.
     */
    public void copy(String text, Context context) {
        ((ClipboardManager) context.getSystemService("clipboard")).setText(text.trim());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.equals(this.mIVBack) || this.mTvDone.equals(view)) {
            finish();
        } else if (view.equals(this.mSnapchatClick)) {
            EventTracker.trackShareSnapchat();
            // Without a link, only the copy and the toast are skipped; the app is still opened.
            if (!TextUtils.isEmpty(this.mVideoUrl)) {
                copyUrl(this.mVideoUrl);
                ToastUtils.show(this, AppStringIds.strStudioCopyLinkToast, Toast.LENGTH_SHORT);
            }
            shareToSnapchat("com.snapchat.android");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.sns_act_snapchat_share);
        // The extra is read twice, and an empty value leaves mVideoUrl null.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("video_view_url"))) {
            this.mVideoUrl = getIntent().getStringExtra("video_view_url");
        }
        this.mIVBack = (ImageView) findViewById(ViewIds.snapchat_back);
        this.mTvDone = (TextView) findViewById(ViewIds.snapchat_done);
        this.mSnapchatClick = (ImageView) findViewById(ViewIds.snapchat_share_click);
        // Listeners are attached after all three views are looked up, because setListener
        // dereferences each field.
        setListener();
    }

    /**
     * Returns the trimmed clipboard text, or an empty string when the clipboard holds no text.
     */
    public String paste(Context context) {
        CharSequence text = ((ClipboardManager) context.getSystemService("clipboard")).getText();
        return text == null ? "" : text.toString().trim();
    }
}
