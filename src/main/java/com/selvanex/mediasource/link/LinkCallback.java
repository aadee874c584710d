package com.selvanex.mediasource.link;

/**
 * Result of a link request: success and the link's info, or false with null.
 */
public interface LinkCallback {
    void onResult(boolean success, LinkInfo linkInfo);
}
