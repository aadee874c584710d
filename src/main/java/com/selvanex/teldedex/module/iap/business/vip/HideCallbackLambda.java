/*
 * Adapts one VipExportDialog to BaseDialog.HideCallback, forwarding each hide() call to that
 * dialog's onHideRequested() with no extra logic.
 */
package com.selvanex.teldedex.module.iap.business.vip;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

public final class HideCallbackLambda implements BaseDialog.HideCallback {
    public final VipExportDialog f$0;

    public HideCallbackLambda(VipExportDialog vipExportDialog) {
        this.f$0 = vipExportDialog;
    }

    @Override
    public final void hide() {
        this.f$0.onHideRequested();
    }
}
