package com.selvanex.teldedex.router.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editorx.EditorXRouter;

/**
 * Entry points into the editors: the editor with a project to open and the
 * local album picker (its pick is posted as a FileChooseEvent).
 */
public final class EditorRouter {
    private static final String TAG = "EditorRouter";
    /** The editor module's application lifecycle (EditorAppLifeCycle). */
    public static final String PROXY_MAIN_APP = "/XYVideoEditor/EditorAppLifeCycle";
    /** The local album picker; it is opened by class name as it is built with the legacy editor. */
    public static final String LOCAL_ALBUM_ACTIVITY = "com.selvanex.teldedex.editor.effects.collage.LocalAlbumActivity";
    public static final String KEY_SOURCE_MODE = "key_intent_source_mode";

    private EditorRouter() {
    }

    /** Opens the editor on what the intent info says (a draft, a template, ...). */
    public static void launchEditorActivity(Activity activity, EditorIntentInfo2 intentInfo) {
        EditorXRouter.launchEditorActivity(activity, false, intentInfo);
    }

    /** Opens the editor page the pass-through URL names, handing it the URL. */
    public static void launchEditorActivity(Activity activity, String passThroughUrl) {
        if (activity == null || passThroughUrl == null) {
            return;
        }
        String path = Uri.parse(passThroughUrl).getPath();
        ARouter.getInstance().build(path)
                .withString(PassThoughUrlGenerator.EXTRA_PASS_THROUGH_URL, passThroughUrl)
                .navigation(activity);
    }

    /** The local album picker for pictures (mode 2) or videos (other modes). */
    public static void launchLocalFileAlbumActivity(Context context, int sourceMode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, LOCAL_ALBUM_ACTIVITY);
        intent.putExtra(KEY_SOURCE_MODE, sourceMode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "local album not available", e);
        }
    }
}
