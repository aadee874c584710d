/*
 * Holds the code and message of one exchange attempt, passed to the listener.
 */
package com.selvanex.teldedex.module.iap.business.exchange;

public class ExchangeResult {
    public String code;
    public String message;

    public ExchangeResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
