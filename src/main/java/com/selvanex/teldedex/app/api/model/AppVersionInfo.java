/*
 * Gson maps each single-letter JSON key to a readable field; every value, including the update and
 * dialog flags, stays a String.
 */
package com.selvanex.teldedex.app.api.model;

import com.google.gson.annotations.SerializedName;

public class AppVersionInfo {
    @SerializedName("a")
    public String version;

    @SerializedName("b")
    public String apkSize;

    @SerializedName("c")
    public String apkUrl;

    @SerializedName("d")
    public String desc;

    @SerializedName("e")
    public String forceUpdateFlag;

    @SerializedName("f")
    public String isShowDialog;
}
