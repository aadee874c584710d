package com.bradalio.mediasourcelib.model;

/**
 * One folder (bucket) of media: its shown name, its path, how many items it has and a flag
 * (negative values mark the linked-account groups: -1 not loaded, -1001/-1002 need sign-in).
 */
public class MediaGroupItem {
    public String strGroupDisplayName;
    public String strParentPath;
    public long lFlag;
    public int countForSns;

    public MediaGroupItem() {
    }

    public MediaGroupItem(String strGroupDisplayName, String strParentPath) {
        this.strGroupDisplayName = strGroupDisplayName;
        this.strParentPath = strParentPath;
    }

    public String getStrGroupDisplayName() {
        return strGroupDisplayName;
    }

    public long getlFlag() {
        return lFlag;
    }
}
