/*
 * Maps a request outcome to the numeric result used in statistics: 0 for success, 1 when the error
 * text equals "No_Need_Request", and 2 for any other failure.
 */
package com.selvanex.moblie.component.request;

import android.text.TextUtils;

public final class RequestResultMapper {

    public static final RequestResultMapper INSTANCE = new RequestResultMapper();

    private RequestResultMapper() {
    }

    public final int getResultCode(boolean success, String errorCode) {
        if (success) {
            return 0;
        }
        // TextUtils.equals treats a null errorCode as unequal here, which gives 2.
        if (TextUtils.equals("No_Need_Request", errorCode)) {
            return 1;
        } else {
            return 2;
        }
    }

}
