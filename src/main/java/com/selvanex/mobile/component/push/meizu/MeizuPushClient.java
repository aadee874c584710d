package com.selvanex.mobile.component.push.meizu;

import com.selvanex.mobile.component.push.base.VendorPushChannel;

/** The Meizu push channel (type 10); its vendor SDK is not part of this build. */
public class MeizuPushClient extends VendorPushChannel {

    public MeizuPushClient() {
        super(10);
    }
}
