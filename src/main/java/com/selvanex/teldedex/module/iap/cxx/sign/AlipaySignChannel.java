/*
 * Subclass of SignChannel that reports client key "alipay" and returns false from isSignSupported.
 */
package com.selvanex.teldedex.module.iap.cxx.sign;

public class AlipaySignChannel extends SignChannel {

    @Override
    public String getClientKey() {
        return "alipay";
    }

    @Override
    public boolean isSignSupported() {
        return false;
    }
}
