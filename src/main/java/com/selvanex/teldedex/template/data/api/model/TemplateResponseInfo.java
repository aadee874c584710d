package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One template as the template server lists it.
 */
public class TemplateResponseInfo {
    /** The template's ttid. */
    @SerializedName(value = "ttid")
    public String index;
    @SerializedName(value = "title")
    public String name;
    @SerializedName(value = "scenename")
    public String sceneName;
    @SerializedName(value = "icon")
    public String thumbUrl;
    @SerializedName(value = "previewurl")
    public String previewUrl;
    @SerializedName(value = "downurl")
    public String downloadUrl;
    @SerializedName(value = "filesize")
    public String fileSize;
    @SerializedName(value = "intro")
    public String description;
    @SerializedName(value = "ver")
    public String engineVersion;
    @SerializedName(value = "extend")
    public String templateExtend;

    @Override
    public String toString() {
        return "TemplateResponseInfo{" +
                "index='" + index + '\'' +
                ", name='" + name + '\'' +
                ", sceneName='" + sceneName + '\'' +
                '}';
    }
}
