package com.selvanex.teldedex.module.iap.business.home;

import android.content.Context;

/**
 * Home style 1: the default popup with a large title over the goods.
 */
public class HomeHelpViewBigTitle extends HomeHelpView {

    public HomeHelpViewBigTitle(Context context, VipHomeDialog dialog) {
        super(context, dialog);
        titleView.setTextSize(34);
    }
}
