/*
 * Starts the MSA identifier library once per process: init loads JLibrary, then InitSdk registers
 * a listener. The static oaid is set to "" when InitSdk returns nonzero or throws. Otherwise it
 * keeps whatever it held, which is null at start.
 */
package com.selvanex.mobile.platform.mediasource.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class OaidHelper {
    private static volatile String oaid;

    public static String getOaid() {
        return oaid;
    }

    private static volatile boolean initialized;

    private static void initMdidSdk(Context context) {
        int ret = -1;
        try {
            ret = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean supportd, IdSupplier idSupplier) {

                }
            });
        } catch (Throwable e) {
        }
        //初始化失败时 oaid 置空
        if (ret != 0) {
            oaid = "";
        }
    }

    public static void init(Context context) {
        if (initialized) {
            return;
        }

        try {
            // The flag is set before loading, so a failed JLibrary.InitEntry is not retried, and
            // init returns without calling InitSdk.
            initialized = true;
            String libraryName = JLibrary.class.getSimpleName();
            JLibrary.InitEntry(context);
            Log.d("XYMediaSource", "_MediaOaidMiitHelper init = " + libraryName);
        } catch (Throwable e) {
            return;
        }

        initMdidSdk(context);
    }
}
