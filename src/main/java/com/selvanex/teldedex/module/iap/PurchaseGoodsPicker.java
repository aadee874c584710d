/*
 * Chooses which goods id to offer for purchase from a cached goods list, matched against the
 * current VIP state. requestGoodsId tries the cache first. When that yields nothing, it asks
 * IapModule to load the list, caches a copy through setGoodsList, and picks again, reporting the
 * result to the listener. The cached list is a static field shared by all callers, so a later load
 * replaces it for everyone.
 */
package com.selvanex.teldedex.module.iap;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.business.VipStatus;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseGoodsPicker {
    private static List<GoodsItem> goodsList;

    /**
     * The listener may be null, in which case the load still happens and only fills the cache; if
     * the reloaded list still fits nothing, the listener gets that null or empty id.
     */
    public static void requestGoodsId(final OnGoodsSelectedListener onGoodsSelectedListener) {
        String pickGoodsId = pickGoodsId();
        if (TextUtils.isEmpty(pickGoodsId)) {
            IapModule.getInstance().loadGoodsList(new GoodsListCallback() {
                @Override
                public void onGoodsListLoaded(List<GoodsItem> list) {
                    // Copying into a new ArrayList keeps the cache apart from the list the loader
                    // handed over.
                    PurchaseGoodsPicker.setGoodsList(new ArrayList(list));
                    OnGoodsSelectedListener onGoodsSelectedListener2 = onGoodsSelectedListener;
                    if (onGoodsSelectedListener2 != null) {
                        onGoodsSelectedListener2.onGoodsSelected(PurchaseGoodsPicker.pickGoodsId());
                    }
                }
            });
        } else if (onGoodsSelectedListener != null) {
            onGoodsSelectedListener.onGoodsSelected(pickGoodsId);
        }
    }

    public static List setGoodsList(List list) {
        goodsList = list;
        return list;
    }

    /**
     * Walks the list in order and returns the first non-empty id that fits the state. Type 1 fits
     * when the state supports type one and the item's priority is at least the minimum; type 2
     * fits when the state supports type two; type 3 fits only when the state supports neither.
     * Example: with min priority 10, a type 1 item at priority 5 is passed over, and a following
     * type 2 item is returned if type two is supported.
     */
    private static String pickGoodsId() {
        List<GoodsItem> list = goodsList;
        String str = null;
        // A null list, as before any load, gives null, which makes requestGoodsId load.
        if (list != null) {
            if (list.isEmpty()) {
                return null;
            }
            int currentState = VipStatus.getCurrentState();
            for (GoodsItem goodsItem : list) {
                if (goodsItem != null) {
                    if (GoodsItem.isTypeOneSelf(goodsItem)) {
                        if (!VipStatus.supportsTypeOne(currentState)) {
                            continue;
                        } else if (GoodsItem.priorityOf(goodsItem) >= VipStatus.getMinPriority()) {
                            str = GoodsItem.goodsIdOf(goodsItem);
                        }
                    } else if (GoodsItem.isTypeTwo(goodsItem)) {
                        if (!VipStatus.supportsTypeTwo(currentState)) {
                            continue;
                        } else {
                            str = GoodsItem.goodsIdOf(goodsItem);
                        }
                    } else if (GoodsItem.isTypeThree(goodsItem) && !VipStatus.supportsTypeTwo(currentState) && !VipStatus.supportsTypeOne(currentState)) {
                        str = GoodsItem.goodsIdOf(goodsItem);
                    }
                    if (!TextUtils.isEmpty(str)) {
                        return str;
                    }
                }
            }
        }
        return str;
    }

    public static class GoodsItem {
        private final int type;
        private final String goodsId;
        /**
         * Defaults to Integer.MAX_VALUE, so a type 1 item whose priority was never set always
         * passes the minimum-priority check.
         */
        private int priority = Integer.MAX_VALUE;

        public static boolean isTypeOneSelf(GoodsItem goodsItem) {
            return goodsItem.isTypeOneSelf();
        }

        public static int priorityOf(GoodsItem goodsItem) {
            return goodsItem.priority;
        }

        public static String goodsIdOf(GoodsItem goodsItem) {
            return goodsItem.goodsId;
        }

        public static boolean isTypeTwo(GoodsItem goodsItem) {
            return goodsItem.isTypeTwo();
        }

        public static boolean isTypeThree(GoodsItem goodsItem) {
            return goodsItem.isTypeThree();
        }

        public GoodsItem(int i, String str) {
            this.type = i;
            this.goodsId = str;
        }

        private boolean isTypeOneSelf() {
            return 1 == this.type;
        }

        private boolean isTypeTwo() {
            return 2 == this.type;
        }

        private boolean isTypeThree() {
            return 3 == this.type;
        }

        public void setPriority(int i) {
            this.priority = i;
        }
    }

    public interface OnGoodsSelectedListener {
        void onGoodsSelected(String str);
    }

    public interface GoodsListCallback {
        void onGoodsListLoaded(List<GoodsItem> list);
    }
}
