/*
 * Forwards tag choices from the tag row to the CourseLoadCallback that created this listener,
 * which switches the pager page and records the tag title.
 */
package com.selvanex.teldedex.app.home8.course;

import com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo;

import unnamed.TagAdapter;

class TagChooseListener implements TagAdapter.OnTagChooseListener {
    private final CourseLoadCallback callback;

    public TagChooseListener(CourseLoadCallback courseLoadCallback) {
        this.callback = courseLoadCallback;
    }

    @Override
    public void onTagChosen(int tagIndex, XyFlowTagInfo xyFlowTagInfo) {
        CourseLoadCallback.selectTagFrom(callback, tagIndex, xyFlowTagInfo);
    }
}
