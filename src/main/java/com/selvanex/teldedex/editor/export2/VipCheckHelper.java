package com.selvanex.teldedex.editor.export2;

import com.selvanex.teldedex.module.iap.IapManager3;

/**
 * Lock checks of the VIP feature scan: the theme lock and the id of the engine's video-parameter
 * (adjust) template, whose effect props show whether the user changed video parameters.
 */
final class VipCheckHelper {
    /** Template id of the adjust effect on each clip (effect group 105). */
    static final Long VIDEO_PARAM_PROP_ID = 5404319552845119489L;

    private VipCheckHelper() {
    }

    /** The code is the theme's lowercase hex template id. */
    static boolean isThemeLocked(String themeCode) {
        return IapManager3.getInstance().isNeedToPurchase(themeCode);
    }
}
