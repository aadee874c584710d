/*
 * Builds the course screen: a row of tags above a pager of video lists, with pull-to-refresh, a
 * loading view and an empty or error state view. onCreateView inflates the layout, and initViews
 * wires the views and ends with loadData. loadData's result goes to a CourseLoadCallback, which
 * fills the tags and the pager through the static accessors below. showLoading and showStateView
 * each leave exactly one of the loading view, the coordinator content and the state view visible.
 * A refresh either reloads the current page or, if no tags have been built yet, requests the
 * labels again.
 */
package com.selvanex.teldedex.app.home8.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selvanex.teldedex.app.home8.videosame.widget.EmptyStateView;
import com.selvanex.teldedex.app.school.SchoolApi;
import com.selvanex.teldedex.app.school.view.SchoolVideoListView;
import com.selvanex.teldedex.app.school.view.SchoolVideoListViewPager;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.xyui.CustomSwipeRefreshLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CourseFragment extends FragmentBase {

    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private SchoolVideoListViewPager viewPager;
    private CustomSwipeRefreshLayout refreshLayout;
    private EmptyStateView stateView;
    /**
     * Found in the layout like the other views; onRefresh uses its child count to tell whether
     * tags have been built.
     */
    private CourseTagAdapter tagAdapter;
    private View loadingView;

    /**
     * These static accessors let CourseLoadCallback, in the same package, reach the private views;
     * they return null until initViews has run.
     */
    public static SchoolVideoListViewPager getViewPager(CourseFragment fragment) {
        return fragment.viewPager;
    }

    public static void setLoading(CourseFragment fragment, boolean isShow) {
        fragment.showLoading(isShow);
    }

    public static CustomSwipeRefreshLayout getRefreshLayout(CourseFragment fragment) {
        return fragment.refreshLayout;
    }

    public static CourseTagAdapter getTagAdapter(CourseFragment fragment) {
        return fragment.tagAdapter;
    }

    public static EmptyStateView getStateView(CourseFragment fragment) {
        return fragment.stateView;
    }

    /**
     * Every view is looked up here, so this must run before anything touches the fields; the
     * loadData call at the end needs loadingView, coordinatorLayout and stateView already set.
     */
    private void initViews(View view) {
        viewPager = view.findViewById(ViewIds.viewPager);
        refreshLayout = view.findViewById(ViewIds.refreshView);
        tagAdapter = view.findViewById(ViewIds.flowLayoutId);
        stateView = view.findViewById(ViewIds.layoutStateView);
        loadingView = view.findViewById(ViewIds.layoutProgress);
        coordinatorLayout = view.findViewById(ViewIds.layoutCoor);
        appBarLayout = view.findViewById(ViewIds.appBar);
        // Page changes come from setCurrentItem calls in CourseLoadCallback, first to page 0 after
        // a load and then to the index of any chosen tag.
        viewPager.setCanScroll(false);
        // The pager observes the view lifecycle rather than the fragment's, so it follows this
        // view being created and destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Points the refresh layout at the page now shown, just as showVideoList does for
                // page 0 after a load.
                refreshLayout.setScrollUpChild(viewPager.getCurPageView());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A non-empty tag row means the labels were loaded, so only the current page is
                // refreshed; otherwise the label request is repeated, for example after a failed
                // first load.
                if (tagAdapter.getChildCount() > 0) {
                    viewPager.refreshCurrentPage();
                } else {
                    CourseFragment.this.loadData();
                }
            }
        });
        stateView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying from the empty or error state requests the labels again, and loadData
                // hides the state view first.
                CourseFragment.this.loadData();
            }
        });
        // Pull-to-refresh is only allowed while the app bar is fully expanded.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> refreshLayout.setEnabled(i >= 0));
        loadData();
    }

    private void loadData() {
        showLoading(true);
        // Labels are requested for the current language and country code; the result arrives at a
        // new CourseLoadCallback through onSuccess or onError.
        SchoolApi.getInstance().requestVideoLabels(new CourseLoadCallback(this), ClickGuard.getLanguage(), AppStateModel.getInstance().getCountryCode());
    }

    /**
     * Passing true shows only the loading view; passing false shows the content. The state view is
     * hidden in both cases.
     */
    private void showLoading(boolean isShow) {
        loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        coordinatorLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        stateView.setVisibility(View.GONE);
    }

    /**
     * Switches between the state view and the content, and always hides the loading view; passing
     * false leaves only the content visible.
     */
    public void showStateView(boolean isShow) {
        coordinatorLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        stateView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Only a SchoolVideoListView page is scrolled back to item 0; any other page view, or none at
     * all, is left as it is.
     */
    public void scrollToTop() {
        if (viewPager.getCurPageView() instanceof SchoolVideoListView) {
            SchoolVideoListView pageView = (SchoolVideoListView) viewPager.getCurPageView();
            pageView.smoothScrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without being attached to the container, because the fragment
        // manager adds the returned view itself.
        View view = layoutInflater.inflate(LayoutIds2.app_home8_fragment_course, viewGroup, false);
        initViews(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }
}
