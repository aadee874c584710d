// Stand-in for the MagicIndicator tab-strip library that the app carries under this package (the library is not served).
package com.selvanex.teldedex.xyui.magicindicator;

/**
 * The content a MagicIndicator shows; it receives the pager's events.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
