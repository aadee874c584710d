/*
 * Default bottom insets: screen height minus rect.bottom plus rect.top (2400 - 2280 + 0 = 120), or
 * totalHeight minus the rect height.
 */
package com.selvanex.teldedex.common.navbar;

import android.content.Context;
import android.graphics.Rect;

public class NavBarInsetBase {
    public int getBottomInset(Context context, Rect rect) {
        return unnamed.DisplayUtils.getScreenHeight(context) - rect.bottom + rect.top;
    }

    public int getBottomInsetFor(Context context, Rect rect, int totalHeight) {
        return totalHeight - rect.height();
    }
}
