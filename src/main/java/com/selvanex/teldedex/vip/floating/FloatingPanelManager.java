package com.selvanex.teldedex.vip.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapVipTypes;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The floating "unlock with premium" bar that the editor panels show over their anchor while a
 * locked paid item (template, key frame, watermark) is chosen; a tap opens the VIP purchase for it
 * with the caller's request code.
 */
public final class FloatingPanelManager {

    private FloatingPanelManager() {
    }

    public static FloatingPanelHandle show(Context context, View anchor, String from, int requestCode) {
        return show(context, anchor, true, from, requestCode);
    }

    public static FloatingPanelHandle show(final Context context, View anchor, boolean locked, final String from, final int requestCode) {
        TextView bar = new TextView(context);
        bar.setText(R.string.vip_floating_unlock);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFFFF5E13);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(24, 12, 24, 12);
        PopupWindow window = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final FloatingPanelHandle handle = new FloatingPanelHandle(window, from, requestCode);
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    IapManager3.getInstance().launchPurchase((Activity) context, IapVipTypes.getPlatinumVipType(), null, handle.from, handle.requestCode);
                }
            }
        });
        // Shown over the anchor's top edge once the anchor is in a window, and only while the item
        // is locked: an unlocked one has nothing to buy.
        if (locked && anchor != null && anchor.getWindowToken() != null) {
            window.showAtLocation(anchor, Gravity.TOP | Gravity.END, 0, 0);
        }
        return handle;
    }

    public static boolean isShowing(FloatingPanelHandle handle) {
        return handle != null && handle.window.isShowing();
    }

    public static void dismiss(FloatingPanelHandle handle) {
        if (handle != null && handle.window.isShowing()) {
            handle.window.dismiss();
        }
    }
}
