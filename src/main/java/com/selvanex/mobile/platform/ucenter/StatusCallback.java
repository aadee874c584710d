package com.selvanex.mobile.platform.ucenter;

/**
 * Told when the signed-in user changes: 1 logged in, 3 logged out after a rejected token, 4 token
 * refreshed.
 */
public interface StatusCallback {
    void onStatusChanged(int status);
}
