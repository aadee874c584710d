/*
 * Bottom inset that leaves out the navigation bar: when NavBarUtil reports the bar showing, its
 * height is taken off the base value, so a base of 150 with a 120 bar gives 30.
 */
package com.selvanex.teldedex.common.navbar;

import android.content.Context;
import android.graphics.Rect;

public class BottomPaddingInset extends NavBarInsetBase {
    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInset(Context context, Rect rect) {
        int bottomInset = super.getBottomInset(context, rect);
        return bottomInset - (NavBarUtil.isShowing(context) ? NavBarUtil.getHeight(context) : 0);
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInsetFor(Context context, Rect rect, int totalHeight) {
        return super.getBottomInsetFor(context, rect, totalHeight);
    }
}
