/*
 * Click handler for a goods item. It reads the clicked view's Integer tag as a position and stores
 * it as the adapter's selected index. It then notifies the listener with the selected goods id and
 * reassigns the adapter's goods to itself.
 */
package com.selvanex.teldedex.module.iap.business;

import android.view.View;

class GoodsAdapter$1 implements View.OnClickListener {
    final GoodsAdapter this$0;

    public GoodsAdapter$1(GoodsAdapter goodsAdapter) {
        this.this$0 = goodsAdapter;
    }

    @Override
    public void onClick(View view) {
        // Views without an Integer tag are ignored and the selection stays unchanged.
        if (view.getTag() instanceof Integer) {
            GoodsAdapter.setSelectedIndex(this.this$0, ((Integer) view.getTag()).intValue());
            // The goods are reassigned only when a listener is present.
            if (GoodsAdapter.getListener(this.this$0) != null) {
                GoodsAdapter.getListener(this.this$0).onGoodsSelected(this.this$0.getSelectedGoodsId(), true);
                GoodsAdapter.setGoods(this.this$0, GoodsAdapter.getGoods(this.this$0));
            }
        }
    }
}
