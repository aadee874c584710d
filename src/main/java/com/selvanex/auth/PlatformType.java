package com.selvanex.auth;

/**
 * Platform code reported with an auth result when the login platform is not supported.
 */
final class PlatformType {
    static final int UNSUPPORTED = -1;

    private PlatformType() {
    }
}
