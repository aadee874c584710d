package com.selvanex.teldedex.template.model;

import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;

/**
 * A storyboard item of a template (xyt) whose thumbnail is a file path or an http(s) URL.
 */
public class StoryBoardXytItemInfo extends StoryBoardItemInfo {
    public String mThumbPath;
}
