package com.selvanex.mobile.component.push.vivo;

import com.selvanex.mobile.component.push.base.VendorPushChannel;

/** The vivo push channel (type 9); its vendor SDK is not part of this build. */
public class VivoPushClient extends VendorPushChannel {

    public VivoPushClient() {
        super(9);
    }
}
