package com.selvanex.teldedex.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runtime permissions of the app's features: storage (drafts, export, templates) and camera with
 * microphone (capture). A request is answered at once when everything is granted; otherwise it is
 * asked through a headless fragment of the activity, and denied when there is no activity.
 */
public final class PermissionHelper {
    private static final String FRAGMENT_TAG = "PermissionHelper.request";

    private PermissionHelper() {
    }

    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    public static boolean hasStoragePermission(Context context) {
        return hasAll(context, storagePermissions());
    }

    /** Storage access for the drafts and the export. */
    public static void requestStoragePermission(Context context, PermissionCallback callback) {
        request(context, storagePermissions(), callback);
    }

    /** Storage access before a template is used. */
    public static void checkPermission(Context context, PermissionCallback callback) {
        request(context, storagePermissions(), callback);
    }

    /** Camera and microphone, for capturing. */
    public static void requestPermission(Context context, PermissionCallback callback) {
        request(context, cameraPermissions(), callback);
    }

    private static boolean hasAll(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(Context context, String[] permissions, PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        if (hasAll(context, permissions)) {
            callback.onGranted();
            return;
        }
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            callback.onDenied();
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            callback.onDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    /** Asks for the permissions once it is attached and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5e1;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PermissionCallback answer = callback;
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (answer != null) {
                if (granted) {
                    answer.onGranted();
                } else {
                    answer.onDenied();
                }
            }
        }
    }
}
