package com.selvanex.mobile.component.push.mi;

import com.selvanex.mobile.component.push.base.VendorPushChannel;

/** The Xiaomi push channel (type 4); its vendor SDK is not part of this build. */
public class XMPushClient extends VendorPushChannel {

    public XMPushClient() {
        super(4);
    }
}
