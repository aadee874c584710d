/*
 * Bottom inset that treats a gap caused only by the navigation bar as zero. While NavBarUtil
 * reports the bar showing, either inset becomes 0 when it equals the bar height or the bar height
 * less rect.top. With a 120 bar and rect.top 40, an inset of 80 becomes 0, and other values pass
 * through.
 */
package com.selvanex.teldedex.common.navbar;

import android.content.Context;
import android.graphics.Rect;

public class DisplayCutoutInset extends NavBarInsetBase {
    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInset(Context context, Rect rect) {
        int bottomInset = super.getBottomInset(context, rect);
        return NavBarUtil.isShowing(context) && (bottomInset == NavBarUtil.getHeight(context) - rect.top || bottomInset == NavBarUtil.getHeight(context)) ? 0 : bottomInset;
    }

    @Override // com.selvanex.teldedex.common.navbar.NavBarInsetBase
    public int getBottomInsetFor(Context context, Rect rect, int totalHeight) {
        int bottomInsetFor = super.getBottomInsetFor(context, rect, totalHeight);
        return NavBarUtil.isShowing(context) && (bottomInsetFor == NavBarUtil.getHeight(context) - rect.top || bottomInsetFor == NavBarUtil.getHeight(context)) ? 0 : bottomInsetFor;
    }
}
