/*
 * Routes callers to the video editor and trim screens, and forwards editor queries to an
 * EditorXService provider. Each launch method starts from the activity's application and a route
 * path, adds extras and the enter and exit animations, and then navigates from that activity.
 * Editor launches attach a callback that may finish the caller once the editor has arrived. The
 * query wrappers look up the service on every call and return false, null or -1 when none is
 * found. A null activity makes every launch method return without navigating.
 */
package com.selvanex.teldedex.router.editorx;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.selvanex.teldedex.router.BaseRouter;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;

import io.reactivex.Single;

import java.io.Serializable;

import unnamed.AnimRes;

public class EditorXRouter extends BaseRouter {
    /**
     * Every route path below begins with this prefix, which is written out in full in each
     * constant.
     */
    private static final String BASE_URL = "/VideoEditorX/";
    public static volatile boolean sApplicationWorkDone = false;
    public static final String EDITORX_VIDEO_TRIM_V2 = "/VideoEditorX/VideoTrimV2";
    public static final String EDITOR_URL = "/VideoEditorX/VideoEditor";
    public static final String PROXY_MAIN_ACTIVITY = "/VideoEditorX/MainActLifeCycle";
    public static final String PROXY_MAIN_APP = "/VideoEditorX/EditorAppLifeCycle";
    public static final String SERVICE = "/VideoEditorX/EditorService";
    public static final String EDITORX_TODO_INTERCEPTOR = "/VideoEditorX/todoInterceptorX";

    /**
     * The receiving screen must read the two Serializable payloads under these same keys.
     */
    public static final String EXTRA_EDITOR_DATA = "extra_editor_data";
    public static final String EXTRA_EDITOR_EYEFUL_DATA = "extra_editor_eyeful_data";

    /**
     * The activity supplies both the application that builds the route and the starting point for
     * navigation, so a null activity ends the launch. The pass-through URL is sent unchanged under
     * "EXTRA_PASS_THROUGH_URL".
     */
    public static void launchEditorActivity(Activity activity, String passThroughUrl, boolean needFinish) {
        if (activity == null) {
            return;
        }
        BaseRouter.getRouterBuilder(activity.getApplication(), EDITOR_URL).withString("EXTRA_PASS_THROUGH_URL", passThroughUrl).withTransition(AnimRes.enterAnim, AnimRes.exitAnim).navigation(activity, getCallback(activity, needFinish));
    }

    /**
     * Same route, transition and callback as the plain launch, plus two Serializable extras.
     * Either extra may be null.
     */
    public static void launchEditorActivityWithData(Activity activity, String passThroughUrl, Serializable editorData, Serializable eyefulData, boolean needFinish) {
        if (activity == null) {
            return;
        }
        BaseRouter.getRouterBuilder(activity.getApplication(), EDITOR_URL).withString("EXTRA_PASS_THROUGH_URL", passThroughUrl).withSerializable(EXTRA_EDITOR_DATA, editorData).withSerializable(EXTRA_EDITOR_EYEFUL_DATA, eyefulData).withTransition(AnimRes.enterAnim, AnimRes.exitAnim).navigation(activity, getCallback(activity, needFinish));
    }

    /**
     * Unlike the other overload, this builds the pass-through URL from EDITOR_URL and params
     * through PassThoughUrlGenerator.
     */
    public static void launchEditorActivity(Activity activity, boolean needFinish, Object... params) {
        if (activity == null) {
            return;
        }
        String passThroughUrl = PassThoughUrlGenerator.generateUrl(EDITOR_URL, params);
        BaseRouter.getRouterBuilder(activity.getApplication(), EDITOR_URL).withString("EXTRA_PASS_THROUGH_URL", passThroughUrl).withTransition(AnimRes.enterAnim, AnimRes.exitAnim).navigation(activity, getCallback(activity, needFinish));
    }

    /**
     * When no editor service is found, the Single emits false, so callers go on as if nothing were
     * intercepted.
     */
    public static Single<Boolean> singleNeedIntercept(Activity activity, String key, long id) {
        // The service is looked up again on each call, and nothing is cached in this class.
        EditorXService editorXService = BizServiceManager.getService(EditorXService.class);
        if (editorXService != null) {
            return editorXService.singleNeedIntercept(activity, key, id);
        }
        return Single.just(Boolean.FALSE);
    }

    // Finishes the launching activity once navigation has arrived, if requested.
    private static NavigationCallback getCallback(Activity activity, boolean needFinish) {
        return new NavigationCallback() {
            public void onArrival(Postcard postcard) {
                // Only arrival can finish the caller. If needFinish is false, or the activity is
                // already finishing, nothing happens here.
                if (activity != null && !activity.isFinishing() && needFinish) {
                    activity.finish();
                }
            }

            // Interrupted, found and lost navigations do nothing, so the caller stays open
            // whenever the editor does not arrive.
            public void onInterrupt(Postcard postcard) {
            }

            public void onFound(Postcard postcard) {
            }

            public void onLost(Postcard postcard) {
            }
        };
    }

    public static String getFontTemplateMode() {
        EditorXService editorXService = BizServiceManager.getService(EditorXService.class);
        if (editorXService != null) {
            return editorXService.getFontTemplateMode();
        }
        // Callers must handle null when the editor service is absent.
        return null;
    }

    public static long ttidHexStrToLong(String ttidHex) {
        EditorXService editorXService = BizServiceManager.getService(EditorXService.class);
        if (editorXService != null) {
            return editorXService.ttidHexStrToLong(ttidHex);
        }
        // The fallback -1 looks the same as a converted value of -1.
        return -1;
    }

    public static String ttidLongToHex(long ttid) {
        EditorXService editorXService = BizServiceManager.getService(EditorXService.class);
        if (editorXService != null) {
            return editorXService.ttidLongToHex(ttid);
        }
        // Returns null when no service is registered to do the conversion.
        return null;
    }

    public static Drawable getIapIcon4TemplateCenter(long templateId) {
        EditorXService editorXService = BizServiceManager.getService(EditorXService.class);
        if (editorXService != null) {
            return editorXService.getIapIcon4TemplateCenter(templateId);
        }
        // Returns a null drawable when the editor service is missing.
        return null;
    }

    public static void launchVideoTrimV2Activity(Activity activity, Bundle bundle, int requestCode) {
        if (activity == null) {
            return;
        }
        // The requestCode overload of ARouter navigation starts the trim screen for a result
        // delivered back to this activity. The bundle's entries are merged into the extras. No
        // callback is attached, so the caller is never finished.
        BaseRouter.getRouterBuilder(activity.getApplication(), EDITORX_VIDEO_TRIM_V2).withTransition(AnimRes.enterAnim, AnimRes.exitAnim).with(bundle).navigation(activity, requestCode);
    }
}
