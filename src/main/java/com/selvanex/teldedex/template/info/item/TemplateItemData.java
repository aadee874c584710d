package com.selvanex.teldedex.template.info.item;

/**
 * One cell of the template list: a template (code, icon, title and intro) or, with viewType 1, a
 * blank cell.
 */
public class TemplateItemData {
    public int viewType;
    public String ttid;
    public String strIcon;
    public String strTitle;
    public String strIntro;
}
