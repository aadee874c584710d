package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

/**
 * The gallery's event reporting and small UI helpers. Events go to the host through the
 * gallery callback's onEvent, named "Gallery_<what>" with their parameters.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    private static void log(Context context, String eventId, HashMap<String, String> map) {
        GalleryCallback callback = AppManager.getInstance().getCallback();
        if (callback != null && context != null) {
            callback.onEvent(context, eventId, map);
        }
    }

    private static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void logPageShow(Context context) {
        log(context, "Gallery_Enter", params());
    }

    public static void logClickEvent(Context context, String button) {
        log(context, "Gallery_Click", params("button", button));
    }

    public static void onVideoPreview(Context context) {
        log(context, "Gallery_Preview", params("type", "video"));
    }

    public static void trackEvent(Context context, String action, String type) {
        log(context, "Gallery_Edit", params("action", action, "type", type));
    }

    public static void trackTrimDone(Context context) {
        log(context, "Gallery_Trim_Done", params());
    }

    public static void trackRotate(Context context) {
        log(context, "Gallery_Rotate", params());
    }

    public static void reportAction(Context context, String action, String type) {
        trackEvent(context, action, type);
    }

    public static void reportConfirm(Context context) {
        log(context, "Gallery_Preview_Confirm", params());
    }
}
