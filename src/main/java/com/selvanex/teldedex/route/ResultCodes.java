/*
 * Reports whether a result code is 1000, 1001 or 1002; every other value is unknown.
 */
package com.selvanex.teldedex.route;

public class ResultCodes {

    public static boolean isKnownCode(int resultCode) {
        switch (resultCode) {
            case 1000:
            case 1001:
            case 1002:
                return true;

            default:
                return false;
        }
    }
}
