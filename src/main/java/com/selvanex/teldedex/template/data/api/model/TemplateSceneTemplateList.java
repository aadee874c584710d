package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import unnamed.ApiField;

public class TemplateSceneTemplateList{

    /**
     * Here categoryIndex reads key "tcid", whereas TemplateAudioInfo takes categoryIndex from
     * "classid".
     */
    @ApiField(value = ("tcid"))
    public String categoryIndex;
    @ApiField(value = ("scenecode"))
    public String sceneIndex;
    /**
     * Same key as TemplateResponseList.
     */
    @ApiField(value = "templatelist")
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
