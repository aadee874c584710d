/*
 * Callback receiving a settled page position and whether it is last.
 */
package com.selvanex.teldedex.xyui.feedrecycler;

public interface PositionListener {
    void onPositionSettled(int position, boolean isLast);
}
