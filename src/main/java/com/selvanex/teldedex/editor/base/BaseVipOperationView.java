/*
 * Gates the key-frame editing feature behind an in-app purchase for operation views whose seek
 * layout is in key-frame mode. A subclass must assign seekLayout; while it is null or not in
 * key-frame mode, no VIP panel is shown and no purchase is launched. updateVipDialog shows or
 * dismisses a floating panel based on the purchase state. A purchase started by
 * requestKeyFrameUnlock reports back through onActivityResult, which sets vipPurchased and
 * re-evaluates the panel.
 */
package com.selvanex.teldedex.editor.base;

import android.app.Activity;
import android.content.Intent;

import com.selvanex.teldedex.vip.floating.FloatingPanelHandle;
import com.selvanex.teldedex.vip.floating.FloatingPanelManager;
import com.selvanex.teldedex.editor.effects.VideoEditorSeekLayout;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.IapStateAccess;

public abstract class BaseVipOperationView<T extends EditorPresenter> extends BaseOperationView<T> {

    /**
     * Replaced on each new show; finish and updateVipDialog both dismiss through it.
     */
    private FloatingPanelHandle vipDialogHandle;
    protected VideoEditorSeekLayout seekLayout;
    /**
     * Set true only by an OK result with request code 4152, set false by an OK result with any
     * other code, and left unchanged by results that are not OK.
     */
    protected boolean vipPurchased = false;

    public BaseVipOperationView(Activity activity, Class mItemBackupRestore) {
        super(activity, mItemBackupRestore);
    }

    public void checkVipDialog() {
        if (isSeekReady()) {
            updateVipDialog(true);
        }
    }

    public boolean isSeekReady() {
        return seekLayout != null && seekLayout.isKeyFrameMode();
    }

    public boolean shouldShowVipDialog() {
        // True only while the seek layout is in key-frame mode and the key-frame goods are not
        // purchased.
        return isSeekReady() && !isKeyFrameUnlocked();
    }

    public boolean isKeyFrameUnlocked() {
        return IapStateAccess.getVipState().isGoodsPurchased(IapProductType.KEY_FRAME.getId());
    }

    public boolean isKeyFrameRestricted() {
        // When this is true, updateVipDialog dismisses the panel even if showing was requested.
        return IapStateAccess.getVipState().isGoodsValid(IapProductType.KEY_FRAME.getId()) || VipFuncStatusCache.isTypeTwo(IapProductType.KEY_FRAME.getId());
    }

    public boolean requestKeyFrameUnlock() {
        // Returns true only when all four checks pass and the purchase flow was launched;
        // otherwise nothing is started.
        if (getContext() != null && isSeekReady() && IapManager3.getInstance().isAvailable() && !IapStateAccess.getVipState().isGoodsPurchased(IapProductType.KEY_FRAME.getId())) {
            // 4152 is the request code checked in onActivityResult
            IapManager3.getInstance().launchPurchase(getActivity(), IapVipTypes.getPlatinumVipType(), IapProductType.KEY_FRAME.getId(), "key_frame", 4152);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void finish() {
        super.finish();
        FloatingPanelManager.dismiss(vipDialogHandle);
    }

    public void updateVipDialog(boolean mShouldShow) {
        // A restriction takes priority over mShouldShow, so a true argument still dismisses the
        // panel here.
        if (isKeyFrameRestricted() || !mShouldShow) {
            FloatingPanelManager.dismiss(vipDialogHandle);
        } else if (!FloatingPanelManager.isShowing(vipDialogHandle) && getContext() != null) {
            vipDialogHandle = FloatingPanelManager.show(getContext(), this, shouldShowVipDialog(), "key_frame", -1);
        }
    }

    @Override
    public void onActivityResult(int mRequestCode, int mResultCode, Intent intent) {
        super.onActivityResult(mRequestCode, mResultCode, intent);
        if (mResultCode != Activity.RESULT_OK) {
            return;
        }
        if (mRequestCode == 4152) {
            vipPurchased = true;
            checkVipDialog();
        } else {
            vipPurchased = false;
        }
    }
}
