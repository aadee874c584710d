package com.selvanex.teldedex.template.model;

/**
 * One style category tab: the category's template code and the path or URL of its icon.
 */
public class StyleCatItemModel {
    public String ttid;
    public String strPath;
}
