// Stand-in for Alibaba's UTDID device id (vendor only): no id on this device.
package com.ta.utdid2.device;

import android.content.Context;

public class UTDevice {
    public static String getUtdid(Context context) {
        return null;
    }
}
