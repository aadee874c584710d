/*
 * Unlock dialog variant that shows a second content layout as a bottom sheet. The UnlockDialog
 * constructor calls this setContentView override, so the v2 layout is the one on screen.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import unnamed.LayoutIds2;

public class BottomUnlockDialog extends UnlockDialog {
    public BottomUnlockDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(LayoutInflater.from(getContext()).inflate(LayoutIds2.iap_ad_dialog_reward_com_content_layoutv2, null));
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Width is about 83% of the screen, truncated to an int. For example, 1080 px
                // gives 895. -2 is WRAP_CONTENT and gravity 80 is Gravity.BOTTOM.
                attributes.width = (int) (((double) getContext().getResources().getDisplayMetrics().widthPixels) * 0.829d);
                attributes.height = -2;
            }
            window.setAttributes(attributes);
            window.setGravity(80);
        }
        super.show();
    }
}
