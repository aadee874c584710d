package com.selvanex.teldedex.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Carries typed parameters through a chain of pages in one "pass-through" URL: each parameter
 * object is stored as JSON under its class name, e.g. "/gallery/entry?a.b.Info=%7B...%7D". Pages
 * receive the URL in the extra EXTRA_PASS_THROUGH_URL and read back the objects by class.
 */
public final class PassThoughUrlGenerator {
    public static final String EXTRA_PASS_THROUGH_URL = "EXTRA_PASS_THROUGH_URL";
    private static final Gson GSON = new Gson();

    private PassThoughUrlGenerator() {
    }

    public static String generateUrl(String path, Object... params) {
        Uri.Builder builder = Uri.parse(path).buildUpon();
        if (params != null) {
            for (Object param : params) {
                if (param != null) {
                    builder.appendQueryParameter(param.getClass().getName(), GSON.toJson(param));
                }
            }
        }
        return builder.build().toString();
    }

    public static String getPassThroughUrlFromIntent(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_PASS_THROUGH_URL);
    }

    public static <T> T getInfoFromIntent(Intent intent, Class<T> clazz) {
        return getInfoFromUrl(getPassThroughUrlFromIntent(intent), clazz);
    }

    public static <T> T getInfoFromBundle(Bundle bundle, Class<T> clazz) {
        return getInfoFromUrl(bundle == null ? null : bundle.getString(EXTRA_PASS_THROUGH_URL), clazz);
    }

    /**
     * The parameter of type clazz carried by url, or null when it has none.
     */
    public static <T> T getInfoFromUrl(String url, Class<T> clazz) {
        if (TextUtils.isEmpty(url) || clazz == null) {
            return null;
        }
        String json = Uri.parse(url).getQueryParameter(clazz.getName());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
