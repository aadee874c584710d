package com.selvanex.teldedex.router.todoCode;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells a web page opened by a todo action where it was opened from: the "from" query parameter
 * of the page url.
 */
public final class TodoH5UrlFromParamHandler {
    public static final String KEY_URL = "url";
    public static final String PARAM_FROM = "from";

    private TodoH5UrlFromParamHandler() {
    }

    /** The url with from=value added (an existing "from" is kept). */
    public static String addFromParamToUrl(String url, String from) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(from)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter(PARAM_FROM) != null) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter(PARAM_FROM, from).build().toString();
    }

    /**
     * When the todo opens a page (its parameters hold a "url"), adds from=prefix+name to that
     * url in the todo's parameters.
     */
    public static void addFromParam(TODOParamModel model, String prefix, String name) {
        if (model == null || TextUtils.isEmpty(model.mJsonParam)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(model.mJsonParam);
            String url = json.optString(KEY_URL, "");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String from = (prefix == null ? "" : prefix) + (name == null ? "" : name);
            json.put(KEY_URL, addFromParamToUrl(url, from));
            model.mJsonParam = json.toString();
        } catch (JSONException ignored) {
            // parameters that are not JSON carry no page url
        }
    }
}
