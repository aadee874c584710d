package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One hit of the catalogue's music search; duration is "mm:ss".
 */
public class SearchAudioInfo {

    @SerializedName(value = "audioid")
    public long id;
    @SerializedName(value = "classid")
    public long classId;
    @SerializedName(value = "orderno")
    public int orderNo;
    public String name;
    public String auther;
    public String album;
    @SerializedName(value = "coverurl")
    public String coverUrl;
    @SerializedName(value = "audiourl")
    public String audioUrl;
    @SerializedName(value = "aacurl")
    public String aacUrl;
    public String duration;
}
