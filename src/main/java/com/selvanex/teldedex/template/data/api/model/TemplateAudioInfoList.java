/*
 * Gson target pairing an int "count" with the "data" array of audio entries; nothing here checks
 * that count matches the list size.
 */
package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateAudioInfoList {

    @SerializedName(value = "count")
    public int count;
    @SerializedName(value = "data")
    public List<TemplateAudioInfo> audioInfoList;

    @Override
    public String toString() {
        return "TemplateAudioInfoList{" +
                "count='" + count + '\'' +
                ", audioInfoList=" + audioInfoList +
                '}';
    }
}
