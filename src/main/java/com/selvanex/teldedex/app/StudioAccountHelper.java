/*
 * Maps accounts to studio directory names stored through SettingsProvider, and makes sure the
 * account recorded as "AppCurAccount" has one. switchAccount first looks for the target account's
 * own studio directory and otherwise falls back to the studio under "-1". When neither exists, it
 * creates a new randomly named directory under rootPath; it then saves the account and makes it
 * current. Both public entry points lock on the class, so a switch and an initialisation cannot
 * interleave.
 */
package com.selvanex.teldedex.app;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.EngineInitializer;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.data.AccountSettings;
import com.selvanex.teldedex.data.SettingsProvider;
import com.selvanex.teldedex.utils.ClickGuard;

import java.util.UUID;

public class StudioAccountHelper {
    private static String queryDefaultStudioName() {
        // Reads the studio stored under the "-1" key, which switchAccount adopts as the default
        // studio.
        return SettingsProvider.queryStudioName(VideoMasterBaseApplication.getBaseApplication().getContentResolver(), (String) null, "-1");
    }

    private static String lookupStudioName(String accountName) {
        // Empty names return null without a query.
        return !TextUtils.isEmpty(accountName) ? SettingsProvider.queryStudioName(VideoMasterBaseApplication.getBaseApplication().getContentResolver(), accountName, (String) null) : null;
    }

    public static void initAppStudio(Context context) {
        synchronized (StudioAccountHelper.class) {
            ensureStudioName(context);
        }
    }

    public static boolean switchAccount(int accountType, String accountName, String accountInfo) {
        boolean changed;
        synchronized (StudioAccountHelper.class) {
            VipModuleImpl.refresh(VideoMasterBaseApplication.getBaseApplication(), true);
            ContentResolver contentResolver = VideoMasterBaseApplication.getBaseApplication().getContentResolver();
            // Studio of the account that was current before the switch, used for the return value.
            String oldStudioName = lookupStudioName(AccountSettings.getValue(contentResolver, "AppCurAccount"));
            String newStudioName = lookupStudioName(accountName);
            String defaultStudioName;
            // Keeps the target's own studio only if its directory exists. Otherwise it takes the
            // default studio and remembers it, so the "-1" record can be dropped once that studio
            // is reassigned.
            if (!TextUtils.isEmpty(newStudioName) && FileUtils.exists(LorvovioPathConfig.getInstance().rootPath + newStudioName)) {
                defaultStudioName = null;
            } else {
                newStudioName = queryDefaultStudioName();
                defaultStudioName = newStudioName;
            }
            if (TextUtils.isEmpty(newStudioName) || !FileUtils.exists(LorvovioPathConfig.getInstance().rootPath + newStudioName)) {
                // A new random name gets a fresh directory and becomes the engine path. The sum of
                // the two longs may overflow, which Java wraps silently.
                newStudioName = ClickGuard.encode(UUID.randomUUID().getLeastSignificantBits() + UUID.randomUUID().getMostSignificantBits());
                FileUtils.createDirectory(LorvovioPathConfig.getInstance().rootPath + newStudioName);
                EngineInitializer.applyStudioPath(LorvovioPathConfig.getInstance().rootPath + newStudioName);
            }
            if (SettingsProvider.insertAccount(contentResolver, accountType, accountName, accountInfo, newStudioName) != null) {
                // Example: the target has no studio and the default "B" exists, so the account is
                // saved with "B" and the "-1" record is deleted, handing the default studio over.
                if (TextUtils.equals(newStudioName, defaultStudioName)) {
                    SettingsProvider.deleteAccount(contentResolver, "-1");
                }
                AccountSettings.setValue(contentResolver, "AppCurAccount", accountName);
            }
            // Re-enters the reentrant class lock and gives the current account a studio if it
            // still has none.
            initAppStudio(VideoMasterBaseApplication.getBaseApplication().getApplicationContext());
            changed = !TextUtils.equals(newStudioName, oldStudioName);
        }
        return changed;
    }

    private static boolean ensureStudioName(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String currentAccount = AccountSettings.getValue(contentResolver, "AppCurAccount");
        String studioName = SettingsProvider.queryStudioName(contentResolver, currentAccount, (String) null);
        // Without a studio, a random name is stored as both account and studio with type -1 and
        // made current. No directory is created here, and the result is always false.
        if (TextUtils.isEmpty(studioName)) {
            studioName = ClickGuard.encode(UUID.randomUUID().getLeastSignificantBits() + UUID.randomUUID().getMostSignificantBits());
            SettingsProvider.insertAccount(contentResolver, -1, studioName, "", studioName);
            AccountSettings.setValue(contentResolver, "AppCurAccount", studioName);
        }
        LogUtils2.info("VMS", "init studioName[" + studioName + "]");
        return false;
    }
}
