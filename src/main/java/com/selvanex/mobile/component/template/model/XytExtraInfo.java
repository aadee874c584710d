package com.selvanex.mobile.component.template.model;

/**
 * One entry of a template's extraInfo JSON list: a file inside the template's directory.
 */
public class XytExtraInfo {
    public int subTemplateID;
    public int fileID;
    public String fileName;
    public String filePath;
}
