/*
 * Shows a long toast for one channel and error-code pair and returns whether that pair was
 * handled.
 */
package com.selvanex.teldedex.sns.error;

import android.content.Context;
import android.widget.Toast;

import unnamed.AppStringIds;

public class ShareErrorHandler {

    public static boolean handleShareError(Context context, int shareChanType, int errCode, String errMsg) {
        if (shareChanType == 28 && errCode == -1001) {
            Toast.makeText(context, AppStringIds.shareFbErrorAuthorization, Toast.LENGTH_LONG).show();
            return true;
        }
        // Any other pair is left to the caller.
        return false;
    }
}
