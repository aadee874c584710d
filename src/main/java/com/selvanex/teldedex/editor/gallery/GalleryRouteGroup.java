package com.selvanex.teldedex.editor.gallery;

import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The "gallery" route group: "/gallery/entry" opens the media gallery host, TmpGalleryActivity,
 * which GalleryRouter starts with a pass-through URL. The app registers it with
 * ARouter.addRouteGroup at start. The host is named by class name, as the gallery is built
 * apart from the app's start; without it the route is left out and navigation reports it lost.
 */
public class GalleryRouteGroup implements IRouteGroup {
    public static final String GROUP = "gallery";
    public static final String ENTRY = "/gallery/entry";
    private static final String HOST_ACTIVITY = "com.selvanex.teldedex.editor.TmpGalleryActivity";

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        try {
            atlas.put(ENTRY, RouteMeta.build(RouteType.ACTIVITY, Class.forName(HOST_ACTIVITY), ENTRY, GROUP,
                    null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            Log.w("GalleryRouteGroup", "gallery host not in the build", e);
        }
    }
}
