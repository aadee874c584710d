/*
 * Handles the VIP purchase check for the recording voice changer: when the user is not active, it
 * opens a purchase dialog for that template category. Confirming that dialog comes back through
 * IapDialogCallback to runUnlockCallback, which resets the board's view to the normal voice if the
 * view exists.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;

import java.util.ArrayList;

/**
 * VIP权限回调：未开通时弹出购买弹窗
 */
class VipGuardListener implements VipController.ResultListener {
    final RecordChangeVoiceBoard board;

    @Override
    public void onResult(boolean isActived, ArrayList<IapProduct> list) {
        // An active result does nothing here.
        if (!isActived) {
            new VipPurchaseDialog(this.board.getActivity(),
                    TemplateCategory.recordVoiceChanger.getFrom(),
                    TemplateCategory.recordVoiceChanger.getProduct().getId(),
                    RecordChangeVoiceBoard.getVipController(this.board),
                    new IapDialogCallback(this))
                    .buildDialog().showWhenReady();
        }
    }

    private void onVipUnlocked() {
        if (RecordChangeVoiceBoard.getRecordView(this.board) != null) {
            RecordChangeVoiceBoard.getRecordView(this.board).selectNormalVoice();
        }
    }

    /**
     * Static entry so IapDialogCallback can reach the private unlock step.
     */
    public static void runUnlockCallback(VipGuardListener listener) {
        listener.onVipUnlocked();
    }

    public VipGuardListener(RecordChangeVoiceBoard board) {
        this.board = board;
    }
}
