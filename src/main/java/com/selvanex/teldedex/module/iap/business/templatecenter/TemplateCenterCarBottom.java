package com.selvanex.teldedex.module.iap.business.templatecenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;

/**
 * The bar at the bottom of the template centre: for users who are not VIP it offers all
 * templates with VIP and opens the VIP page; for VIP users it says all templates are open.
 */
public class TemplateCenterCarBottom extends TextView {
    public TemplateCenterCarBottom(final Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        refresh();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IapStateAccess.getVipState().isVip() && context instanceof Activity) {
                    IapModule.getInstance().launchVipPage((Activity) context, -1);
                }
            }
        });
    }

    public void refresh() {
        boolean vip = IapStateAccess.getVipState().isVip();
        setText(vip ? "All templates are unlocked" : "Unlock all templates with VIP");
        setTextColor(vip ? Color.parseColor("#FF424242") : Color.parseColor("#FF212121"));
        setBackgroundColor(vip ? Color.parseColor("#FFEEEEEE") : Color.parseColor("#FFFFD54F"));
    }
}
