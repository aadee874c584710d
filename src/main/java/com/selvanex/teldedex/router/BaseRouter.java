package com.selvanex.teldedex.router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the module routers: builds the ARouter postcard of a page path.
 */
public class BaseRouter {
    /**
     * The postcard for path; the application is the context the route resolves in, so routes
     * registered by the application are found.
     */
    public static Postcard getRouterBuilder(Application application, String path) {
        return ARouter.getInstance().build(path);
    }
}
