package com.selvanex.teldedex.gallery.model;

/**
 * One row of the date-grouped media list: the group it belongs to and, for a media row, how many
 * of the group's items it shows from which index (childNum 0 marks the group's header row).
 */
public class ItemInfo {
    public int groupNum;
    public int childNum;
    public int childStartIndex;
}
