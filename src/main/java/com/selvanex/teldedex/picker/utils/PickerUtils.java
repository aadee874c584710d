package com.selvanex.teldedex.picker.utils;

import android.content.Context;
import android.os.SystemClock;

import com.selvanex.teldedex.picker.PickerSelection;
import com.selvanex.teldedex.picker.helper.SelectionHelper;

import java.util.ArrayList;
import java.util.List;

public final class PickerUtils {
    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    private PickerUtils() {
    }

    /** True for a tap that comes within 500 ms of the previous one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** The paths that are in one list but not in the other. */
    public static List<String> getDiff(List<String> first, List<String> second) {
        List<String> diff = new ArrayList<>();
        for (String path : first) {
            if (!second.contains(path) && !diff.contains(path)) {
                diff.add(path);
            }
        }
        for (String path : second) {
            if (!first.contains(path) && !diff.contains(path)) {
                diff.add(path);
            }
        }
        return diff;
    }

    /** Leaving an opened folder: the folder's saved files and the focus are dropped. */
    public static void resetState(Context context) {
        SelectionHelper.clearSelection(context);
        PickerSelection.getInstance().setFocus(null);
    }

    /** Leaving the folder grid: the saved folder files are dropped. */
    public static void onFolderBack(Context context) {
        SelectionHelper.clearSelection(context);
    }
}
