/*
 * Static helpers that report Alipay as not installed and return a new empty map for any auth
 * request, whatever arguments are passed.
 */
package com.selvanex.plugin.payclient.alipay;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AlipayHelper {

    public static boolean isAlipayInstalled(Context context) {
        return false;
    }

    public static Map<String, String> buildAuthParams(final Activity activity, final String authInfo, final boolean isH5Auth) {
        return new HashMap<>();
    }
}
