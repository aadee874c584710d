package com.selvanex.teldedex.router.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;

/**
 * Opens the camera. The capture goes through the system camera proxy (mode 1 = camera), which
 * starts the phone's camera app on a shared file; the camera request travels with it as extras.
 * A request code below 0 starts it without a result.
 */
public final class CameraRouter {
    private static final String TAG = "CameraRouter";
    public static final String SYS_CAMERA_ACTIVITY = "com.bradalio.component.syscamera.request.SysCameraProxyActivity";
    public static final String EXTRA_MODE = "extra_key_mode";
    public static final int MODE_CAMERA = 1;
    public static final String KEY_CAMERA_INTENT_INFO = "key_camera_intent_info";
    public static final String KEY_CAMERA_EXTRA = "key_camera_extra_parcelable";
    public static final String KEY_FROM_TODO = "key_camera_from_todo";
    public static final String KEY_TODO_PARAMS = "key_camera_todo_params";

    private CameraRouter() {
    }

    public static void launchCameraForResult(Activity activity, CameraIntentInfo info, Parcelable extra, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = newIntent(activity);
        if (info != null) {
            intent.putExtra(KEY_CAMERA_INTENT_INFO, info);
        }
        if (extra != null) {
            intent.putExtra(KEY_CAMERA_EXTRA, extra);
        }
        start(activity, intent, requestCode);
    }

    /** A camera opened by a to-do action; its parameters go along as they are. */
    public static void launchCameraForResult(Activity activity, boolean fromTodo, HashMap<String, Object> params, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = newIntent(activity);
        intent.putExtra(KEY_FROM_TODO, fromTodo);
        if (params != null) {
            intent.putExtra(KEY_TODO_PARAMS, params);
        }
        start(activity, intent, requestCode);
    }

    private static Intent newIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, SYS_CAMERA_ACTIVITY);
        intent.putExtra(EXTRA_MODE, MODE_CAMERA);
        return intent;
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "camera not available", e);
        }
    }
}
