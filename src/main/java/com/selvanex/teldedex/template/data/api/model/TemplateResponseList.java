package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import unnamed.ApiField;

public class TemplateResponseList {

    @ApiField(value = "templatelist")
    public List<TemplateResponseInfo> templateInfoList;

    @Override
    public String toString() {
        // Output is labelled TemplatePushTemplateList, not with this class's name.
        return "TemplatePushTemplateList{" +
                "templateInfoList=" + templateInfoList +
                '}';
    }
}
