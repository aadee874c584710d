/*
 * Gson target for a JSON object whose "templatelist" array is read into TemplateResponseInfo
 * elements; toString prints them via their own toString.
 */
package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateResponseList {

    @SerializedName(value = "templatelist")
    public List<TemplateResponseInfo> templateInfoList;

    @Override
    public String toString() {
        return "TemplatePushTemplateList{" +
                "templateInfoList=" + templateInfoList +
                '}';
    }
}
