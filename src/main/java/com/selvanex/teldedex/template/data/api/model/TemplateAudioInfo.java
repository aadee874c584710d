/*
 * Gson target for one audio entry; fields with @SerializedName read the named JSON key, while
 * name, duration and album read keys equal to their field names.
 */
package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

public class TemplateAudioInfo {

    @SerializedName(value = "audioid")
    public String index;
    @SerializedName(value = "classid")
    public String categoryIndex;
    @SerializedName(value = "coverurl")
    public String coverUrl;
    @SerializedName(value = "audiourl")
    public String audioUrl;
    public String name;
    /**
     * Primitive int, so an absent duration key leaves 0 rather than null.
     */
    public int duration;
    /**
     * Gson matches keys by exact text, so only a key spelled "auther" fills this field.
     */
    @SerializedName(value = ("auther"))
    public String author;
    public String album;
    @SerializedName(value = ("newflag"))
    public String newFlag;
    /**
     * An absent orderno also leaves 0, which looks the same as a sent zero.
     */
    @SerializedName(value = ("orderno"))
    public int order;

    @Override
    public String toString() {
        return "TemplateAudioInfo{" +
                "index='" + index + '\'' +
                ", categoryIndex='" + categoryIndex + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", author='" + author + '\'' +
                ", album='" + album + '\'' +
                ", newFlag='" + newFlag + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
