package com.selvanex.teldedex.editorx.util;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.PathManager;

/** Tells template files that ship with the app or sit in the local template folders from other files. */
public final class TemplatePathUtils {
    private static final String ASSET_PREFIX = "assets_android://";

    private TemplatePathUtils() {
    }

    /** True for a bundled asset template or a file under the templates or template cache folder. */
    public static boolean isLocalTemplatePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            return true;
        }
        String templatesDir = PathManager.getTemplatesDir();
        String cacheDir = PathManager.getTemplates2Dir();
        return (templatesDir.length() > "Templates/".length() && path.startsWith(templatesDir))
                || (cacheDir.length() > ".templates2/".length() && path.startsWith(cacheDir));
    }
}
