package com.selvanex.mobile.platform.mediasource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import bolts.AppLinks;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;


import java.util.concurrent.TimeUnit;

class FacebookSource {

    /**
     * result becomes true once this source has an outcome, with or without data; ref holds the
     * first captured encoded query and is not reset anywhere in this class.
     */
    static volatile boolean result = false;
    static volatile String ref = null;

    /**
     * Beyond setting result, reports ref under facebook only when the manager's patchReady flag is
     * already set.
     */
    private static void notifyFinished() {
        result = true;
        if (MediaSourceManager.getInstance().patchReady.get()) {
            MediaSourceManager.getInstance().reportPatchData("facebook", ref);
        }
    }

    public static void init(Context context) {
        Log.v("XYMediaSource", "_MediaSourceFaceBook init");
        try {
            // Touching AppLinkData checks that the Facebook SDK class can be loaded; if it throws,
            // the source ends at once as finished with no ref.
            Log.d("XYMediaSource", "simple = " + AppLinkData.class.getSimpleName());
        } catch (Throwable t) {
            result = true;
            return;
        }
        fetchDeferredLink(context, 0);
    }

    private static boolean isFirstAttempt(int retryNum) {
        return retryNum == 0;
    }

    private static void fetchDeferredLink(final Context context, final int retryNum) {
        try {
            // Same class check as init, but a failure here returns without marking result.
            Log.d("XYMediaSource", "simple = " + AppLinkData.class.getSimpleName());
        } catch (Throwable t) {
            return;
        }
        // Only retry 0 reports missing data and marks completion, so one outcome is reported while
        // later retries stay silent.
        final boolean isFirstAttempt = isFirstAttempt(retryNum);
        try {
            String cachedRef = MediaSourceManager.getInstance().storage.getFbLinkCache();
            // With no cached link, the SDK is initialized and asked for deferred link data; a
            // cached link skips that and is replayed with retry 0 and isFirstAttempt false, so a
            // cached link without a query marks nothing finished.
            if (TextUtils.isEmpty(cachedRef)) {
                FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
                    @Override
                    public void onInitialized() {
                        try {
                            AppLinkData.fetchDeferredAppLinkData(context, new AppLinkData.CompletionHandler() {
                                @Override
                                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                                    if (appLinkData != null) {
                                        Uri targetUri = appLinkData.getTargetUri();
                                        handleDeferredLink(targetUri, retryNum, isFirstAttempt);
                                    } else if (isFirstAttempt) {
                                        MediaSourceManager.getInstance().reportSourceOriginal(false, "FB", "fb data null");
                                        notifyNoData();
                                    }
                                    // Retries go on while ref is empty and retryNum is below 5:
                                    // retries 0 to 4 each schedule the next, so retry 5 is the
                                    // last and at most six fetches run.
                                    if (TextUtils.isEmpty(ref) && retryNum < 5) {
                                        retryFetchDelayed(context, retryNum);
                                    }
                                }
                            });
                        } catch (Throwable t) {
                            if (isFirstAttempt) {
                                notifyNoData();
                            }
                        }
                    }
                });
            } else {
                Uri cacheRef = Uri.parse(cachedRef);
                MediaSourceManager.getInstance().reportCacheData(cachedRef, 3);
                handleDeferredResult(cacheRef, 0, false);
            }
        } catch (Throwable t) {
            // A failure setting up the fetch on the first attempt still records completion.
            if (isFirstAttempt) {
                notifyFinished();
            }
        }
    }

    public static void retryFetchDelayed(final Context context, final int retryNum) {
        delayAndFetch(context, retryNum);
    }

    private static void delayAndFetch(final Context context, final int retryNum) {

        // Waits 500 ms on a new thread, then fetches with retryNum plus one; onError does nothing,
        // so an error here ends the chain.
        Observable.just(retryNum).delay(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                fetchDeferredLinkData(context, integer + 1);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void fetchDeferredLinkData(Context context, int retryNum) {
        fetchDeferredLink(context, retryNum);
    }

    public static void handleDeferredLink(Uri uri, int retryNum, boolean isFirstAttempt) {
        handleDeferredResult(uri, retryNum, isFirstAttempt);
    }

    private static void handleDeferredResult(Uri uri, int retryNum, boolean isFirstAttempt) {
        // The class lock and the empty-ref check make only the first non-empty query stick when
        // the SDK callback, cache and intent paths overlap.
        synchronized (FacebookSource.class) {
            if (TextUtils.isEmpty(ref)) {
                if (uri != null) {
                    ref = uri.getEncodedQuery();
                    String pid = uri.getQueryParameter("pid");
                    if (TextUtils.equals("FBad", pid)) {
                        MediaSourceManager.getInstance().markStage(3);
                    }
                    // The entry is reported for any non-null URI, even one whose query is empty.
                    MediaSourceManager.getInstance().reportEntry(new MediaSourceEntry(3, uri));
                }
                Log.d("XYMediaSource", "MediaSourceFaceBook handleDeferredResult getTargetUri=" + (uri == null ? null : uri.toString()));
                if (!TextUtils.isEmpty(ref)) {
                    MediaSourceManager.getInstance().storage.setFbLinkCache(uri.toString());
                    MediaSourceManager.getInstance().reportSourceOriginalRetry(true, "FB", ref, retryNum);
                    notifyFinished();
                    reportTodoFromUri(uri);
                } else if (isFirstAttempt) {
                    MediaSourceManager.getInstance().reportSourceOriginal(false, "FB", "fb no ref");
                    notifyFinished();
                    reportTodoFromUri(uri);
                }
            }
        }

    }

    public static void notifyNoData() {
        notifyFinished();
    }

    public static void checkActivityIntent(Activity activity) {
        // Runs only while the manager reports an upload pending and no ref is set. An inbound link
        // with a query is taken directly; otherwise a fetch starts at retry 6, which runs once and
        // never reschedules because 6 is not below 5.
        if (MediaSourceManager.getInstance().isUploadPending() && activity != null && ref == null) {
            try {
                Log.d("XYMediaSource", "simple = " + AppLinks.class.getSimpleName());
            } catch (Throwable t) {
                return;
            }
            Uri uri = AppLinks.getTargetUrlFromInboundIntent(activity.getApplicationContext(), activity.getIntent());
            if (uri != null && uri.getEncodedQuery() != null) {
                handleDeferredResult(uri, 0, false);
            } else {
                fetchDeferredLink(activity.getApplicationContext(), 6);
            }
        }
    }

    private static void reportTodoFromUri(Uri uri) {
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String todoCode = "";
        String todoContent = "";
        String extra = "";
        String vcmId;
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
        if (!TextUtils.isEmpty(todoCode)) {
            todoContent = uri.getQueryParameter("todoContent");
            if (TextUtils.isEmpty(todoContent)) {
                todoContent = uri.getQueryParameter("todocontent");
            }
        }
        vcmId = uri.getQueryParameter("vcmid");
        if (!TextUtils.isEmpty(vcmId) || !TextUtils.isEmpty(todoCode)) {
            MediaSourceManager.getInstance().handleTodo(3, new TodoInfo(vcmId, todoCode, todoContent, extra, "FB", ref));
        }
    }
}
