package com.selvanex.mobile.platform.ucenter.api;

import com.selvanex.mobile.platform.ucenter.LoginCallback;
import com.selvanex.mobile.platform.ucenter.ZoneSwitchListener;

/**
 * A verification code to send by SMS. Unless forced, the phone is routed to its zone first.
 */
public class SendCodeParams {
    public String phone;
    public String countryCode;
    public String productId;
    public String domain;
    public boolean mSendForce;
    public LoginCallback loginCallback;
    public ZoneSwitchListener switchZoneListener;
}
