// Stand-in for the MagicIndicator tab-strip library that the app carries under this package (the library is not served).
package com.selvanex.teldedex.xyui.magicindicator;

import android.graphics.Rect;

import java.util.List;

/**
 * Draws the marker under the selected tab. It receives the bounds of every tab (and of each tab's
 * content) in the tab strip's coordinates.
 */
public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> tabBounds, List<Rect> contentBounds);
}
