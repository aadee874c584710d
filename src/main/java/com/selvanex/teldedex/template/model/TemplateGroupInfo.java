package com.selvanex.teldedex.template.model;

import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

import java.util.ArrayList;

/**
 * A template group as a tab or list header shows it: code, name, thumbnail and its templates.
 */
public class TemplateGroupInfo {
    public String strGroupCode;
    public String strGroupDisplayName;
    public String thumbPath;
    public ArrayList<TemplateInfo> childList = new ArrayList<>();
}
