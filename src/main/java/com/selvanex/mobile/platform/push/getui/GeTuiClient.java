package com.selvanex.mobile.platform.push.getui;

import com.selvanex.mobile.component.push.base.VendorPushChannel;

/** The GeTui push channel (type 2); its vendor SDK is not part of this build. */
public class GeTuiClient extends VendorPushChannel {

    public GeTuiClient() {
        super(2);
    }
}
