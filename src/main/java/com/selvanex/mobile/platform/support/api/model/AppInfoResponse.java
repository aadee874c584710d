/*
 * Gson model of an app version reply: data holds a description, a version string, apk URLs and
 * size, plus the int flags isEnforceUpdate and isPopDialog, whose values callers interpret.
 */
package com.selvanex.mobile.platform.support.api.model;

import com.google.gson.annotations.SerializedName;

public class AppInfoResponse {
    @SerializedName("data")
    public Data data;

    public class Data{

        @SerializedName("description")
        public String description;

        @SerializedName("isEnforceUpdate")
        public int isEnforceUpdate;

        /**
         * An int, so a JSON size above Integer.MAX_VALUE fails to parse.
         */
        @SerializedName("apkSize")
        public int apkSize;

        @SerializedName("appVersion")
        public String appVersion;

        @SerializedName("apkUrl")
        public String apkUrl;

        @SerializedName("isPopDialog")
        public int isPopDialog;

        @SerializedName("advertiseApkUrl")
        public String advertiseApkUrl;
    }
}
