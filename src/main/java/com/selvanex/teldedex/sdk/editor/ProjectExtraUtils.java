package com.selvanex.teldedex.sdk.editor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A project's extra string: a JSON object holding the entrance tag and extra the project was
 * opened with ("tag", "extra"), the publish tag and extra ("publishTag", "publishExtra"), the
 * cover time ("timePos") and a flag word ("flag").
 */
public class ProjectExtraUtils {

    private static JSONObject parse(String extras) {
        if (!TextUtils.isEmpty(extras)) {
            try {
                return new JSONObject(extras);
            } catch (JSONException ignored) {
                // not JSON: treated as empty
            }
        }
        return new JSONObject();
    }

    /** The entrance tag and extra, always two entries ("" when missing). */
    public static String[] splitExtras(String extras) {
        JSONObject obj = parse(extras);
        return new String[]{obj.optString("tag", ""), obj.optString("extra", "")};
    }

    /** The extras without the entrance tag and extra, which are reported once only. */
    public static String resetExtra(String extras) {
        JSONObject obj = parse(extras);
        obj.remove("tag");
        obj.remove("extra");
        return obj.toString();
    }

    public static String getPublishTag(String extras) {
        JSONObject obj = parse(extras);
        return obj.optString("publishTag", obj.optString("tag", ""));
    }

    public static String getPublishExtra(String extras) {
        JSONObject obj = parse(extras);
        return obj.optString("publishExtra", obj.optString("extra", ""));
    }

    public static int parseExtra(String extras) {
        return parse(extras).optInt("flag", 0);
    }

    /** The extras with the cover time set. */
    public static String putTimePos(String extras, int timePos) {
        JSONObject obj = parse(extras);
        try {
            obj.put("timePos", timePos);
        } catch (JSONException ignored) {
            // a number always fits
        }
        return obj.toString();
    }
}
