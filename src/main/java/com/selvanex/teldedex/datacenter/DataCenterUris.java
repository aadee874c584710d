/*
 * Holds process-wide content URI settings for the data center provider, derived from the app's
 * package name once init succeeds. Until then getAuthorityUri and getDbDirectory return null, so
 * init must run before getContentUri is used.
 */
package com.selvanex.teldedex.datacenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.channel.ChannelHelper;

import java.util.HashMap;

public class DataCenterUris {

    private static final HashMap<String, Uri> uriCache = new HashMap<String, Uri>();
    private static String authority;
    private static boolean initialized = false;
    private static Uri authorityUri;
    private static String dbDirectory;


    public static Uri getContentUri(String tableName) {
        Uri ret = uriCache.get(tableName);
        if (ret == null) {
            ret = Uri.withAppendedPath(getAuthorityUri(),
                    tableName);
            uriCache.put(tableName, ret);
        }
        return ret;
    }

    public static Uri getAuthorityUri() {
        synchronized (DataCenterUris.class) {
            return authorityUri;
        }
    }

    public static String getDbDirectory() {
        return dbDirectory;
    }

    public static void init(Context context) {
        synchronized (DataCenterUris.class) {
            // initialized is set only at the end, so a call that returns early on an empty channel
            // leaves a later call free to try again.
            if (initialized || context == null) {
                return;
            }

            String channel = ChannelHelper.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                Log.e("SocialProvider", "please configure androidmanifest.xml:XiaoYing_Channel");
                return;
            }
            String pkgName = context.getPackageName();

            dbDirectory = "/data/data/" + pkgName + "/database/";

            authority = pkgName + ".datacenter";
            authorityUri = Uri.parse("content://" + authority);

            initialized = true;
        }
    }

    public static String getDbName(Context context) {
        return "user.db";
    }
}
