package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.ucenter.LoginCallback;
import com.selvanex.mobile.platform.ucenter.ZoneSwitchListener;

/**
 * A verification code to send by mail. Unless forced, the address is routed to its zone first.
 */
public class SendMailReq {
    public String toAdress;
    public String countryCode;
    public String productId;
    public String domain;
    public boolean mSendForce;
    public LoginCallback loginCallback;
    public ZoneSwitchListener switchZoneListener;
}
