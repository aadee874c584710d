package com.selvanex.teldedex.router.editor.gallery;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;

/**
 * Opens the media gallery (route "/gallery/entry") with a pass-through URL that says what it is
 * opened for.
 */
public final class GalleryRouter {
    private static final GalleryRouter INSTANCE = new GalleryRouter();

    private GalleryRouter() {
    }

    public static GalleryRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the page of the URL's path (e.g. "/gallery/entry?...") and hands it the URL. A
     * negative request code starts it without a result; finishCaller closes the calling activity
     * once the gallery is open.
     */
    public void launchActivity(final Activity activity, String passThroughUrl, int requestCode, final boolean finishCaller) {
        if (activity == null || passThroughUrl == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(Uri.parse(passThroughUrl).getPath())
                .withString(PassThoughUrlGenerator.EXTRA_PASS_THROUGH_URL, passThroughUrl);
        NavigationCallback callback = new NavigationCallback() {
            @Override
            public void onFound(Postcard found) {
            }

            @Override
            public void onLost(Postcard lost) {
            }

            @Override
            public void onArrival(Postcard arrived) {
                if (finishCaller && !activity.isFinishing()) {
                    activity.finish();
                }
            }

            @Override
            public void onInterrupt(Postcard interrupted) {
            }
        };
        postcard.navigation(activity, requestCode, callback);
    }
}
