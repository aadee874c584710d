package com.selvanex.teldedex.templatex.provider;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thumbnail pictures of installed templates, by template id: an image file lying beside the
 * template's xyt file under the same base name (or "thumbnail.*" in its folder). Templates without
 * one give null, and the callers then let the engine draw the thumbnail.
 */
public final class TemplateThumbCache {
    private static final String[] EXTENSIONS = {".webp", ".png", ".jpg", ".jpeg", ".gif"};

    public static final Thumbnails thumbnails = new Thumbnails();

    private TemplateThumbCache() {
    }

    public static final class Thumbnails {
        /** Found paths; "" marks a template known to have no thumbnail file. */
        private final ConcurrentHashMap<Long, String> paths = new ConcurrentHashMap<>();

        Thumbnails() {
        }

        /** The thumbnail file of the installed template, or null. */
        public String get(long ttid) {
            String path = paths.get(ttid);
            if (path == null) {
                path = find(XytFacade.getXytInfo(ttid));
                if (path == null) {
                    // Not installed yet: look again next time.
                    return null;
                }
                paths.put(ttid, path);
            }
            return path.isEmpty() ? null : path;
        }

        public void put(long ttid, String path) {
            paths.put(ttid, path == null ? "" : path);
        }

        private static String find(XytInfo info) {
            if (info == null || TextUtils.isEmpty(info.filePath)) {
                return null;
            }
            File xyt = new File(info.filePath);
            File dir = xyt.getParentFile();
            if (dir == null) {
                return "";
            }
            String name = xyt.getName();
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            for (String ext : EXTENSIONS) {
                File file = new File(dir, base + ext);
                if (file.isFile()) {
                    return file.getAbsolutePath();
                }
                file = new File(dir, "thumbnail" + ext);
                if (file.isFile()) {
                    return file.getAbsolutePath();
                }
            }
            return "";
        }
    }
}
