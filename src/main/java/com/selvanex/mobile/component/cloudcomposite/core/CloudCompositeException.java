package com.selvanex.mobile.component.cloudcomposite.core;

/**
 * A failed upload or server call of a composite job, with the code the listener is given.
 */
class CloudCompositeException extends RuntimeException {
    private final int code;

    CloudCompositeException(int code, String message) {
        super(message);
        this.code = code;
    }

    int getCode() {
        return code;
    }
}
