/*
 * Reward-ad unlock prompt. applyUnlockState fills its description and confirm button, and one
 * click listener records which button was pressed. Confirm passes the stored unlocked flag to the
 * optional callback, and either button dismisses the dialog while it is showing. Every dismissal,
 * by any route, sends the template id, last click action and unlocked flag to the ad service as
 * recordUnlockDialogClick.
 */
package com.selvanex.teldedex.module.iap.business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.router.ad.AdServiceProxy;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class UnlockDialog extends Dialog {
    public String templateId = "unknown";
    /**
     * Clicks on other views are ignored. The action is written before dismiss so the dismiss
     * listener reports the right button.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        public void onClick(View view) {
            if (view.equals(UnlockDialog.this.cancelButton)) {
                UnlockDialog.this.clickAction = "close";
                if (!UnlockDialog.this.isShowing()) {
                    return;
                }
            } else if (!view.equals(UnlockDialog.this.confirmButton)) {
                return;
            } else {
                UnlockDialog.this.clickAction = "unlock";
                if (UnlockDialog.this.unlockCallback != null) {
                    UnlockDialog.this.unlockCallback.onUnlockResult(UnlockDialog.this.unlocked);
                }
                if (!UnlockDialog.this.isShowing()) {
                    return;
                }
            }
            UnlockDialog.this.dismiss();
        }
    };
    /**
     * Starts as "close" and changes only on a button click, so a dismissal not caused by a button
     * reports the last value.
     */
    private String clickAction = "close";
    private TextView confirmButton;
    private View cancelButton;
    private View rootView;
    private TextView messageView;
    private UnlockCallback unlockCallback;
    public String unlockId = "-1";
    private boolean unlocked = false;

    public interface UnlockCallback {
        void onUnlockResult(boolean z);
    }

    public UnlockDialog(Context context) {
        super(context, ResStyle.dialogStyle);
        // setContentView can be overridden, so the window may hold other content than this layout.
        // Using the decor view makes the lookups below search what the window really shows.
        setContentView(this.rootView = LayoutInflater.from(context).inflate(LayoutIds2.iapAdDialogRewardComContentLayout, null));
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            this.rootView = getWindow().getDecorView();
        }
        this.messageView = (TextView) this.rootView.findViewById(ViewIds.rewardComVideoAdDescriptionId);
        this.confirmButton = (TextView) this.rootView.findViewById(ViewIds.rewardComVideoAdFunButtonId);
        this.cancelButton = this.rootView.findViewById(ViewIds.rewardComVideoAdCancelButtonId);
        this.cancelButton.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        setOnDismissListener(new DialogInterface.OnDismissListener() {

            public void onDismiss(DialogInterface dialogInterface) {
                Object[] objArr = new Object[3];
                objArr[0] = UnlockDialog.this.templateId;
                objArr[1] = UnlockDialog.this.clickAction;
                objArr[2] = Boolean.valueOf(UnlockDialog.this.unlocked);
                AdServiceProxy.execute("recordUnlockDialogClick", objArr);
            }
        });
    }

    public void setUnlockCallback(UnlockCallback callback) {
        this.unlockCallback = callback;
    }

    /**
     * Stores the flag used by the callback and the dismiss record. true selects the
     * unlock-material title and false the lucky-download title; the button always shows the watch
     * text.
     */
    public void applyUnlockState(boolean z) {
        int i;
        this.unlocked = z;
        if (z) {
            i = AppStringIds.strRewardVideoAdToUnlockMaterialTitle;
        } else {
            i = AppStringIds.strRewardVideoAdToLuckilyDownloadTitle;
        }
        int i2 = AppStringIds.strRewardVideoAdToWatch;
        this.messageView.setText(i);
        this.confirmButton.setText(i2);
    }
}
