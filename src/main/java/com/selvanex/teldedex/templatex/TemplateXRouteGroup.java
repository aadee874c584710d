package com.selvanex.teldedex.templatex;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.ui.TemplateCenterActivity;
import com.selvanex.teldedex.templatex.ui.TemplatePackageActivity;
import com.selvanex.teldedex.templatex.ui.TemplatePackageDetailActivity;

import java.util.Map;

/**
 * The "TemplateXRouter" route group: the template centre, package and detail pages that
 * TemplateXRouter opens. The app registers it with ARouter.addRouteGroup at start.
 */
public class TemplateXRouteGroup implements IRouteGroup {
    public static final String GROUP = "TemplateXRouter";

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put(TemplateXRouter.URL_CENTER, RouteMeta.build(RouteType.ACTIVITY, TemplateCenterActivity.class,
                TemplateXRouter.URL_CENTER, GROUP, null, -1, Integer.MIN_VALUE));
        atlas.put(TemplateXRouter.URL_PACKAGE, RouteMeta.build(RouteType.ACTIVITY, TemplatePackageActivity.class,
                TemplateXRouter.URL_PACKAGE, GROUP, null, -1, Integer.MIN_VALUE));
        atlas.put(TemplateXRouter.URL_PACKAGE_DETAIL, RouteMeta.build(RouteType.ACTIVITY, TemplatePackageDetailActivity.class,
                TemplateXRouter.URL_PACKAGE_DETAIL, GROUP, null, -1, Integer.MIN_VALUE));
    }
}
