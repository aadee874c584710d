package com.selvanex.teldedex.module.iap.business.event;

/**
 * Keys under which EventTracker keeps the values of a purchase journey.
 */
public final class EventConstants {
    public static final String pageName = "Iap_Page_Name";
    public static final String vipPage = "Iap_Vip_Page";
    public static final String payWay = "Iap_Pay_Way";
    public static final String PAY_SOURCE = "Iap_Pay_Source";
    public static final String RESTORE = "Iap_Restore";
    public static final String restoreSource = "Iap_Restore_Source";
    public static final String SOURCE_VIP_PAGE = "Iap_Source_Vip_Page";
    public static final String SIGN_CHARGE_START = "Iap_Sign_Charge_Start";
    public static final String SIGN_CHARGE_CHANNEL = "Iap_Sign_Charge_Channel";
    public static final String SPEECH_RECOGNITION = "Iap_Speech_Recognition";

    private EventConstants() {
    }
}
