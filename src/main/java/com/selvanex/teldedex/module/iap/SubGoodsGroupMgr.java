/*
 * Groups subscription goods ids by product type and answers questions about those groups from the
 * second store's purchase list. Each group pairs a product-type id with the goods ids GoodsIdLists
 * returns for it, and the static map indexes the seven groups by that id. The lookups read the
 * purchase list afresh on every call, so results follow whatever the store holds at that moment.
 */
package com.selvanex.teldedex.module.iap;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.payment.IapService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubGoodsGroupMgr {
    private static final Map<String, SubGoodsGroup> groupsById;
    private static final SubGoodsGroup goldMonthlyGroup = new SubGoodsGroup(IapProductType.GOLD_MONTHLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.GOLD_MONTHLY.getId()));
    private static final SubGoodsGroup goldYearlyGroup = new SubGoodsGroup(IapProductType.GOLD_YEARLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.GOLD_YEARLY.getId()));
    private static final SubGoodsGroup platinumWeeklyGroup = new SubGoodsGroup(IapProductType.PLATINUM_WEEKLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.PLATINUM_WEEKLY.getId()));
    private static final SubGoodsGroup platinumMonthlyGroup = new SubGoodsGroup(IapProductType.PLATINUM_MONTHLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.PLATINUM_MONTHLY.getId()));
    private static final SubGoodsGroup platinumHalfYearlyGroup = new SubGoodsGroup(IapProductType.PLATINUM_HALF_YEARLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.PLATINUM_HALF_YEARLY.getId()));
    private static final SubGoodsGroup platinumQuarterlyGroup = new SubGoodsGroup(IapProductType.PLATINUM_QUARTERLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.PLATINUM_QUARTERLY.getId()));
    private static final SubGoodsGroup platinumYearlyGroup = new SubGoodsGroup(IapProductType.PLATINUM_YEARLY.getId(), GoodsIdLists.getGoodsIds(IapProductType.PLATINUM_YEARLY.getId()));

    static {
        // The map is filled once at class load; if two product types shared an id, the later put
        // would replace the earlier group.
        HashMap hashMap = new HashMap();
        groupsById = hashMap;
        hashMap.put(goldMonthlyGroup.groupId, goldMonthlyGroup);
        hashMap.put(goldYearlyGroup.groupId, goldYearlyGroup);
        hashMap.put(platinumWeeklyGroup.groupId, platinumWeeklyGroup);
        hashMap.put(platinumMonthlyGroup.groupId, platinumMonthlyGroup);
        hashMap.put(platinumHalfYearlyGroup.groupId, platinumHalfYearlyGroup);
        hashMap.put(platinumQuarterlyGroup.groupId, platinumQuarterlyGroup);
        hashMap.put(platinumYearlyGroup.groupId, platinumYearlyGroup);
    }

    /**
     * Collects product ids of purchases that belong to any group, skipping null purchases, those
     * with item type xyVip and those with an empty product id. Validity is not checked here. An id
     * listed in two groups is added twice, once per group.
     */
    public static List<String> getPurchasedGoodsIds() {
        List<Purchase2> a2 = IapService.getInstance().getSecondStore().getGoodsList();
        if (a2 == null || a2.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (Purchase2 purchase2 : a2) {
            if (purchase2 != null && !TextUtils.equals(purchase2.getItemType(), "xyVip") && !TextUtils.isEmpty(purchase2.getProductId())) {
                for (SubGoodsGroup subGoodsGroup : groupsById.values()) {
                    if (subGoodsGroup.goodsIds.contains(purchase2.getProductId())) {
                        arrayList.add(purchase2.getProductId());
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the id of a group whose goods list contains the given id, or an empty string when
     * none does. HashMap order is unspecified, so if an id sits in several groups, which one is
     * returned is not fixed.
     */
    public static String findGroupIdByGoodsId(String str) {
        for (String str2 : groupsById.keySet()) {
            SubGoodsGroup subGoodsGroup = groupsById.get(str2);
            if (subGoodsGroup != null && subGoodsGroup.goodsIds.contains(str)) {
                return str2;
            }
        }
        return "";
    }

    /**
     * Checks the key only, so a known group id with no goods ids still counts.
     */
    public static boolean isSubGroupId(String str) {
        return groupsById.containsKey(str);
    }

    /**
     * Unknown group ids give false rather than an error, as they do in isGroupAutoRenewing.
     */
    public static boolean isGroupPurchased(String str) {
        SubGoodsGroup subGoodsGroup = groupsById.get(str);
        return subGoodsGroup != null && subGoodsGroup.isPurchased();
    }

    public static boolean isGroupAutoRenewing(String str) {
        SubGoodsGroup subGoodsGroup = groupsById.get(str);
        return subGoodsGroup != null && subGoodsGroup.isAutoRenewing();
    }

    public static class SubGoodsGroup {
        final String groupId;
        final List<String> goodsIds;

        public SubGoodsGroup(String str, List<String> list) {
            this.groupId = str;
            this.goodsIds = list;
        }

        /**
         * True as soon as one valid purchase has an id in this group; invalid or null entries are
         * skipped. This compares getId, whereas getPurchasedGoodsIds compares getProductId.
         */
        public boolean isPurchased() {
            List<Purchase2> a2 = IapService.getInstance().getSecondStore().getGoodsList();
            boolean z = false;
            if (a2 != null && !a2.isEmpty()) {
                for (Purchase2 purchase2 : a2) {
                    if (purchase2 != null && purchase2.isValid()) {
                        boolean contains = this.goodsIds.contains(purchase2.getId());
                        z = contains;
                        if (contains) {
                            break;
                        }
                    }
                }
            }
            return z;
        }

        /**
         * Among valid purchases in this group, returns true once any one is auto-renewing; if none
         * of them renews, or none exist, the result is false. Example: purchase A (valid, in
         * group, not renewing) followed by purchase B (valid, in group, renewing) gives true.
         */
        public boolean isAutoRenewing() {
            List<Purchase2> a2 = IapService.getInstance().getSecondStore().getGoodsList();
            boolean z = false;
            if (a2 != null && !a2.isEmpty()) {
                Log.i("SubGoodsGroupMgr", "[isPurchaseAutoRenew] size: " + a2.size());
                for (Purchase2 purchase2 : a2) {
                    if (purchase2 != null) {
                        if (purchase2.isValid() && this.goodsIds.contains(purchase2.getId())) {
                            boolean isAutoRenewing = purchase2.isAutoRenewing();
                            z = isAutoRenewing;
                            if (isAutoRenewing) {
                                break;
                            }
                        }
                    }
                }
            } else {
                Log.i("SubGoodsGroupMgr", "[isPurchaseAutoRenew] purchase list is empty");
            }
            return z;
        }
    }
}
