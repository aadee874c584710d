package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One template group (package) of the server's group list.
 */
public class TemplateResponsePackageInfo {
    /** The group code. */
    @SerializedName(value = "groupcode")
    public String index;
    @SerializedName(value = "lang")
    public String language;
    /** How many templates of the group are new, as text. */
    @SerializedName(value = "newcount")
    public String newCount;
    @SerializedName(value = "orderno")
    public String order;
    @SerializedName(value = "appminver")
    public String minSupportVersion;
    @SerializedName(value = "bannerurl")
    public String bannerUrl;
    @SerializedName(value = "expiretime")
    public String expireTime;
    @SerializedName(value = "filesize")
    public String fileSize;
    @SerializedName(value = "icon")
    public String coverUrl;
    @SerializedName(value = "intro")
    public String description;
    @SerializedName(value = "publishtime")
    public String publishTime;
    @SerializedName(value = "title")
    public String name;
}
