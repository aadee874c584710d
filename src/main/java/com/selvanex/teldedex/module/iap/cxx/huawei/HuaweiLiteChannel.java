/*
 * Subclass of SignChannel that reports client key "huawei" and returns false from isSignSupported.
 */
package com.selvanex.teldedex.module.iap.cxx.huawei;

import com.selvanex.teldedex.module.iap.cxx.sign.SignChannel;

public class HuaweiLiteChannel extends SignChannel {

    @Override
    public String getClientKey() {
        return "huawei";
    }

    @Override
    public boolean isSignSupported() {
        return false;
    }
}
