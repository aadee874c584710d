package com.selvanex.teldedex.sns;

import android.content.Context;
import android.widget.Toast;

import com.selvanex.auth.SnsAppChecker;

import unnamed.AppStringIds;

/**
 * Share-channel checks for the app side: whether the app of an SNS type can take a share.
 */
public class SnsUtils {

    /**
     * True when the SDK and the app of the SNS type are there; otherwise, when asked, a toast says
     * that no such client is installed.
     */
    public static boolean isAppInstalled(Context context, int snsType, boolean showToast) {
        boolean installed = SnsAppChecker.isShareAvailable(context, snsType);
        if (!installed && showToast) {
            Toast.makeText(context, AppStringIds.STR_COM_NO_SNS_CLIENT, Toast.LENGTH_SHORT).show();
        }
        return installed;
    }
}
