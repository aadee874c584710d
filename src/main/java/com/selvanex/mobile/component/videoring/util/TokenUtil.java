package com.selvanex.mobile.component.videoring.util;

import java.security.NoSuchAlgorithmException;

/**
 * The user token the ring server checks: MD5 of the phone number and the request time.
 */
public final class TokenUtil {
    private TokenUtil() {
    }

    public static String createToken(String phone, long ts) throws NoSuchAlgorithmException {
        return SignUtil.md5(phone + ":" + ts);
    }
}
