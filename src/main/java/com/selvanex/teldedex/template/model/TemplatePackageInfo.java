package com.selvanex.teldedex.template.model;

/**
 * A template package (group) as the server lists it.
 */
public class TemplatePackageInfo {
    public String strModelCode;
    public String strGroupCode;
    public String strLang;
    public int nNewCount;
    public int nOrderno;
    public String strAppminver;
    public String strBannerUrl;
    public String strExpiretime;
    public String strFileSize;
    public String strIcon;
    public String strIntro;
    public String strPublishtime;
    public String strTitle;
}
