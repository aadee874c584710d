/*
 * Handles the result of a notice-setting request made by VipManagerActivity. On true it flashes a
 * confirmation toast, reports the chosen way, scene and operation, and copies the new notice type
 * and account into the activity. On false it only shows the not-set text. It reaches the
 * activity's private state through the activity's public static accessors and setters.
 */
package com.selvanex.teldedex.module.iap.business;

import android.util.Log;
import android.view.View;

import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;

import unnamed.AppStringIds;

class VipManagerActivity$3 extends io.reactivex.observers.DisposableSingleObserver<Boolean> {
    final  VipManagerActivity activity;

    final int noticeType;

    final  String noticeAccount;

    public VipManagerActivity$3(VipManagerActivity activity, int i, String str) {
        this.activity = activity;
        noticeType = i;
        noticeAccount = str;
    }

    @Override
    public void onSuccess(Boolean isSet) {
        if (isSet) {
            Log.e("jdoe", "setVipNotice onSuccess");
            VipManagerActivity.getToast(this.activity).setVisibility(View.VISIBLE);
            VipManagerActivity.getToast(this.activity).setText(activity.getString(AppStringIds.viva_str_restart_setting_successfully));
            // The toast hides itself 1000 ms later; posting on the toast view makes the runnable
            // run on the main thread.
            VipManagerActivity.getToast(this.activity).postDelayed(new Runnable() {
                @Override
                public void run() {
                    VipManagerActivity.getToast(VipManagerActivity$3.this.activity).setVisibility(View.GONE);
                }
            }, 1000);
            // For example, type 1 reports "message", type 2 reports "e-mail", and any other type
            // such as 3 reports an empty string.
            String str = noticeType == 1 ? "message"
                    : noticeType == 2 ? "e-mail" : "";
            String scenes = VipManagerActivity.isFromBuy(this.activity) ? "purchased" : "member management";
            // hasNotice is read here, before it is set to true below, so a first setup reports
            // "add" and a change to an existing setting reports "modify"; swapping the order would
            // always report "modify".
            String operation = VipManagerActivity.isHasNotice(this.activity) ? "modify" : "add";
            PurchaseCache.reportNoticeSet(str, scenes, operation);

            VipManagerActivity.setNoticeType(this.activity, noticeType);
            VipManagerActivity.setNoticeAccount(this.activity, noticeAccount);

            VipManagerActivity.setHasNotice(this.activity, true);
            VipManagerActivity.getNoticeText(this.activity).setText(this.activity.getString(AppStringIds.xiaoying_str_vip_set_notice_way_yes));
        } else {
            Log.e("jdoe", "setVipNotice onSuccess fail");
            VipManagerActivity.getNoticeText(this.activity).setText(this.activity.getString(AppStringIds.xiaoying_str_vip_set_notice_way_no));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("jdoe", "setVipNotice onError e:" + throwable.toString());
    }
}
