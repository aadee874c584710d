package com.selvanex.teldedex.editor.export;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvanex.teldedex.editor.export.beaut.BeautExportActivity;
import com.selvanex.teldedex.router.editor.export.VMSExportRouter;

import java.util.Map;

/**
 * The export page's route: VMSExportRouter's "/XYVideoEditor/ExportActivity/entry" opens
 * BeautExportActivity, which reads the "intent_model" and "extra_data" extras the router sets.
 * The app registers it with ARouter.addRouteGroup at start.
 */
public class ExportRouteGroup implements IRouteGroup {
    public static final String GROUP = "XYVideoEditor";

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put(VMSExportRouter.ExportActivityParams.URL, RouteMeta.build(RouteType.ACTIVITY, BeautExportActivity.class,
                VMSExportRouter.ExportActivityParams.URL, GROUP, null, -1, Integer.MIN_VALUE));
    }
}
