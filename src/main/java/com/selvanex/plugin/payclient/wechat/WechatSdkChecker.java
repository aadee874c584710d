/*
 * Reports whether the WeChat open SDK is on the classpath by trying to load its IWXAPI class.
 */
package com.selvanex.plugin.payclient.wechat;

class WechatSdkChecker {

    /**
     * 检测集成SDK中是否有微信SDK.
     *
     * @return false 如果没有集成微信SDK.
     */
    public static boolean isWechatSdkAvailable() {
        boolean available;
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        return available;
    }
}
