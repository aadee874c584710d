package com.selvanex.teldedex.editorx.util;

import android.text.TextUtils;

import com.selvanex.teldedex.common.LorvovioPathConfig;

/**
 * Tells where a template file lives.
 */
public final class TemplatePathUtils {
    private TemplatePathUtils() {
    }

    /**
     * True for a template shipped in the app's assets ("assets_android://...") or one installed
     * in the app's template folder.
     */
    public static boolean isLocalTemplatePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("assets_android://")) {
            return true;
        }
        String templateDir = LorvovioPathConfig.getInstance().getTemplatePath();
        return !TextUtils.isEmpty(templateDir) && path.startsWith(templateDir);
    }
}
