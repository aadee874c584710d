// Stand-in for the LINE SDK (not served): login opens the LINE app, and with no SDK every result is an error.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {
    private static final String LINE_PACKAGE = "jp.naver.line.android";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(LINE_PACKAGE);
        intent.putExtra("channel_id", channelId);
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError(-1, "login canceled"));
        }
        return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError(-1, "LINE login is not available"));
    }
}
