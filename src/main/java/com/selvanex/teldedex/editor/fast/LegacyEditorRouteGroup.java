package com.selvanex.teldedex.editor.fast;

import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The legacy editor's route: "/XYVideoEditor/VideoEditor" opens FastEditorActivity. The app
 * registers it with ARouter.addRouteGroup at start. The screen is named by class name, as the
 * legacy editor is built apart from the app's start; without it the route is left out and
 * navigation reports it lost.
 */
public class LegacyEditorRouteGroup implements IRouteGroup {
    public static final String GROUP = "XYVideoEditor";
    public static final String EDITOR = "/XYVideoEditor/VideoEditor";
    private static final String EDITOR_ACTIVITY = "com.selvanex.teldedex.editor.fast.FastEditorActivity";

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        try {
            atlas.put(EDITOR, RouteMeta.build(RouteType.ACTIVITY, Class.forName(EDITOR_ACTIVITY), EDITOR, GROUP,
                    null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            Log.w("LegacyEditorRouteGroup", "legacy editor not in the build", e);
        }
    }
}
