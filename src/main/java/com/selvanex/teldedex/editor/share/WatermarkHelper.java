package com.selvanex.teldedex.editor.share;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;

/**
 * Watermark rules of sharing: whether the new scheme applies (a setting, preferences
 * "export_config", key "new_watermark"), whether the user's videos carry the watermark, and the
 * prompt that offers a watermark-free share.
 */
final class WatermarkHelper {
    static final boolean useNewWatermark = VideoMasterBaseApplication.getBaseApplication()
            .getSharedPreferences("export_config", Context.MODE_PRIVATE).getBoolean("new_watermark", true);

    private WatermarkHelper() {
    }

    /** True unless the user is VIP or bought the watermark removal. */
    static boolean needsWatermark() {
        return !IapStateAccess.getVipState().isVip()
                && !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId());
    }

    /** Asks whether to share without the watermark; each answer runs its listener. */
    static void confirmWatermark(FragmentActivity activity, View.OnClickListener removeListener, View.OnClickListener keepListener) {
        new ExportBottomDialog(activity)
                .setTitle(activity.getString(R.string.export_watermark_confirm_title))
                .setSecondaryText(activity.getString(R.string.export_watermark_remove))
                .setPrimaryListener(removeListener)
                .setTertiaryText(activity.getString(R.string.export_watermark_keep))
                .setSecondaryListener(keepListener)
                .show();
    }
}
