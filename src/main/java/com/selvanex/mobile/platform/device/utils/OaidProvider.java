package com.selvanex.mobile.platform.device.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * The advertising id of the MSA OAID sdk, kept once fetched; "" when the device does not support
 * it.
 */
public class OaidProvider {
    private static volatile String oaid;

    public OaidProvider(Context context) {
    }

    public void fetch(Context context) {
        if (oaid != null) {
            return;
        }
        int ret = -1;
        try {
            ret = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean supported, IdSupplier idSupplier) {
                    if (supported && idSupplier != null) {
                        oaid = idSupplier.getOAID();
                    }
                }
            });
        } catch (Throwable e) {
        }
        if (ret != 0 && oaid == null) {
            oaid = "";
        }
    }

    public static String getOaid() {
        return oaid;
    }
}
