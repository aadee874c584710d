// Stand-in for the MagicIndicator tab-strip library that the app carries under this package (the library is not served).
package com.selvanex.teldedex.xyui.magicindicator;

/**
 * A tab title that reacts to selection and to the pager scrolling towards or away from it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
