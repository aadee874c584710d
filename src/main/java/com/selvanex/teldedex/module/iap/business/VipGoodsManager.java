/*
 * Builds a list of purchasable VIP goods from the first store's goods, sorted by order. It maps
 * each normal VIP duration id to the matching subscription goods. update must run before the other
 * methods: it converts store entries into GoodsItem, sorts them, then fills goodsMap, which
 * getMappedGoods and getDescription dereference. Lookups by id fall back to position 0, so an
 * unknown id resolves to the first goods rather than null. The selected flag on a normal item
 * makes resolveGoods return its mapped subscription goods instead.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.home.VipHomeUtils;
import com.selvanex.teldedex.module.iap.business.bbbb.BillingInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;

public class VipGoodsManager {
    /**
     * Maps a normal duration id to a subscription goods. It is created in indexGoods only when the
     * list has a non-null entry, and stays null before that.
     */
    private Map<String, GoodsInfo> goodsMap;
    /**
     * Holds GoodsItem instances sorted by ascending order after update; it is null before the
     * first update.
     */
    private List<GoodsInfo> goodsList;

    /**
     * Linear search that returns 0 for a null or unknown id, never -1, so callers cannot tell a
     * missing id from the first item.
     */
    private int indexOfGoods(String str) {
        if (str == null) {
            return 0;
        }
        for (int i = 0; this.goodsList != null && i < this.goodsList.size(); i++) {
            if (str.equals(this.goodsList.get(i).id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A null or empty source gives an empty list, and null entries are skipped.
     */
    private List<GoodsInfo> convertGoods(List<com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo> list) {
        ArrayList arrayList = new ArrayList();
        if (list != null && !list.isEmpty()) {
            for (com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo goodsDetail : list) {
                if (goodsDetail != null) {
                    GoodsItem goodsItem = new GoodsItem(goodsDetail.getId(), goodsDetail.getName(), goodsDetail.getPrice(), goodsDetail.billingInfo);
                    goodsItem.order = goodsDetail.getOrder();
                    goodsItem.label = goodsDetail.getLabel();
                    // The original price is kept as extra only for a real discount with a positive
                    // original amount; for example, an amount of 1800 against an original of 3000
                    // stores the original price string.
                    if (goodsDetail.getPriceAmount() < goodsDetail.getOriginalPriceAmount() && goodsDetail.getOriginalPriceAmount() > 0) {
                        goodsItem.extra = goodsDetail.getOriginalPrice();
                    }
                    // Normal duration goods start out selected.
                    if (VipHomeUtils.isNormalVipDays(goodsItem.id)) {
                        GoodsItem.setSelected(goodsItem, true);
                    }
                    arrayList.add(goodsItem);
                }
            }
        }
        return arrayList;
    }

    // Maps each normal VIP duration id to its subscription goods.
    private void indexGoods(List<GoodsInfo> list) {
        String str;
        int i = 0;
        while (true) {
            if (list == null || i >= list.size()) {
                return;
            }
            if (list.get(i) != null) {
                GoodsInfo goodsInfo = list.get(i);
                String str2 = goodsInfo.id;
                // All three subscription ids get a localized description. The quarterly and yearly
                // ones also set their second flag from ConfigFlags, while the 30-day one keeps the
                // constructor's {true, true}. The GoodsItem casts hold because convertGoods
                // creates only GoodsItem.
                if (VipHomeUtils.SubscriptionVipDuration.subscriptionVip30Days.equals(str2)) {
                    str = VipHomeUtils.NormalVipDuration.normalVip30Days;
                    setDescriptionFromRes(goodsInfo, AppStringIds.xiaoying_str_vip_domestic_subscription_goods);
                } else if (VipHomeUtils.SubscriptionVipDuration.subscriptionVip92Days.equals(str2)) {
                    ((GoodsItem) goodsInfo).setFlags(true, ConfigFlags.isEnabled());
                    str = VipHomeUtils.NormalVipDuration.normalVip92Days;
                    setDescriptionFromRes(goodsInfo, AppStringIds.xiaoying_str_vip_domestic_subscription_quarter_goods);
                } else if (VipHomeUtils.SubscriptionVipDuration.subscriptionVip365Days.equals(str2)) {
                    ((GoodsItem) goodsInfo).setFlags(true, ConfigFlags.isEnabled());
                    str = VipHomeUtils.NormalVipDuration.normalVip365Days;
                    setDescriptionFromRes(goodsInfo, AppStringIds.xiaoying_str_vip_domestic_subscription_yearly_goods);
                } else {
                    str = null;
                }
                if (this.goodsMap == null) {
                    this.goodsMap = new HashMap();
                }
                // Goods that are not subscriptions stay unmapped. A repeated subscription id
                // overwrites the earlier entry under the same key.
                if (str != null) {
                    this.goodsMap.put(str, list.get(i));
                }
            }
            i++;
        }
    }

    private void setDescriptionFromRes(GoodsInfo goodsInfo, int i) {
        Context context = IapModule.getInstance().getContext();
        if (goodsInfo != null) {
            GoodsItem.setDescription((GoodsItem) goodsInfo, context.getString(i));
        }
    }

    /**
     * Returns the position of the normal 30-day goods when a 30-day subscription is mapped and
     * that position is within the first three; otherwise it returns 0.
     */
    private int getDefaultSelection() {
        if (!containsGoods(VipHomeUtils.NormalVipDuration.normalVip30Days)) {
            return 0;
        }
        int indexOfGoods = indexOfGoods(VipHomeUtils.NormalVipDuration.normalVip30Days);
        if (indexOfGoods <= 2 && indexOfGoods >= 0) {
            return indexOfGoods;
        }
        return 0;
    }

    public boolean containsGoods(String str) {
        return getMappedGoods(str) != null;
    }

    /**
     * Reports 3 before the first update.
     */
    public int getSize() {
        List<GoodsInfo> list = this.goodsList;
        if (list == null) {
            return 3;
        }
        return list.size();
    }

    /**
     * An empty id gives the default selection. Otherwise, if the id belongs to a mapped
     * subscription, the normal goods under that key is marked selected and its position is used.
     * For example, the 92-day subscription id selects the normal 92-day item. If the id is not a
     * mapped subscription, the goods found for it is unselected.
     */
    public int selectGoods(String str) {
        GoodsInfo goodsInfo = null;
        int indexOfGoods;
        if (TextUtils.isEmpty(str)) {
            return getDefaultSelection();
        }
        Map<String, GoodsInfo> map = this.goodsMap;
        if (map != null) {
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                GoodsInfo goodsInfo2 = this.goodsMap.get(next);
                if (goodsInfo2 != null && goodsInfo2.id.equals(str)) {
                    goodsInfo = findGoods(next);
                    break;
                }
            }
        }
        if (goodsInfo != null) {
            GoodsItem.setSelected((GoodsItem) goodsInfo, true);
            indexOfGoods = indexOfGoods(goodsInfo.id);
        } else {
            indexOfGoods = indexOfGoods(str);
            GoodsItem goodsItem = (GoodsItem) findGoods(str);
            if (goodsItem != null) {
                GoodsItem.setSelected(goodsItem, false);
            }
        }
        // Positions beyond the first three fall back to the default selection.
        if (indexOfGoods <= 2 && indexOfGoods >= 0) {
            return indexOfGoods;
        }
        return getDefaultSelection();
    }

    /**
     * Returns null only before the first update; a null or unknown id yields the first goods.
     */
    public GoodsInfo findGoods(String str) {
        List<GoodsInfo> list = this.goodsList;
        if (list != null) {
            return list.get(indexOfGoods(str));
        }
        return null;
    }

    public String getGoodsId(int i) {
        GoodsInfo goods = getGoods(i);
        if (goods != null) {
            return goods.id;
        }
        return null;
    }

    /**
     * A selected normal item that has a mapped subscription resolves to that subscription; any
     * other goods resolves to itself.
     */
    public GoodsInfo resolveGoods(String str) {
        GoodsInfo mappedGoods;
        GoodsInfo findGoods = findGoods(str);
        return (findGoods == null || !GoodsItem.isSelected((GoodsItem) findGoods) || (mappedGoods = getMappedGoods(findGoods.id)) == null) ? findGoods : mappedGoods;
    }

    public String resolveGoodsId(String str) {
        GoodsInfo resolveGoods = resolveGoods(str);
        if (resolveGoods != null) {
            return resolveGoods.id;
        }
        // Falls back to the given id when nothing resolves, that is, before the first update.
        return str;
    }

    public boolean[] getRightsFlags(String str) {
        GoodsInfo resolveGoods = resolveGoods(str);
        if (resolveGoods != null) {
            // Returns the item's own two-element array. setFlags replaces the array, so earlier
            // references do not see later changes.
            return GoodsItem.getFlags((GoodsItem) resolveGoods);
        }
        return null;
    }

    public boolean isSelected(String str) {
        GoodsInfo findGoods = findGoods(str);
        if (findGoods != null) {
            return GoodsItem.isSelected((GoodsItem) findGoods);
        }
        return false;
    }

    public boolean isContinuous(String str) {
        GoodsItem goodsItem = (GoodsItem) findGoods(str);
        if (goodsItem != null) {
            return GoodsItem.isContinuous(goodsItem);
        }
        return false;
    }

    public void setContinuous(String str, boolean z) {
        GoodsItem goodsItem = (GoodsItem) findGoods(str);
        if (goodsItem != null) {
            GoodsItem.setContinuous(goodsItem, z);
        }
    }

    public void setSelected(String str, boolean z) {
        GoodsItem goodsItem = (GoodsItem) findGoods(str);
        if (goodsItem != null) {
            GoodsItem.setSelected(goodsItem, z);
        }
    }

    public GoodsInfo getGoods(int i) {
        if (this.goodsList == null) {
            return null;
        }
        if (i < this.goodsList.size()) {
            return this.goodsList.get(i);
        }
        return null;
    }

    public String getDescription(String str) {
        // Looks in the map first, by normal duration id, then in the list. Because findGoods falls
        // back to the first goods, the default string is reached only before the first update.
        GoodsInfo goodsInfo = this.goodsMap.get(str);
        if (goodsInfo == null) {
            goodsInfo = findGoods(str);
        }
        if (goodsInfo != null) {
            return GoodsItem.getDescription((GoodsItem) goodsInfo);
        }
        return IapModule.getInstance().getContext().getString(AppStringIds.xiaoying_str_vip_domestic_subscription_goods);
    }

    public String getSubscribeTip(Context context, String str, boolean z) {
        // A true z always gives the continuous-subscription notice, whatever the id.
        if (z) {
            return context.getString(AppStringIds.xiaoying_str_continuous_subscribe_notice);
        }
        GoodsInfo mappedGoods = getMappedGoods(str);
        if (mappedGoods == null) {
            return null;
        }
        com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo goodsDetail = (com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo) IapService.getInstance().getFirstStore().getGoods(mappedGoods.id);
        com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo goodsDetail2 = (com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo) IapService.getInstance().getFirstStore().getGoods(str);
        if (goodsDetail != null && goodsDetail2 != null) {
            // The store price amounts are integers, so this truncates. For example, a normal
            // amount of 3000 against a subscription amount of 2500 gives 5 and the normal tip; a
            // gap under 100 gives 0 and the offer tip.
            long difference = (goodsDetail2.getPriceAmount() - goodsDetail.getPriceAmount()) / 100;
            if (difference <= 0) {
                return context.getString(AppStringIds.xiaoying_str_iap_subs_tip_offer, mappedGoods.title);
            }
            return context.getString(AppStringIds.xiaoying_str_iap_subs_tip_normal, mappedGoods.title, String.valueOf(difference));
        }
        return null;
    }

    /**
     * The three steps must run in this order: the list must exist before sorting, and its items
     * are then mapped. goodsMap is never cleared, so keys from earlier updates stay until a new
     * entry overwrites them.
     */
    public void update() {
        List<com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo> details = IapService.getInstance().getFirstStore().getGoodsList();
        this.goodsList = convertGoods(details);
        Collections.sort(this.goodsList);
        indexGoods(this.goodsList);
    }

    /**
     * The key is a normal duration id; the map must exist, so update must have seen a non-null
     * goods.
     */
    public GoodsInfo getMappedGoods(String str) {
        return this.goodsMap.get(str);
    }

    /**
     * Holds goods data with a natural ordering by the order field.
     */
    public static class GoodsInfo implements Comparable {
        BillingInfo billingInfo;
        String id;
        String label;
        int order;
        String price;
        String title;
        String extra = null;

        public void setBillingInfo(BillingInfo billingInfo) {
            this.billingInfo = billingInfo;
        }

        public GoodsInfo(String str, String str2, String str3) {
            this.id = str;
            this.title = str2;
            this.price = str3;
        }

        /**
         * Negative when this goods sorts first; for example, order 1 against order 3 gives -2.
         */
        public int compareOrder(GoodsInfo goodsInfo) {
            return this.order - goodsInfo.order;
        }

        @Override
        public int compareTo(Object obj) {
            return compareOrder((GoodsInfo) obj);
        }
    }

    /**
     * Bound to its owning manager. It adds selection, continuous, description and flag state,
     * which the manager reads and writes through the static accessors.
     */
    public class GoodsItem extends GoodsInfo {
        private boolean continuous;
        private String description;
        final VipGoodsManager owner;
        private boolean selected = false;
        /**
         * Two entries; the constructor sets both to true.
         */
        private boolean[] flags = new boolean[2];

        public static boolean[] getFlags(GoodsItem goodsItem) {
            return goodsItem.flags;
        }

        public static boolean setContinuous(GoodsItem goodsItem, boolean z) {
            goodsItem.continuous = z;
            return z;
        }

        public static String getDescription(GoodsItem goodsItem) {
            return goodsItem.description;
        }

        public static boolean isSelected(GoodsItem goodsItem) {
            return goodsItem.selected;
        }

        public static boolean isContinuous(GoodsItem goodsItem) {
            return goodsItem.continuous;
        }

        public static String setDescription(GoodsItem goodsItem, String str) {
            goodsItem.description = str;
            return str;
        }

        public static boolean setSelected(GoodsItem goodsItem, boolean z) {
            goodsItem.selected = z;
            return z;
        }

        public GoodsItem(String str, String str2, String str3, BillingInfo billingInfo) {
            super(str, str2, str3);
            this.owner = VipGoodsManager.this;
            setBillingInfo(billingInfo);
            setFlags(true, true);
        }

        public void setFlags(boolean z, boolean z2) {
            this.flags = new boolean[]{z, z2};
        }
    }
}
