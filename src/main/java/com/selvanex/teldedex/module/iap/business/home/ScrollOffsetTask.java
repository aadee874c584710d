/*
 * Scrolls the fragment's feature carousel horizontally once, by an offset computed in
 * onViewCreated. The scroll direction flips depending on whether IapModule reports prices as
 * loaded.
 */
package com.selvanex.teldedex.module.iap.business.home;

import com.selvanex.teldedex.module.iap.IapModule;

final class ScrollOffsetTask implements Runnable {
    final int halfWidthOffset;
    final VipHomeFragment2 fragment;
    final int indexOffset;
    final int targetOffset;

    public ScrollOffsetTask(final VipHomeFragment2 vipHomeFragment2, final int targetOffset, final int halfWidthOffset, final int indexOffset) {
        this.fragment = vipHomeFragment2;
        this.targetOffset = targetOffset;
        this.halfWidthOffset = halfWidthOffset;
        this.indexOffset = indexOffset;
    }

    @Override
    public void run() {
        // distance = targetOffset − halfWidthOffset + indexOffset. For example, with 207dp target,
        // a half width minus 51dp, and index 5 (adding 204dp), the distance is 207dp − (halfWidth
        // − 51dp) + 204dp. The sign chosen here decides left or right.
        if(IapModule.getInstance().isPriceLoaded()) {
            VipHomeFragment2.getAutoPollRecyclerView(this.fragment).scrollBy(-(this.targetOffset - this.halfWidthOffset + this.indexOffset), 0);
        } else {
            VipHomeFragment2.getAutoPollRecyclerView(this.fragment).scrollBy(this.targetOffset - this.halfWidthOffset + this.indexOffset, 0);
        }
    }
}
