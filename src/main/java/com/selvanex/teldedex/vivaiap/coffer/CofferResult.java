package com.selvanex.teldedex.vivaiap.coffer;

/**
 * Outcome of one store load: whether it succeeded and the code or message that came with it.
 */
public class CofferResult {
    private final boolean success;
    private final String message;

    public CofferResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CofferResult{success=" + success + ", message='" + message + "'}";
    }
}
