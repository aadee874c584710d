/*
 * Maps preview mode numbers 0 to 3 to drawable and string resources, and maps a fixed set of hint
 * codes to toast text. Each method is a stateless switch, and an unknown value falls through to 0,
 * an empty string or an empty message.
 */
package com.selvanex.teldedex.editor.preview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ToastUtils;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

/**
 * Utility class for preview mode labels, icons, and toast messages.
 */
public class PreviewHints {

    //<editor-fold desc="Methods">
    /**
     * Returns the icon resource for the given mode and touch state.
     */
    public static int getModeIconRes(int mode, boolean touched) {
        // Modes outside 0 to 3 return 0, Android's null resource id. For example, mode 1 with
        // touched true yields iconMode1Touched.
        switch (mode) {
            case 0: return touched ? EditorDrawableIds.iconMode0Touched : EditorDrawableIds.iconMode0;
            case 1: return touched ? EditorDrawableIds.iconMode1Touched : EditorDrawableIds.iconMode1;
            case 2: return touched ? EditorDrawableIds.iconMode2Touched : EditorDrawableIds.iconMode2;
            case 3: return touched ? EditorDrawableIds.iconMode3Touched : EditorDrawableIds.iconMode3;
            default: return 0;
        }
    }

    /**
     * Returns label text for the given mode.
     */
    public static String getModeLabel(Context context, int state) {
        // An unknown state returns an empty string before context is touched, so context is only
        // dereferenced for states 0 to 3.
        int resId;
        switch (state) {
            case 0: resId = AppStringIds.labelMode0; break;
            case 1: resId = AppStringIds.labelMode1; break;
            case 2: resId = AppStringIds.labelMode2; break;
            case 3: resId = AppStringIds.labelMode3; break;
            default: return "";
        }
        Resources resources = context.getResources();
        return resources.getString(resId);
    }

    /**
     * Shows a toast hint for the given code when the current thread has a looper.
     */
    public static void showModeToast(Context context, int type) {
        // The message starts empty, so a code not listed below still reaches the toast call with
        // blank text. The passed context is only used to resolve the strings.
        String msg = "";
        switch (type) {
            case 1004: msg = context.getString(AppStringIds.hint1004); break;
            case 1005: msg = context.getString(AppStringIds.hint1005); break;
            case 1007: msg = context.getString(AppStringIds.hint1007); break;
            case 1010: msg = context.getString(AppStringIds.hint1010); break;
            case 1011: msg = context.getString(AppStringIds.hint1011); break;
            case 1012: msg = context.getString(AppStringIds.hint1012); break;
            case 1017: msg = context.getString(AppStringIds.hint1017); break;
            case 1019: msg = context.getString(AppStringIds.hint1019); break;
        }

        // Toasts need a thread with a Looper, so the call is skipped on plain worker threads. The
        // toast is shown with the application context rather than the caller's.
        if (Looper.myLooper() != null) {
            Context base = VideoMasterBaseApplication.getBaseApplication();
            ToastUtils.show(base, msg, Toast.LENGTH_SHORT);
        }
    }
    //</editor-fold>
}
