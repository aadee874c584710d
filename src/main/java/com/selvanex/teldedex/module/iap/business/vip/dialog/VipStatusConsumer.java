/*
 * Success callback of the launcher's chain that opens VipOpenSuccActivityStyle through
 * startFromEdit with the received VIP flag. If the held activity is gone, is not a
 * VipRenewActivity or is finishing, the screen starts from the application context with the edit
 * flag forced to false. Otherwise it starts from that activity and passes the stored fromEdit.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.module.iap.business.VipRenewActivity;

import java.lang.ref.WeakReference;

final class VipStatusConsumer<T> implements io.reactivex.functions.Consumer {
    final WeakReference $activityRef;
    final boolean $fromEdit;
    final Context $context;

    public VipStatusConsumer(WeakReference activityRef, boolean fromEdit, Context context) {
        $activityRef = activityRef;
        $fromEdit = fromEdit;
        $context = context;
    }

    @Override
    public void accept(Object isAlreadyVip) {
        // The cast assumes a Boolean, which is what the launcher's chain emits.
        handleVipStatus((Boolean) isAlreadyVip);
    }

    public final void handleVipStatus(Boolean isAlreadyVip) {
        Activity activity = (Activity) $activityRef.get();
        if (activity == null || !(activity instanceof VipRenewActivity) || ((VipRenewActivity) activity).isFinishing()) {
            VipOpenSuccActivityStyle.Companion companion = VipOpenSuccActivityStyle.Companion;
            Context context = $context;
            companion.startFromEdit(context, isAlreadyVip.booleanValue(), false);
        } else {
            VipOpenSuccActivityStyle.Companion companion2 = VipOpenSuccActivityStyle.Companion;
            companion2.startFromEdit(activity, isAlreadyVip.booleanValue(), $fromEdit);
        }
    }
}
