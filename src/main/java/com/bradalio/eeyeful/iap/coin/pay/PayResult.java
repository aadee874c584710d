package com.bradalio.eeyeful.iap.coin.pay;

/**
 * Outcome of a coin payment: success, a code (0 success, negative failure), a detail and a message.
 */
public class PayResult {
    private final boolean success;
    private final int code;
    private final String detail;
    private final String message;

    public PayResult(boolean success, int code, String detail, String message) {
        this.success = success;
        this.code = code;
        this.detail = detail;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }
}
