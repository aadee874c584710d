package com.selvanex.teldedex.module.iap.cxx.vippay;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import java.util.HashMap;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipRenewPayDialog extends ContentDialogBuilder {

    private String goodsId;
    private int duration;
    private String price;
    private int channel;
    private long renewTime;

    private TextView renewPayView;
    private TextView renewTitleView;
    private int status;

    private String buttonLabel = "Cancel";

    public VipRenewPayDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Matching ignores case: "wx" maps to 1, "alipay" to 2, and anything else to -1. A null
     * argument throws NullPointerException.
     */
    private int channelOf(String channel) {
        if (channel.equalsIgnoreCase("wx")) {
            return 1;
        } else if (channel.equalsIgnoreCase("alipay")) {
            return 2;
        }
        return -1;
    }

    private int durationOf(String goodsId) {
        // The number after the first '#' is parsed; with no '#', indexOf returns -1 and the whole
        // string is parsed. Text that is not a number throws NumberFormatException.
        int duration = Integer.valueOf(goodsId.substring(goodsId.indexOf("#") + 1));
        switch (duration) {
            case 1:
                return 1;
            case 30:
                return 11;
            case 365:
                return 21;
            default:
                // Other day counts map by whole months, so 90 gives 3 and then 12, and 400 gives
                // 13 and also 12. 60 gives 2 and then -1.
                int months = duration / 30;
                if (months >= 3) {
                    return 12;
                }
                return -1;
        }
    }

    private String getDurationText(int duration) {
        String distressFlag = "";
        // Maps the codes from durationOf to display text; -1 and any unknown code give an empty
        // string.
        switch (duration) {
            case 1:
                distressFlag = (getResources().getQuantityString(R.plurals.xiaoying_str_vip_home_free_trial_day_pluals, 1));
                break;
            case 11:
                distressFlag = (getResources().getString(AppStringIds.xiaoying_str_vip_month));
                break;
            case 12:
                distressFlag = (getResources().getString(AppStringIds.xiaoying_str_vip_three_month));
                break;
            case 21:
                distressFlag = (getResources().getString(AppStringIds.xiaoying_str_vip_year));
                break;
            case -1:
            default:
                break;
        }
        return distressFlag;
    }

    private void reportClickEvent() {
        HashMap<String, String> statusMap = new HashMap<>(4);
        // isVIP records whether status is 1. which is the goods id with "vip_subscription"
        // replaced by "vip_normal", and it throws if no goods id was set.
        statusMap.put("isVIP", status == 1 ? "是" : "否");
        statusMap.put("which", goodsId.replace("vip_subscription", "vip_normal"));
        statusMap.put("button", buttonLabel);
        statusMap.put("price", price);


        IapModule.getInstance().logEvent("Domestic_Subscribed_Pop_Click", statusMap);

    }

    public VipRenewPayDialog withGoodsId(String goodsId) {
        this.goodsId = goodsId;
        this.duration = durationOf(goodsId);
        return this;
    }

    public VipRenewPayDialog withChannel(String channel) {
        this.channel = channelOf(channel);
        return this;
    }

    public VipRenewPayDialog withPrice(String price) {
        this.price = price;
        return this;
    }

    @Override
    public void populateContent() {
        renewTitleView = getRootView().findViewById(ViewIds.tv_renew_title);
        renewPayView = getRootView().findViewById(ViewIds.tv_renew_pay);
        // renewTime is 0 unless withRenewTime was called first.
        renewPayView.setText(getResources().getString(AppStringIds.strRenewPayTime, PriceFormatter.formatDate(renewTime)));

        if (status == 1) {
            renewTitleView.setText(getResources().getString(AppStringIds.iap_vip_str_pay_success_extend_auto_renew_duration) + getDurationText(duration));
        } else {
            // Only channel 1 shows the WeChat name; 2 and the unmatched value -1 both show Alipay.
            String channelName = getResources().getString(channel == 1 ? AppStringIds.strWechatPay : AppStringIds.strAlipayPay);
            renewTitleView.setText(getResources().getString(AppStringIds.iap_vip_str_pay_success_open_auto_renew, channelName));
        }

    }

    @Override
    public void bindClickListeners() {
        // renewPayView is assigned in populateContent, so calling this first throws
        // NullPointerException.
        renewPayView.setOnClickListener(this);
    }

    public VipRenewPayDialog withRenewTime(long expireTime) {
        this.renewTime = expireTime;
        return this;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.iap_vip_dialog_renew_pay;
    }

    @Override
    public XYBottomDialog.DismissListener getDismissListener() {
        VipRenewPayDialog appCompatDialog = this;
        return new XYBottomDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // The event is reported with the current label, then the label goes back to
                // "Cancel" so the next dismissal without a tap reports a cancel.
                reportClick(appCompatDialog);
                setButtonText(appCompatDialog, "Cancel");
            }
        };
    }

    public static String setButtonText(VipRenewPayDialog appCompatDialog, String button) {
        appCompatDialog.buttonLabel = button;
        return button;
    }

    public static void reportClick(VipRenewPayDialog appCompatDialog) {
        appCompatDialog.reportClickEvent();
    }

    public VipRenewPayDialog withStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The label is set before hide(), so any dismiss report that follows carries "Pay" rather
        // than the default.
        buttonLabel = ("Pay");
        hide();
    }

}
