/*
 * Receives the result of the label request made by CourseFragment.loadData and fills the
 * fragment's views through its static accessors. When labels arrive, it builds the tag row and the
 * pager. An empty result or an error instead shows the state view with a matching tip and image.
 * It also handles tag choices passed in by TagChooseListener, switching the pager page and
 * recording the tag title.
 */
package com.selvanex.teldedex.app.home8.course;

import com.selvanex.teldedex.app.home8.course.callback.LoadCallback;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.app.school.view.SchoolVideoListView;
import com.selvanex.teldedex.app.school.api.model.VideoLabelInfo;
import com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

class CourseLoadCallback implements LoadCallback {

    final CourseFragment fragment;

    /**
     * Pager pages are given the same label list as the tags, and the chosen tag index is used
     * directly as the pager item.
     */
    private void selectTag(int tagIndex, XyFlowTagInfo xyFlowTagInfo) {
        CourseFragment.getViewPager(this.fragment).setCurrentItem(tagIndex);
        SchoolEventTracker.onTagClick(xyFlowTagInfo.getTagTitle());
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a List or null, or the cast throws. The element type is not checked here.
        showVideoList((List<VideoLabelInfo>) data);
    }

    @Override
    public void onError(String message) {
        // Both the loading view and any running pull-to-refresh spinner are stopped before the
        // error state is shown.
        CourseFragment.setLoading(this.fragment, false);
        CourseFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        CourseFragment.getStateView(this.fragment).setTip(fragment.getString(AppStringIds.appHomeTemplateAllEmptyText));
        CourseFragment.getStateView(this.fragment).setImageRes(EditorDrawableIds.app_home8_net_error);
        this.fragment.showStateView(true);
    }

    /**
     * Example: a null or empty list shows the empty-data tip and image and stops there; a list of
     * three labels is handed to both the tag row and the pager, and page 0 is selected.
     */
    public void showVideoList(List<VideoLabelInfo> list) {
        CourseFragment.setLoading(this.fragment, false);
        CourseFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        if (list == null || list.size() == 0) {
            CourseFragment.getStateView(this.fragment).setTip(fragment.getString(AppStringIds.appHomeCourseEmptyText));
            CourseFragment.getStateView(this.fragment).setImageRes(EditorDrawableIds.app_home8_data_empty);
            this.fragment.showStateView(true);
            return;
        }
        this.fragment.showStateView(false);
        // The tag row gets its own copy of the list, while the pager receives the original list.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        CourseFragment.getTagAdapter(this.fragment).setTags(arrayList);
        // Loading changes reported by the pager drive the fragment's loading view, and a finished
        // data load stops the refresh spinner.
        CourseFragment.getViewPager(this.fragment).setVideoLabels(list, new SchoolVideoListView.NetStateListener() {
            @Override
            public void onLoadingChanged(boolean loading) {
                CourseFragment.setLoading(CourseLoadCallback.this.fragment, loading);
            }

            @Override
            public void onDataLoaded() {
                CourseFragment.getRefreshLayout(CourseLoadCallback.this.fragment).setRefreshing(false);
            }
        }
        );
        // This runs after setVideoLabels so that page 0 and its view belong to the new labels; the
        // refresh layout is then pointed at that view.
        CourseFragment.getViewPager(this.fragment).setCurrentItem(0);
        CourseFragment.getRefreshLayout(this.fragment).setScrollUpChild(CourseFragment.getViewPager(this.fragment).getCurPageView());
        CourseFragment.getTagAdapter(this.fragment).setChooseListener(new TagChooseListener(this));
        CourseFragment.getTagAdapter(this.fragment).build();
    }

    public CourseLoadCallback(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    /**
     * A static bridge that lets TagChooseListener call the private selectTag.
     */
    public static void selectTagFrom( CourseLoadCallback courseLoadCallback, int tagIndex, XyFlowTagInfo xyFlowTagInfo) {
        courseLoadCallback.selectTag(tagIndex, xyFlowTagInfo);
    }
}
