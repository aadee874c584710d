package com.selvanex.teldedex.common.navbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * The system navigation bar: its height, and whether it takes screen space now.
 */
public final class NavBarUtil {
    private NavBarUtil() {
    }

    /** The navigation bar's height in pixels; 0 when the system defines none. */
    public static int getHeight(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** True when the display's real size is larger than the size apps get (the bar is shown). */
    public static boolean isShowing(Context context) {
        WindowManager wm = context instanceof Activity ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y != usable.y || real.x != usable.x;
    }
}
