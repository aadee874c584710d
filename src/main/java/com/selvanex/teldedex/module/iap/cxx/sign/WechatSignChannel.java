/*
 * Subclass of SignChannel that reports client key "wx", returns false from isSignSupported and
 * sets a DomesticWeChatInstallCheck in its constructor.
 */
package com.selvanex.teldedex.module.iap.cxx.sign;

import com.selvanex.teldedex.module.iap.payment.channel.DomesticWeChatInstallCheck;

public class WechatSignChannel extends SignChannel {

    public WechatSignChannel() {
        setInstallCheck(new DomesticWeChatInstallCheck());
    }

    @Override
    public String getClientKey() {
        return "wx";
    }

    @Override
    public boolean isSignSupported() {
        return false;
    }
}
