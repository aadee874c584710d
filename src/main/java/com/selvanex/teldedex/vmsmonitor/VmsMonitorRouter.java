/*
 * Opens the VMS monitor settings screen by navigating the router path from the given activity.
 */
package com.selvanex.teldedex.vmsmonitor;

import android.app.Activity;

import com.selvanex.teldedex.router.VideoRouter;

public class VmsMonitorRouter {
    public static void openMonitorSetting(Activity activity){
        VideoRouter.getRouterBuilder("/VMSMonitor/Setting").navigation(activity);
    }
}
