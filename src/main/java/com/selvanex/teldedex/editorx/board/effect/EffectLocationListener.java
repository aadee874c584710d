/*
 * Turns preview taps into effect selection for an EffectBoard. When the effect tab is current, a
 * tap first hides the panel's select view, then hit-tests the secondary layer and falls back to
 * the primary one. On the theme board the tap may show a VIP purchase dialog instead. For
 * permanent board types, a primary hit switches to the clip board and a secondary hit selects the
 * effect on the timeline.
 */
package com.selvanex.teldedex.editorx.board.effect;

import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.mobile.engine.model.EffectDataModel;

class EffectLocationListener extends BoardModeHolder.LocationListener{

    final EffectBoard board;

    public EffectLocationListener(EffectBoard board) {
        this.board = board;
    }

    @Override
    public void onLocationTapped(float x, float y) {
        super.onLocationTapped(x, y);
        if (board.getCommandHub().getCurrentType() == BoardType.KIT) {
            return;
        }
        if (board.getEffectPanel() != null && board.getCommandHub().getCurrentType() == BoardType.EFFECT)
            board.getEffectPanel().toggleSelectView(false);

        BoardType boardType = board.getCommandHub().getCurrentType();

        EffectDataModel effectDataModel = board.hitTestSecondary(x, y);
        // Marks a fallback hit. It is set even when hitTestPrimary also returns null, in which
        // case switchToClipBoard does nothing.
        boolean isInitEffect = false;
        if (effectDataModel == null) {
            effectDataModel = board.hitTestPrimary(x, y);
            isInitEffect = true;
        }

        if (boardType == BoardType.THEME) {
            boolean isVipThemePurchased = board.getVipController().hasPurchased(new IapProduct[]{IapProduct.VIP_THEME});
            if (isVipThemePurchased && effectDataModel != null) {
                new VipPurchaseDialog(board.getActivity(),
                        TemplateCategory.theme.getFrom(),
                        TemplateCategory.theme.getProductInfo().getId(),
                        board.getVipController(),
                        new EffectDialogCallback(this)).buildDialog().showWhenReady();
                return;
            }
        }

        // Non-permanent board types stop here, after hit-testing, without selecting anything.
        if (!boardType.isPermanent()) {
            return;
        }
        if (isInitEffect) {
            board.switchToClipBoard(effectDataModel);
        } else {
            board.selectEffectOnTimeline(effectDataModel);

        }
    }

    void checkVipPermission() {
        board.getVipController().handleBoard(board.getCommandHub());
    }
}
