/*
 * Bottom inset that ignores a value spanning the whole screen while the device is in full-screen
 * mode. Either inset is compared by absolute value with the second entry of
 * DisplayUtils.getScreenSize, so -2400 or 2400 against 2400 gives 0. Outside full-screen mode, or
 * for any other value, the base result is returned.
 */
package com.selvanex.teldedex.common.navbar;

import android.content.Context;
import android.graphics.Rect;

import unnamed.DisplayUtils;

public class ImmersiveInset extends NavBarInsetBase {
    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInset(Context context, Rect rect) {
        int bottomInset = super.getBottomInset(context, rect);
        if (DisplayUtils.isFullScreenMode(context)) {
            if (Math.abs(bottomInset) == DisplayUtils.getScreenSize(context)[1]) {
                return 0;
            }
        }
        return bottomInset;
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInsetFor(Context context, Rect rect, int totalHeight) {
        int bottomInsetFor = super.getBottomInsetFor(context, rect, totalHeight);
        if (DisplayUtils.isFullScreenMode(context)) {
            if (Math.abs(bottomInsetFor) == DisplayUtils.getScreenSize(context)[1]) {
                return 0;
            }
        }
        return bottomInsetFor;
    }
}
