package com.selvanex.teldedex.router.iaphuawei;

import com.selvanex.teldedex.router.BizServiceManager;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Static entry to the Huawei IAP module's pay client for the "huawei" channel. Without that module
 * (it is not part of this build) there is no client: the channel is not available.
 */
public final class HuaweiIAPServiceProxy {

    /** The Huawei IAP module's service. */
    public interface IHuaweiIAPService extends IProvider {
        Object getHuaWeiPayClient(String payChannel);
    }

    private HuaweiIAPServiceProxy() {
    }

    public static Object getHuaWeiPayClient(String payChannel) {
        IHuaweiIAPService service = BizServiceManager.getService(IHuaweiIAPService.class);
        return service == null ? null : service.getHuaWeiPayClient(payChannel);
    }
}
