package com.selvanex.teldedex.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Builds the ARouter postcard of a page path, for pages opened by their path alone.
 */
public final class VideoRouter {
    private VideoRouter() {
    }

    public static Postcard getRouterBuilder(String path) {
        return ARouter.getInstance().build(path);
    }
}
