package com.selvanex.mobile.component.template.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a template's extraInfo JSON list: a file of a sub-template. filePath is not stored;
 * XytFacade.findExtraInfo fills it from the template's directory and fileName.
 */
public class XytExtraInfo {
    @SerializedName("subTemplateID")
    public int subTemplateID;

    @SerializedName("fileID")
    public int fileID;

    @SerializedName("fileName")
    public String fileName;

    public transient String filePath;
}
