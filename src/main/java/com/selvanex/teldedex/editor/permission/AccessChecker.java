package com.selvanex.teldedex.editor.permission;

import android.content.Context;

import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

/**
 * Whether the user may use a paid editor feature: only features the user has bought are granted.
 */
public final class AccessChecker {

    private AccessChecker() {
    }

    public static boolean hasAccess(Context context, AccessParam param) {
        if (param == null || param.featureId == null) {
            return false;
        }
        if ("C1".equals(param.featureId)) {
            // Export without the watermark.
            return IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId());
        }
        return false;
    }
}
