package com.selvanex.mobile.platform.school.api.model;

/**
 * Something shown as a tag in a flow of tags: it gives the tag's title.
 */
public interface XyFlowTagInfo {
    String getTagTitle();
}
