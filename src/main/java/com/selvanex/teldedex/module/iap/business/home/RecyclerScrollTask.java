/*
 * Scrolls the fragment's horizontal feature list once by itemWidth - leftOffset + extraOffset
 * pixels; the fragment posts it so that it runs after layout.
 */
package com.selvanex.teldedex.module.iap.business.home;

import com.selvanex.teldedex.module.iap.IapModule;

class RecyclerScrollTask implements Runnable {
    final VipHomeFragment3 fragment;
    final int itemWidth;
    final int leftOffset;
    final int extraOffset;

    public RecyclerScrollTask(VipHomeFragment3 fragment, int itemWidth, int leftOffset, int extraOffset) {
        this.fragment = fragment;
        this.itemWidth = itemWidth;
        this.leftOffset = leftOffset;
        this.extraOffset = extraOffset;
    }

    @Override
    public void run() {
        // Both branches move the same distance, e.g. 621 - 387 + 612 = 846 px. When prices are
        // loaded the distance is negated, which scrolls toward the start.
        if (IapModule.getInstance().isPriceLoaded()) {
            VipHomeFragment3.getRecyclerView(this.fragment).scrollBy(-(this.itemWidth
                            - this.leftOffset
                            + this.extraOffset),
                    0);
        } else {
            VipHomeFragment3.getRecyclerView(this.fragment).scrollBy((this.itemWidth
                            - this.leftOffset)
                            + this.extraOffset,
                    0);
        }
    }
}
