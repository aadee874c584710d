package com.selvanex.teldedex.editor.advance;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.business.vip.RewardAdDialog;

/**
 * The GIF editor's reward dialog: choosing to watch starts the reward ad.
 */
public class GifUnlockDialogListener implements RewardAdDialog.RewardCallback {
    private final AdvanceEditorGif gif;
    private final FragmentActivity activity;

    public GifUnlockDialogListener(AdvanceEditorGif gif, FragmentActivity activity) {
        this.gif = gif;
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        AdvanceEditorGif.startRewardAd(gif, activity);
    }
}
