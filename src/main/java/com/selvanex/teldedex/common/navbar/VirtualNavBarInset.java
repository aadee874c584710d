/*
 * Bottom inset that adds the navigation bar height when the global force_fsg_nav_bar setting is
 * non-zero; that height is the gap between the display's real and reported heights.
 */
package com.selvanex.teldedex.common.navbar;

import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class VirtualNavBarInset extends NavBarInsetBase {
    public static int getNavBarHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int navBarHeight = 0;
        try {
            // getRealMetrics is invoked by reflection to fill the full physical metrics; any
            // failure is printed and leaves the height at 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(defaultDisplay, displayMetrics);
            int realHeight = displayMetrics.heightPixels;
            int height = defaultDisplay.getHeight();
            // For example, a real height of 2340 against a reported 2220 gives 120; equal heights
            // give 0.
            if (height != realHeight) {
                navBarHeight = realHeight - height;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navBarHeight;
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInset(Context context, Rect rect) {
        int bottomInset = super.getBottomInset(context, rect);
        return isVirtualNavBarForced(context) ? bottomInset + getNavBarHeight(context) : bottomInset;
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInsetFor(Context context, Rect rect, int totalHeight) {
        return super.getBottomInsetFor(context, rect, totalHeight);
    }

    /**
     * A missing setting reads as 0, so the inset is only enlarged when the setting is explicitly
     * non-zero.
     */
    public static boolean isVirtualNavBarForced(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }
}
