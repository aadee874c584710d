package com.selvanex.mobile.component.template;

/**
 * What a TemplateInfoProvider reads from one template file; XytManager copies it into an XytInfo.
 */
public class TemplateInfoEntry {
    public String extraInfo;
    public int templateType;
    public long ttidLong;
    public String title;
    public int catagoryID;
    public int version;
    public int layoutFlag;
    public int streamWidth;
    public int streamHeight;
    public boolean needDownload;
    public int configureCount;
    public long[] subPasterIds;
}
