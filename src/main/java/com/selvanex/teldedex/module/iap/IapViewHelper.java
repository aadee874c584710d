/*
 * Small view helpers for purchase screens: one swaps a view out for a text label showing the
 * unlock-template string, and the other forces a view to a 30 dp square.
 */
package com.selvanex.teldedex.module.iap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.module.util.DisplayUtils;

import unnamed.AppStringIds;

public class IapViewHelper {
    public static void showUnlockTemplate(TextView textView, View view) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the other view leaves the layout entirely while
        // the label shows.
        view.setVisibility(8);
        textView.setVisibility(0);
        textView.setText(AppStringIds.xiaoying_str_iap_unlock_template_list);
    }

    public static void resizeTo30Dp(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            int dpToPxRounded = DisplayUtils.dpToPxRounded(30.0f);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dpToPxRounded, dpToPxRounded);
            // With no params yet, fresh RelativeLayout params are made; rule 13 is
            // CENTER_IN_PARENT and -1 is RelativeLayout.TRUE.
            layoutParams2.addRule(13, -1);
            view.setLayoutParams(layoutParams2);
        } else {
            // Existing params are edited in place, keeping their type and rules.
            layoutParams.width = DisplayUtils.dpToPxRounded(30.0f);
            layoutParams.height = DisplayUtils.dpToPxRounded(30.0f);
        }
    }
}
