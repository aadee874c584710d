package com.selvanex.mobile.platform.mediasource;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Firebase 邀请链接解析（DEBUG 日志：XYMediaSource）。
 */
class FirebaseRefer {

    static volatile String ref;
    /**
     * Once true, handleIntent returns at once.
     */
    static volatile boolean handled;

    /**
     * Links with an empty path are ignored, even if they carry query parameters.
     */
    private static void handleTodoUri(Uri uri) {
        if (uri == null) return;
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            String todoCode = "";
            String todoContent = "";
            if (uri.toString().contains("todocode")) {
                todoCode = uri.getQueryParameter("todocode");
                if (TextUtils.isEmpty(todoCode)) {
                    todoCode = uri.getLastPathSegment();
                }
            } else if (uri.toString().contains("todoCode")) {
                todoCode = uri.getQueryParameter("todoCode");
                if (TextUtils.isEmpty(todoCode)) {
                    todoCode = uri.getLastPathSegment();
                }
            }
            // Content is only looked up once a code exists, camel-case key first, then lowercase;
            // without a code it stays "".
            if (!TextUtils.isEmpty(todoCode)) {
                todoContent = uri.getQueryParameter("todoContent");
                if (TextUtils.isEmpty(todoContent)) {
                    todoContent = uri.getQueryParameter("todocontent");
                }
            }
            String vcmid = uri.getQueryParameter("vcmid");
            if (!TextUtils.isEmpty(vcmid) || !TextUtils.isEmpty(todoCode)) {
                MediaSourceManager.getInstance().handleTodo(4, new TodoInfo(vcmid, todoCode, todoContent,
                        "", "firebase", ref));
            }
        }
    }

    /**
     * ref is assigned before anything else because reportIfReady and handleTodoUri both read it;
     * on a null uri ref keeps its earlier value.
     */
    private static void handleUri(Uri uri) {
        boolean success = true;
        String reportRef;
        if (uri != null) {
            ref = uri.toString();
            String c = uri.getQueryParameter("c");
            // markStage runs only when a non-empty "c" parameter is present; the entry is reported
            // either way.
            if (!TextUtils.isEmpty(c)) {
                MediaSourceManager.getInstance().markStage(4);
            }
            MediaSourceManager.getInstance().reportEntry(new MediaSourceEntry(4, uri));
            reportRef = ref;
        } else {
            success = false;
            reportRef = "null";
        }
        // A null uri is still reported, as a failure with the literal value "null".
        MediaSourceManager.getInstance().reportSourceOriginal(success, "firebase", reportRef);
        reportIfReady();
        handleTodoUri(uri);
    }

    /**
     * Also the target of the success listener below, so a live lookup and a cached replay take the
     * same path.
     */
    public static void handleDeepLink(Uri uri) {
        handleUri(uri);
    }

    /**
     * Marks the source handled whether or not patch data can go out; the data is sent only if
     * MediaSourceManager's patchReady flag is already set.
     */
    private static void reportIfReady() {
        handled = true;
        if (MediaSourceManager.getInstance().patchReady.get()) {
            MediaSourceManager.getInstance().reportPatchData("firebase", ref);
        }
    }

    /**
     * Touching FirebaseDynamicLinks.class forces the class to load; if the library is absent, the
     * Throwable sets handled so handleIntent never runs.
     */
    public static void init() {
        Log.d("XYMediaSource", "_MediaSourceFirebase init");
        try {
            Log.d("XYMediaSource", "simple = " + FirebaseDynamicLinks.class.getSimpleName());
        } catch (Throwable e) {
            handled = true;
        }
    }

    public static void handleIntent(Activity activity) {
        // Runs only while MediaSourceManager still has an upload pending.
        if (!MediaSourceManager.getInstance().isUploadPending()) return;
        if (handled || activity == null) return;
        try {
            // Same class probe as init; a failure here closes the source through reportIfReady so
            // the patch step still counts it as done.
            Log.d("XYMediaSource", "simple = " + FirebaseDynamicLinks.class.getSimpleName());
        } catch (Throwable e) {
            reportIfReady();
            return;
        }
        Log.d("XYMediaSource", "_MediaSourceFirebase handleFirebaseIntent");
        try {
            String firebaseLinkCache = MediaSourceManager.getInstance().storage.getFirebaseLinkCache();
            Uri emptyRef;
            // A non-empty cache from an earlier success is replayed synchronously and reported as
            // cache data, with no Firebase lookup.
            if (!TextUtils.isEmpty(firebaseLinkCache)) {
                emptyRef = Uri.parse(firebaseLinkCache);
                MediaSourceManager.getInstance().reportCacheData(firebaseLinkCache, 4);
                handleUri(emptyRef);
            } else {
                // Listeners are registered with the activity, so the Tasks API drops them if the
                // activity stops before the lookup finishes.
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(activity.getIntent())
                        .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                Log.v("XYMediaSource", "_MediaSourceFirebase processDynamicLink onSuccess");
                                Uri deepLink = null;
                                // Null data means there is no pending link: deepLink stays null
                                // and handleUri reports a failure. A found link is cached so the
                                // next handleIntent replays it.
                                if (pendingDynamicLinkData != null) {
                                    deepLink = pendingDynamicLinkData.getLink();
                                    MediaSourceManager.getInstance().storage.setFirebaseLinkCache(deepLink.toString());
                                    Log.v("XYMediaSource", "_MediaSourceFirebase processDynamicLink deepLink : " + deepLink);
                                }
                                handleDeepLink(deepLink);
                            }
                        })
                        .addOnFailureListener(activity, new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A failed lookup reports "fail" and closes the source;
                                // handleTodoUri is not reached on this path.
                                MediaSourceManager.getInstance().reportSourceOriginal(false, "firebase", "fail");
                                reportIfReady();
                            }
                        });
            }
        } catch (Throwable e) {
            // Any other Throwable also closes the source, so the patch step does not wait on it.
            reportIfReady();
        }
    }

}
