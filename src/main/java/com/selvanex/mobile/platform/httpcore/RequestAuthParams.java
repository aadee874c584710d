package com.selvanex.mobile.platform.httpcore;

/**
 * The signed-in user's identity, added to the body of requests that need it.
 */
public class RequestAuthParams {
    public Long uid;
    public String token;
    public String produceId;
}
