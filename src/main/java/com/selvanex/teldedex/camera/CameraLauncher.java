/*
 * Opens the camera screen for a result only after two nested permission steps, a check and then a
 * request, each of which reports back through a PermissionCallback. The request is made only from
 * inside the check's granted branch, and the router is called only from inside the request's
 * granted branch. A denial at either stage does nothing, so the camera is not opened and the
 * activity stays. The two entry points differ in what they hand to CameraRouter and in where the
 * flag for finishing the activity comes from.
 */
package com.selvanex.teldedex.camera;

import android.app.Activity;
import android.os.Parcelable;

import com.selvanex.teldedex.permission.PermissionCallback;
import com.selvanex.teldedex.permission.PermissionHelper;
import com.selvanex.teldedex.router.camera.CameraIntentInfo;
import com.selvanex.teldedex.router.camera.CameraRouter;

import java.util.HashMap;

public class CameraLauncher {

    public static void launchCamera(final Activity activity, final CameraIntentInfo cameraIntentInfo, final Parcelable parcelable, final boolean finishAfterLaunch) {
        PermissionHelper.checkPermission(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestPermission(activity, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        CameraRouter.launchCameraForResult(activity, cameraIntentInfo, parcelable, -1);
                        // The activity is finished only after the router has been asked to launch
                        // the camera. With finishAfterLaunch false, the caller stays open.
                        if (finishAfterLaunch) {
                            Activity activity2 = activity;
                            if (activity2 != null) {
                                activity2.finish();
                            }
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        });
    }

    public static void launchCameraWithParams(final Activity activity, final HashMap<String, Object> hashMap) {
        PermissionHelper.checkPermission(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestPermission(activity, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        CameraRouter.launchCameraForResult(activity, true, hashMap, -1);
                        boolean autoClose = false;
                        // The auto-close flag is read from the same map that was passed to the
                        // router. A missing key leaves the activity open. A present key must map
                        // to a Boolean, because a null value would throw on unboxing and any other
                        // type would throw on the cast.
                        if (hashMap.containsKey("key_todocode_param_auto_close")) {
                            autoClose = ((Boolean) hashMap.get("key_todocode_param_auto_close")).booleanValue();
                        }
                        if (autoClose) {
                            Activity activity2 = activity;
                            if (activity2 != null) {
                                activity2.finish();
                            }
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        });
    }
}
