// Stand-in for the MagicIndicator tab-strip library that the app carries under this package (the library is not served).
package com.selvanex.teldedex.xyui.magicindicator;

/**
 * A tab title that reports where its content lies, so an indicator can fit the content instead of
 * the whole tab.
 */
public interface PagerNavigator extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
