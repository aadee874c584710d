/*
 * Shows a rewarded-ad prompt dialog whose watch-now text, watch-now icon and close button all
 * share one click listener. Choosing watch-now marks the dialog rewarded, calls the optional
 * RewardCallback and closes the dialog, while close just closes it. Each show logs an event
 * through IapModule, and any dismiss before a reward was recorded logs a cancel event.
 */
package com.selvanex.teldedex.module.iap.business.vip;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapModule;

import java.util.HashMap;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class RewardAdDialog extends Dialog {
    private View rootView;
    private TextView watchNowText;
    private ImageView watchNowIcon;
    private ImageView closeButton;
    private View.OnClickListener clickListener;
    /**
     * Set before dismiss on the watch-now path so the overridden dismiss skips the cancel event;
     * nothing here resets it, so it stays true for the rest of this instance's life.
     */
    private boolean rewarded = false;
    private RewardCallback rewardCallback;

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public interface RewardCallback {
        void onRewarded();
    }

    public RewardAdDialog(Context mContext) {
        super(mContext, ResStyle.dialogTheme);
        clickListener = view -> {
            if (view.equals(closeButton)) {
                if (!this.isShowing()) {
                    return;
                }
                this.dismiss();
            } else if (view.equals(watchNowText) || view.equals(watchNowIcon)) {
                // Must come before the dismiss below, otherwise the reward path would also log a
                // cancel event.
                rewarded = true;
                if (rewardCallback != null) {
                    rewardCallback.onRewarded();
                }
                if (!this.isShowing()) {
                    return;
                }
                this.dismiss();
            }
        };
        // Inflated with no parent and then set as the content view; the child views are then
        // looked up from the window's decor view when a window exists, which holds this content.
        rootView = LayoutInflater.from(mContext).inflate(LayoutIds2.iap_ad_dialog_export_video_reward, null);
        this.setContentView(rootView);
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            rootView = getWindow().getDecorView();
        }
        // The three ids must exist in this layout, since a null result would fail at
        // setOnClickListener below.
        watchNowText = rootView.findViewById(ViewIds.tv_watch_now);
        watchNowIcon = rootView.findViewById(ViewIds.iv_watch_now);
        closeButton = rootView.findViewById(ViewIds.iv_close_dialog);
        closeButton.setOnClickListener(clickListener);
        watchNowText.setOnClickListener(clickListener);
        watchNowIcon.setOnClickListener(clickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss path, including the close button and dismisses started outside
        // this class, unless a reward was granted first.
        if (!rewarded) {
            IapModule.getInstance().logEvent("AD_Bonus_Pop_Cancel", new HashMap<>());
        }
    }

    @Override
    public void show() {
        super.show();
        IapModule.getInstance().logEvent("AD_Bonus_Pop_Show", new HashMap<>());
    }
}
