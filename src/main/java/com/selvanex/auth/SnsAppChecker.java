/*
 * Decides whether sharing through a platform id can work on this device. It checks that the
 * matching SDK is present and, for most ids, that the target app is installed. Package lookups
 * that succeed are cached in a static list, so later checks skip the package manager. Failed
 * lookups are not cached and are retried on each call.
 */
package com.selvanex.auth;

import android.content.Context;

import com.sina.weibo.sdk.WbSdk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvanex.sns.base.SdkPresence;
import com.selvanex.sns.base.ShareKeys;

import java.util.ArrayList;
import java.util.List;

public class SnsAppChecker {

    private static final List<String> installedPackages = new ArrayList<>();

    public static boolean isShareAvailable(Context context, int lAuthId) {
        // Unknown ids, and known ids whose SDK is missing, fall through to the final false. Id 37
        // is the only branch that skips the SDK check, and id 28 is the only one that skips the
        // install check.
        if (lAuthId == 7
                || lAuthId == 47
                || lAuthId == 6) {
            // WeChat
            if (SdkPresence.isSdkAvailable(lAuthId)) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, ShareKeys.getInstance().getWechatAppKey(context),
                        true);
                return api.isWXAppInstalled();
            }
        } else if (lAuthId == 1) {
            // Weibo
            if (SdkPresence.isSdkAvailable(lAuthId)) {
                return WbSdk.isWbInstall(context);
            }
        } else if (lAuthId == 11 || lAuthId == 10) {
            // QQ or TIM
            if (SdkPresence.isSdkAvailable(lAuthId)) {
                if (isPackageInstalled(context, "com.tencent.mobileqq") || isPackageInstalled(context, "com.tencent.tim")) {
                    return true;
                } else {
                    return false;
                }
            }
        } else if (lAuthId == 37) {
            return isPackageInstalled(context, "com.snapchat.android");
        } else if (lAuthId == 28) {
            if (SdkPresence.isSdkAvailable(lAuthId)) {
                return true;
            }
        } else if (lAuthId == 38) {
            if (SdkPresence.isSdkAvailable(lAuthId)) {
                return isPackageInstalled(context, "jp.naver.line.android");
            }
        }
        return false;
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (installedPackages.contains(packageName)) {
                return true;
            }
            // This throws when the package is absent, which lands in the catch and yields false.
            // Getting past this line means the package exists, so it is cached.
            context.getPackageManager().getPackageInfo(packageName, 0);
            installedPackages.add(packageName);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
