package com.selvanex.mobile.component.template;

import java.util.List;

/**
 * What a TemplateInfoProvider read from one template file; XytManager copies it into an XytInfo.
 */
public class TemplateInfoEntry {
    public long ttidLong;
    public int templateType;
    public String extraInfo;
    public String title;
    public int catagoryID;
    public int version;
    public int layoutFlag;
    public int streamWidth;
    public int streamHeight;
    public boolean needDownload;
    public int configureCount;
    public List<Long> subPasterIds;
}
