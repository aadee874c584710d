package com.selvanex.teldedex.module.iap.business.templatecenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapModule;

/**
 * The "VIP" button of the template centre's title bar; it opens the VIP page.
 */
public class TemplateCenterVipBtn extends TextView {
    public TemplateCenterVipBtn(final Context context) {
        super(context);
        setText("VIP");
        setTextColor(Color.parseColor("#FF212121"));
        setBackgroundColor(Color.parseColor("#FFFFD54F"));
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    IapModule.getInstance().launchVipPage((Activity) context, -1);
                }
            }
        });
    }
}
