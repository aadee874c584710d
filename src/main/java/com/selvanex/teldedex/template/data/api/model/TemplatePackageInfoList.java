/*
 * Gson target for the "templategrouplist" array; each element becomes a
 * TemplateResponsePackageInfo, and the field stays null when the key is absent.
 */
package com.selvanex.teldedex.template.data.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplatePackageInfoList {

    @SerializedName(value = ("templategrouplist"))
    public List<TemplateResponsePackageInfo> templatePackageList;

    @Override
    public String toString() {
        return "TemplatePackageInfoList{" +
                "templatePackageList=" + templatePackageList +
                '}';
    }
}
