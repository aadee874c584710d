/*
 * Gson target for a JSON object whose "classlist" array holds audio categories; toString prints
 * that list through each element's own toString.
 */
package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateAudioCategoryList {

    @SerializedName(value = "classlist")
    public List<TemplateAudioCategory> audioCategoryList;

    @Override
    public String toString() {
        return "TemplateAudioCategoryList{" +
                "audioCategoryList=" + audioCategoryList +
                '}';
    }
}
