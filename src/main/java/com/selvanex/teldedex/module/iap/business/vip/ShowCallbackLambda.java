/*
 * Adapts one VipExportDialog to BaseDialog.ShowCallback, forwarding each show() call to that
 * dialog's onShowRequested() with no extra logic.
 */
package com.selvanex.teldedex.module.iap.business.vip;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

public final class ShowCallbackLambda implements BaseDialog.ShowCallback {
    public final VipExportDialog f$0;

    public ShowCallbackLambda(VipExportDialog vipExportDialog) {
        this.f$0 = vipExportDialog;
    }

    @Override
    public final void show() {
        this.f$0.onShowRequested();
    }
}
