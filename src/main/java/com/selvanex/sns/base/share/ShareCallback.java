/*
 * Receives the outcome of a share, identified by the request code the caller passed in.
 */
package com.selvanex.sns.base.share;

public interface ShareCallback {
    void onSuccess(int requestCode);

    void onFailure(int requestCode, int errorCode, String message);

    void onCancel(int requestCode);

    void onStart(int requestCode);
}
