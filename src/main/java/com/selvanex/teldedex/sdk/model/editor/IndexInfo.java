package com.selvanex.teldedex.sdk.model.editor;

/**
 * Where an effect sits relative to the clips: the clip index (Integer.MIN_VALUE for the theme
 * head clip, Integer.MAX_VALUE for the theme tail clip) and the offset inside that clip, plus the
 * effect's group, index in the group and engine id.
 */
public class IndexInfo {

    public int groupId;
    public int groupIndex;
    public String engineId;
    public int clipIndex;
    public int clipInnerStartPos;

    @Override
    public String toString() {
        return "IndexInfo{groupId=" + groupId + ", groupIndex=" + groupIndex + ", engineId=" + engineId
                + ", clipIndex=" + clipIndex + ", clipInnerStartPos=" + clipInnerStartPos + '}';
    }
}
