package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import unnamed.ApiField;

public class TemplateAudioInfoList {

    /**
     * count is held apart from audioInfoList; nothing here ties it to the list's size.
     */
    @ApiField(value = "count")
    public int count;
    @ApiField(value = "data")
    public List<TemplateAudioInfo> audioInfoList;

    @Override
    public String toString() {
        return "TemplateAudioInfoList{" +
                "count='" + count + '\'' +
                ", audioInfoList=" + audioInfoList +
                '}';
    }
}
