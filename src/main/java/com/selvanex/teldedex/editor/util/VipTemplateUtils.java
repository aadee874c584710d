package com.selvanex.teldedex.editor.util;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.business.template.TemplateIds;

/**
 * Whether a template is for VIP members only, by its hex template id ("0x...").
 */
public final class VipTemplateUtils {

    private VipTemplateUtils() {
    }

    public static boolean isVipTemplate(String hexTtid) {
        if (TextUtils.isEmpty(hexTtid)) {
            return false;
        }
        return TemplateIds.isVipTemplate(TemplateIds.ttidHexStrToLong(hexTtid));
    }
}
