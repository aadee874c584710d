package com.selvanex.teldedex.module.iap.payment.event;

/**
 * Posted on the EventBus after the purchases were loaded: code 1 when a valid purchase is held,
 * else 0.
 */
public class ResponseEvent {
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
