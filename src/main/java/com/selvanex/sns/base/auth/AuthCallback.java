package com.selvanex.sns.base.auth;

import android.os.Bundle;

/**
 * Outcome of a sign-in request; every call carries that request's code.
 */
public interface AuthCallback {
    void onSuccess(int requestCode, Bundle bundle);

    void onFailure(int requestCode, int errorCode, String message);

    void onCancel(int requestCode);

    void onStart(int requestCode);

    /** A non-fatal notice from the SDK, such as a QQ warning code; ignored unless overridden. */
    default void onWarning(int requestCode, int warningCode) {
    }
}
