package com.selvanex.mobile.platform.device;

/**
 * Told when the local device session has been cleared after a logout.
 */
public interface SessionCallback {
    void onSuccess();
}
