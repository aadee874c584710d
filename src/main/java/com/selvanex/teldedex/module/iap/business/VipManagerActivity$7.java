/*
 * Handles a successful subscription cancel for VipManagerActivity. It reports the returned string,
 * marks the activity unsubscribed, and hides the divider and notice row just as
 * refreshSubscribeStatus does for a non-subscriber. It then shows a success toast for 1000 ms.
 */
package com.selvanex.teldedex.module.iap.business;

import android.view.View;

import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;

import unnamed.AppStringIds;

class VipManagerActivity$7 extends io.reactivex.observers.DisposableSingleObserver<String> {

    final VipManagerActivity activity;

    public VipManagerActivity$7(VipManagerActivity vipManagerActivity) {
        this.activity = vipManagerActivity;
    }

    @Override
    public void onSuccess(String str) {
        PurchaseCache.reportCancelResult(str);
        // Clearing the flag makes a later tap on the status row show the not-subscribed toast
        // instead of the cancel dialog.
        VipManagerActivity.setSubscribed(activity, false);
        VipManagerActivity.getDivider(activity).setVisibility(View.GONE);
        VipManagerActivity.getNoticeView(activity).setVisibility(View.GONE);
        VipManagerActivity.getSubscribeStatusText(activity).setText(activity.getString(AppStringIds.xiaoying_str_vip_subscribe_no));
        VipManagerActivity.getToast(activity).setVisibility(View.VISIBLE);
        VipManagerActivity.getToast(activity).setText(activity.getString(AppStringIds.xiaoying_str_vip_cancel_subscribe_vip_success));
        VipManagerActivity.getToast(activity).postDelayed(new Runnable() {
            @Override
            public void run() {
                VipManagerActivity.getToast(VipManagerActivity$7.this.activity).setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
