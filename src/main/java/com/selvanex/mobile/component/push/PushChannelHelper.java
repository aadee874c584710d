package com.selvanex.mobile.component.push;

/**
 * Names of the push channel types, as reported in events and tags.
 */
public final class PushChannelHelper {

    private PushChannelHelper() {
    }

    public static String getChannelName(int channelType) {
        switch (channelType) {
            case 1:
                return "JPUSH";
            case 2:
                return "GETUI";
            case 4:
                return "XIAOMI";
            case 6:
                return "FCM";
            case 7:
                return "HUAWEI";
            case 8:
                return "OPPO";
            case 9:
                return "VIVO";
            case 10:
                return "MEIZU";
            default:
                return "UNKNOWN_" + channelType;
        }
    }
}
