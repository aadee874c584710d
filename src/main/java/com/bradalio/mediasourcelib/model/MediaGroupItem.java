package com.bradalio.mediasourcelib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder (bucket) of media: its shown name, its path, how many items it has and a flag
 * (negative values mark the linked-account groups: -1 not loaded, -1001/-1002 need sign-in).
 */
public class MediaGroupItem {
    public String strGroupDisplayName;
    public String strParentPath;
    public long lFlag;
    public int countForSns;
    public String coverPhotoUrl;
    public List<ExtMediaItem> mediaItemList = new ArrayList<>();

    public MediaGroupItem() {
    }

    public MediaGroupItem(String strGroupDisplayName, String strParentPath) {
        this.strGroupDisplayName = strGroupDisplayName;
        this.strParentPath = strParentPath;
    }

    public String getStrGroupDisplayName() {
        return strGroupDisplayName;
    }

    /** The cover chosen for the folder (linked-account groups), or null to show its first item. */
    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public long getlFlag() {
        return lFlag;
    }
}
