/*
 * Ignores each emitted value and, after a debug log, starts a fetch of VIP feature status through
 * VipFuncStatusHelper.
 */
package com.selvanex.teldedex.module.iap.payment;

import android.util.Log;

import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusHelper;

class VipStatusConsumer implements io.reactivex.functions.Consumer<Object> {
    final IapService service;

    public VipStatusConsumer(IapService iapService) {
        service = iapService;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.d("测试deviceId", "开始请求");
        VipFuncStatusHelper.fetchVipFuncStatus();
    }
}
