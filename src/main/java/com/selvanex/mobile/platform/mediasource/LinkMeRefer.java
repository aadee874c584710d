/*
 * Reads a LinkedME deep-link result, stores its JSON as the static ref, and reports it to
 * MediaSourceManager. The result comes from a stored cache or from a listener registered on the
 * LinkedME instance. init must run first: it builds the instance and sets linkedMeReady, and
 * without that flag handleIntent returns at once. A listener result, null or not, and a non-empty
 * cached result each end in reportIfReady, which sets handled so later handleIntent calls return
 * early.
 */
package com.selvanex.mobile.platform.mediasource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.callback.LMDLResultListener;

import org.json.JSONObject;

class LinkMeRefer {

    /**
     * True only after init built the LinkedME instance; if init throws, this stays false and
     * handled is set instead.
     */
    static volatile boolean linkedMeReady;
    static volatile boolean handled;
    static volatile String ref;

    /**
     * Marks handled; sends ref as patch data only when patchReady is already set.
     */
    private static void reportIfReady() {
        handled = true;
        if (MediaSourceManager.getInstance().patchReady.get()) {
            MediaSourceManager.getInstance().reportPatchData("linkedme", ref);
        }
    }

    public static void init(Context context) {
        try {
            Log.d("simple", "simple = " + LinkedME.class.getSimpleName());
            // The context overload runs first so the no-argument getInstance calls below find a
            // built instance.
            LinkedME.getInstance(context);
            LinkedME.getInstance().setImmediate(false);
            linkedMeReady = true;
        } catch (Throwable e) {
            handled = true;
        }
    }

    public static void handleIntent(Activity activity) {
        if (!linkedMeReady) return;
        if (handled || activity == null) return;
        try {
            Log.d("simple", "simple = " + LinkedME.class.getSimpleName());
        } catch (Throwable e) {
            reportIfReady();
            return;
        }
        try {
            String linkedMeCache = MediaSourceManager.getInstance().storage.getLinkedMeCache();
            // With no cache, a listener is registered and the result arrives later through
            // onDeepLinkResult.
            if (TextUtils.isEmpty(linkedMeCache)) {
                Log.d("Link", "handle link ");
                LMDLResultListener lmdlResultListener = new LMDLResultListener() {
                    @Override
                    public void onDeepLinkResult(int i, JSONObject jsonObject) {
                        // A non-null result is stored as JSON text and reported as cache data; a
                        // null result reports a failure but still closes the source.
                        if (jsonObject != null) {
                            ref = jsonObject.toString();
                            MediaSourceManager.getInstance().reportCacheData(ref, 5);

                            // 解析vcm参数
                            if (!TextUtils.isEmpty(ref)) {
                                MediaSourceManager.getInstance().reportSourceOriginal(true, "linkedme", ref);
                                reportIfReady();
                            }
                        } else {
                            MediaSourceManager.getInstance().reportSourceOriginal(false, "linkedme", "linkmec return null");
                            reportIfReady();
                        }
                    }
                };

                LinkedME.getInstance().setDeepLinkListener(lmdlResultListener);
            } else {
                try {
                    // The cache is reparsed, so its text is re-serialized compactly, e.g. { "a" :
                    // 1 } becomes {"a":1}. An unparseable cache returns without reporting and
                    // leaves handled unchanged.
                    ref = new JSONObject(linkedMeCache).toString();
                    MediaSourceManager.getInstance().reportCacheData(ref, 5);
                    if (!TextUtils.isEmpty(ref)) {
                        MediaSourceManager.getInstance().reportSourceOriginal(true, "linkedme", ref);
                        reportIfReady();
                    }
                } catch (Exception e) {
                    return;
                }
            }
        } catch (Throwable e) {
            // Any other Throwable closes the source.
            reportIfReady();
        }

    }
}
