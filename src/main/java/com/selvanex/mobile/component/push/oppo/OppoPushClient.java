package com.selvanex.mobile.component.push.oppo;

import com.selvanex.mobile.component.push.base.VendorPushChannel;

/** The OPPO push channel (type 8); its vendor SDK is not part of this build. */
public class OppoPushClient extends VendorPushChannel {

    public OppoPushClient() {
        super(8);
    }
}
