package com.selvanex.teldedex.module.iap.business.home;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.business.home.model.HelpItem;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the privileges the VIP home shows in its grid, from the VIP features that have a title
 * and an icon. Style 1 lists the features in their own order; with an initial goods id the
 * feature whose code ends that id (as in "..._18") comes first.
 */
public class EffectHelper {
    private final int style;
    private final String initGoodsId;

    public EffectHelper(int style, String initGoodsId) {
        this.style = style;
        this.initGoodsId = initGoodsId;
    }

    public List<HelpItem> buildItems() {
        List<HelpItem> items = new ArrayList<>();
        Context context = IapModule.getInstance().getContext();
        if (context == null) {
            return items;
        }
        List<Integer> types = new ArrayList<>();
        for (IapProduct product : IapProduct.values()) {
            if (product.code > 0) {
                types.add(product.code);
            }
        }
        for (VipItemHelper.ItemInfo2 info : VipItemHelper.buildItemList(context, types)) {
            if (info.title == null || info.resId == 0) {
                continue;
            }
            HelpItem item = new HelpItem(info.resId, info.title, info.badge == 1);
            if (style == 1 && initGoodsId != null && initGoodsId.endsWith("_" + info.vipType)) {
                items.add(0, item);
            } else {
                items.add(item);
            }
        }
        return items;
    }
}
