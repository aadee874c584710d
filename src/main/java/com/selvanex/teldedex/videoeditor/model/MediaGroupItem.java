package com.selvanex.teldedex.videoeditor.model;

import java.util.ArrayList;
import java.util.List;

/** A folder (or date group) of media items with its display name, cover and counts. */
public class MediaGroupItem {

    public List<ExtMediaItem> mediaItemList = new ArrayList<>();
    public String strGroupDisplayName;
    public String strParentPath;
    public String coverPhotoUrl;
    public int countForSns;
    public long lNewItemCount;
}
