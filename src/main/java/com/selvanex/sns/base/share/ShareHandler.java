/*
 * Base class for one share provider. Each share method takes the activity, a request code, the
 * media and a ShareCallback to report to. handleIntent and onActivityResult let the host feed
 * results back in, and handleIntent does nothing unless overridden.
 */
package com.selvanex.sns.base.share;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public abstract class ShareHandler {
    public abstract void reset();

    public abstract boolean shareImage(FragmentActivity fragmentActivity, int requestCode, ShareMedia shareMedia, ShareCallback shareCallback);

    public abstract boolean shareLink(FragmentActivity fragmentActivity, int requestCode, ShareMedia shareMedia, ShareCallback shareCallback);

    public abstract boolean shareVideo(FragmentActivity fragmentActivity, int requestCode, ShareMedia shareMedia, ShareCallback shareCallback);

    public void handleIntent(Intent intent) {
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
