package com.selvanex.mobile.component.imageview;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Recognises resource URIs ("android.resource://pkg/type/name", "android.resource://pkg/id" or
 * "res://pkg/id") and resolves them to resource ids.
 */
public class ResourceUriUtils {

    public static boolean isResource(Context context, String uri) {
        return getResourceId(context, uri) != 0;
    }

    /**
     * Returns 0 when the string is not a resource URI or names no resource.
     */
    public static int getResourceId(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return 0;
        }
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme) && !"res".equals(scheme)) {
            return 0;
        }
        List<String> segments = parsed.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (segments.size() == 2) {
            String pkg = TextUtils.isEmpty(parsed.getAuthority()) ? context.getPackageName() : parsed.getAuthority();
            return context.getResources().getIdentifier(segments.get(1), segments.get(0), pkg);
        }
        return 0;
    }
}
