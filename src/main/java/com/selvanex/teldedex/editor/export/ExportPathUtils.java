package com.selvanex.teldedex.editor.export;

import android.text.TextUtils;

import java.io.File;

/**
 * Paths derived from a project file: the cover image sits beside the project, named after it
 * with "_cover.jpg".
 */
public final class ExportPathUtils {

    private ExportPathUtils() {
    }

    /** "/a/b/prj.prj" gives "/a/b/prj_cover.jpg"; an empty project URL gives null. */
    public static String getCoverPath(String prjUrl) {
        if (TextUtils.isEmpty(prjUrl)) {
            return null;
        }
        File prj = new File(prjUrl);
        String name = prj.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        return new File(prj.getParentFile(), base + "_cover.jpg").getAbsolutePath();
    }
}
