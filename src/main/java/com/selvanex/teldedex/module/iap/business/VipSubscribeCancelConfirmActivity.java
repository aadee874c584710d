/*
 * Shows a notice about cancelling the VIP subscription. The got-it button just closes the page,
 * while the cancel button opens a confirm dialog. Either dialog button ends the activity with
 * RESULT_OK and a VIP_SUBSCRIBE_CANCEL_CONFIRM_CLICK extra naming which button was pressed. A
 * caller that needs to tell the two apart must start this activity for a result.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.business.vip.dialog.VipConfirmDialog;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipSubscribeCancelConfirmActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.iap_vip_act_vip_cancel);
        VipSubscribeCancelConfirmActivity activity = this;
        findViewById(ViewIds.tv_btn_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        findViewById(ViewIds.tvBtnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipSubscribeCancelConfirmActivity.openCancelDialog(activity);
            }
        });
    }

    private void showCancelDialog() {
        final VipSubscribeCancelConfirmActivity activity = this;
        // Only the content text and the button text are set here. Both listener methods finish
        // with a result, so leaving the dialog through a button also closes this activity.
        new VipConfirmDialog(this).setContentText(
                        getString(AppStringIds.xiaoying_str_vip_cancel_subscribe_vip_description_1)
                )
                .setButtonText(
                        getString(AppStringIds.xiaoying_str_iap_vip_query_extra_connect_service)
                )
                .setButtonClickListener(new VipConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onFirstButtonClick() {
                        Intent intent = new Intent();
                        intent.putExtra("VIP_SUBSCRIBE_CANCEL_CONFIRM_CLICK", "firstBtnClick");
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    public void onSecondButtonClick() {
                        Intent intent = new Intent();
                        intent.putExtra("VIP_SUBSCRIBE_CANCEL_CONFIRM_CLICK", "secondBtnClick");
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                }).show();
    }

    /**
     * Static entry used by the cancel button's listener. It only forwards to the private
     * showCancelDialog.
     */
    public static void openCancelDialog(VipSubscribeCancelConfirmActivity activity) {
        activity.showCancelDialog();
    }
}
