package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import unnamed.ApiField;

public class TemplateAudioCategoryList {

    /**
     * Key "classlist"; a null list prints as "null" in toString.
     */
    @ApiField(value = "classlist")
    public List<TemplateAudioCategory> audioCategoryList;

    @Override
    public String toString() {
        return "TemplateAudioCategoryList{" +
                "audioCategoryList=" + audioCategoryList +
                '}';
    }
}
