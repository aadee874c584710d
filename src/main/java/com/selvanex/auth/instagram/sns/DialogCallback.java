package com.selvanex.auth.instagram.sns;

/**
 * Outcome of the Instagram authorization page.
 */
interface DialogCallback {
    void onCodeReceived(String code);

    void onError(String description);

    void onCancel();
}
