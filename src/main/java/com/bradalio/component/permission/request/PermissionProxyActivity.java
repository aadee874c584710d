/*
 * Runs one permission request for a caller and reports the outcome through the static callback,
 * then closes. onCreate reads a permission list and a mode from the intent. Modes 3 and 4 open a
 * settings screen, and onActivityResult reads the outcome back from the platform's current state
 * for that permission. Otherwise, when both permissions and a callback are present, it checks
 * rationale state first. In mode 1 it stops there; in other modes it makes a runtime request that
 * onRequestPermissionsResult sorts into granted, denied or denied forever. rationaleShown carries
 * the check made before the request into that handler.
 */
package com.bradalio.component.permission.request;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AnimRes;

public class PermissionProxyActivity extends Activity {
    /**
     * Static, so it is shared by every instance. Set it before starting the activity. It is
     * cleared once a runtime result, a special permission's outcome or a mode 1 rationale has been
     * delivered, or when there is nothing to request.
     */
    public static PermissionCallback callback;
    /**
     * Holds the result of the latest shouldShowRationale call. onCreate sets it before the
     * request, so a true value makes a later refusal count as a plain denial rather than a
     * permanent one.
     */
    public boolean rationaleShown = false;

    public static void setCallback(PermissionCallback value) {
        callback = value;
    }

    // handle Special permissions requesting
    public final boolean requestSpecialPermission(int typeValue) {
        String packageName;
        Intent intent;
        int requestCode;
        switch (typeValue) {
            case 3:
                packageName = getPackageName();
                intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + packageName));
                requestCode = 1024;
                break;
            case 4:
                packageName = getPackageName();
                intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName));
                requestCode = 2048;
                break;
            default:
                return false;
        }
        startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * Stops at the first permission that would show a rationale and returns true. The result is
     * also written to rationaleShown as a side effect; an empty list leaves it false.
     */
    public final boolean shouldShowRationale(List<String> permissions) {
        rationaleShown = false;
        for (String permission : permissions) {
            rationaleShown = shouldShowRequestPermissionRationale(permission);
            if (rationaleShown) {
                break;
            }
        }
        Log.d("vmsPermission", "shouldShowRequestPermissionRationale = " + rationaleShown);
        return rationaleShown;
    }

    /**
     * Every exit goes through here, so the AnimRes transition is applied whichever path closed the
     * activity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no verdict, so the special permission's state is the outcome.
        if (callback != null) {
            // Any code other than 1024 is treated as the overlay case, so only the two codes from
            // requestSpecialPermission are expected here.
            boolean writeSettings = requestCode == 1024;
            if (writeSettings ? Settings.System.canWrite(this) : Settings.canDrawOverlays(this)) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied(Collections.singletonList(writeSettings ? Manifest.permission.WRITE_SETTINGS : Manifest.permission.SYSTEM_ALERT_WINDOW));
            }
            callback = null;
        }
        // Finishes even when no callback is set, so the proxy never stays open after the settings
        // screen returns.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int modeType = getIntent().getIntExtra("KEY_MODE_TYPE", 0);
        // Special modes return before the permissions extra is looked at, so that extra is not
        // needed for them.
        if (requestSpecialPermission(modeType)) {
            return;
        }
        if (permissions != null && callback != null) {
            boolean showRationale = shouldShowRationale(Arrays.asList(permissions));
            // In mode 1 a pending rationale ends the flow before any request. The callback is told
            // and then cleared.
            if (modeType == 1 && showRationale) {
                finish();
                callback.onRationaleShown();
                callback = null;
                return;
            }
            // The activity stays open until the platform delivers onRequestPermissionsResult. The
            // request code is not checked there.
            requestPermissions(permissions, 1);
            return;
        }
        // Without permissions or a callback there is nothing to do. Any callback is dropped so it
        // is not reused by a later start.
        callback = null;
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result that arrives after the callback was cleared is ignored.
        if (callback == null) {
            finish();
            return;
        }
        // grantResults is parallel to permissions. An empty result, which the platform delivers
        // when the request is interrupted, reports every requested permission as denied.
        List<String> deniedPermissions = new ArrayList<>();
        boolean interrupted = grantResults.length == 0;
        if (interrupted) {
            // The names come from the original extra because the platform passes empty arrays in
            // this case.
            deniedPermissions.addAll(Arrays.asList(getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS")));
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        // Denied forever is reported only if no rationale was pending before the request and none
        // would show now for the denied names. Example: rationaleShown is false, the user refuses
        // with "don't ask again", and shouldShowRationale returns false, so
        // onPermissionDeniedForever is called.
        if (deniedPermissions.isEmpty()) {
            callback.onPermissionGranted();
        } else if (interrupted || rationaleShown || shouldShowRationale(deniedPermissions)) {
            callback.onPermissionDenied(deniedPermissions);
        } else {
            callback.onPermissionDeniedForever();
        }

        callback = null;
        finish();
    }

    /**
     * One of these methods is called per finished flow. onRationaleShown is used only by the mode
     * 1 early exit.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDeniedForever();

        void onPermissionDenied(List<String> deniedPermissions);

        void onRationaleShown();
    }
}
