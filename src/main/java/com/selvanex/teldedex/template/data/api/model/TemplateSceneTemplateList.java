/*
 * Gson target for the templates of one scene within one category, read from "tcid", "scenecode"
 * and a "templatelist" array.
 */
package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateSceneTemplateList{

    @SerializedName(value = ("tcid"))
    public String categoryIndex;
    @SerializedName(value = ("scenecode"))
    public String sceneIndex;
    /**
     * Same key and element type as TemplateResponseList, so one JSON object can be decoded by
     * either class.
     */
    @SerializedName(value = "templatelist")
    public List<TemplateResponseInfo> templateInfoList;

    @Override
    public String toString() {
        return "TemplateSceneTemplateList{" +
                "categoryIndex='" + categoryIndex + '\'' +
                ", sceneIndex='" + sceneIndex + '\'' +
                ", templateInfoList=" + templateInfoList +
                '}';
    }
}
