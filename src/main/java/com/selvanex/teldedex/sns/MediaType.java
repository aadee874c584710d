/*
 * Two media kinds, video and image, in that declaration order.
 */
package com.selvanex.teldedex.sns;

public enum MediaType {
    MEDIA_TYPE_VIDEO,
    MEDIA_TYPE_IMAGE;

    private static final MediaType[] ALL_TYPES = {MEDIA_TYPE_VIDEO, MEDIA_TYPE_IMAGE};
}
