/*
 * Hosts the template home screen: a banner carousel and a tag row in a collapsing app bar, above a
 * pager with one TemplateItemFragment per package, plus swipe-to-refresh and two kinds of empty
 * view. initView builds the views and a TemplateController, which loads banners and packages and
 * answers through the TemplateListView callbacks. Those callbacks fill bannerList and packageList,
 * and updateEmptyState acts only once both are set. currentIndex is the selected page shared by
 * tag taps, selectGroup, refresh and getCurrentPage, while groupCode and subGroupCode hold a
 * requested selection until packages exist.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.selvanex.teldedex.app.home8.course.CourseTagAdapter;
import com.selvanex.teldedex.app.home8.template.presenter.TemplateController;
import com.selvanex.teldedex.app.home8.template.adapter.TemplateFragmentAdapter;
import com.selvanex.teldedex.app.home8.template.contract.Callback;
import com.selvanex.teldedex.app.home8.template.contract.TemplateListView;
import com.selvanex.teldedex.app.home8.videosame.widget.EmptyStateView;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.ui.NoScrollViewPager;
import com.selvanex.teldedex.common.ui.banner.LoopViewPager;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.xyui.CustomSwipeRefreshLayout;
import com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.TagAdapter;
import unnamed.ViewIds;

public class TemplateFragment extends FragmentBase implements TemplateListView {
    private View rootView;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private FrameLayout bannerLayout;
    private LoopViewPager bannerViewPager;
    private LinearLayout bannerDotLayout;
    private CourseTagAdapter flowLayout;
    private NoScrollViewPager templateViewPager;
    private FrameLayout allEmptyContainer;
    private NestedScrollView fragmentEmptyContainer;
    private CustomSwipeRefreshLayout swipeRefreshLayout;
    private View loadingLayout;
    /**
     * Persists across reloads, so a successful package load reopens the same page; only the empty
     * view's retry resets it to 0.
     */
    private int currentIndex = 0;

    private TemplateController presenter;

    private TemplateFragmentAdapter pagerAdapter;
    /**
     * Null until the first package callback. After an empty result or an error it becomes an empty
     * list, and updateEmptyState treats null and empty differently.
     */
    private List<QETemplatePackage

            > packageList;
    /**
     * Null until a banner callback or error arrives; while this or packageList is null,
     * updateEmptyState does nothing.
     */
    private List<LoopViewPager.BannerItem> bannerList;
    /**
     * A requested group waiting to be opened. selectGroup clears it once applied, so later package
     * reloads do not jump back to it.
     */
    private String groupCode;
    private String subGroupCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds2.app_home8_fragmen_template_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        // The view and context are set on the presenter before loadData at the end of initView
        // starts the first requests.
        presenter = new TemplateController();
        presenter.attachView(this);
        presenter.setContext(getContext());
        swipeRefreshLayout = rootView.findViewById(ViewIds.template_swipe_refresh_layout);
        appBarLayout = rootView.findViewById(ViewIds.template_appbar_layout);
        coordinatorLayout = rootView.findViewById(ViewIds.template_coordinator_layout);
        loadingLayout = rootView.findViewById(ViewIds.template_loadding_layout);
        allEmptyContainer = rootView.findViewById(ViewIds.template_all_empty_continer);
        fragmentEmptyContainer = rootView.findViewById(ViewIds.template_fragment_empty_continer);

        bannerViewPager = rootView.findViewById(ViewIds.template_view_banner);
        bannerDotLayout = rootView.findViewById(ViewIds.template_layout_pager_dot);
        bannerLayout = rootView.findViewById(ViewIds.template_layout_banner);
        flowLayout = (CourseTagAdapter) (Object) rootView.findViewById(ViewIds.template_flowlayout);
        templateViewPager = rootView.findViewById(ViewIds.template_act_viewpager);
        // With swiping off, the page changes only through the tag row and selectGroup.
        templateViewPager.setCanScroll(false);

        // Banner height follows the screen width. For example, on a 1080 px screen where dp2px(30)
        // gives 90, (1080 - 90) / 3.45 = 286.9, cut to 286 px.
        int bannerHeight = (int) ((ScreenMetrics.getInstance().width - DimenUtils.dp2px(30)) / 3.45f);
        bannerLayout.getLayoutParams().height = bannerHeight;
        bannerViewPager.setPlaceHolderImg(EditorDrawableIds.app_bg_creation_banner_default);
        bannerViewPager.setCornerRadius(DimenUtils.dp2px(8));
        bannerViewPager.mBannerCode = 101;

        bindListeners();
        loadData();
    }

    private void bindListeners() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses. Pull-to-refresh is therefore allowed only at full expansion with the
                // current page at its top.
                boolean appBarExpanded = verticalOffset >= 0;
                boolean currentPageTopVisiable = isTopVisible(TemplateFragment.this);
                swipeRefreshLayout.setEnabled(appBarExpanded&&currentPageTopVisiable);
            }
        });
        ((TagAdapter) flowLayout).setChooseListener(new TagAdapter.OnTagChooseListener() {
            @Override
            public void onTagChosen(int position, XyFlowTagInfo info) {
                // Tags and pages are built from the same package list, so the tag position doubles
                // as the page index.
                if(info ==null ||position<0) return;

                currentIndex = position;
                templateViewPager.setCurrentItem(currentIndex);

                SchoolEventTracker.onTemplateTagClick(info.getTagTitle());

            }
        });

        // The static helper lets the package-level listener call the private refresh.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(TemplateFragment.this));
        bannerViewPager.setOnMyPageClickListener(new LoopViewPager.OnMyPageClickListener() {
            @Override
            public void onPageClick(int position, LoopViewPager.BannerItem item) {
                if (item != null) {
                    SchoolEventTracker.onBannerClick(item.title);
                }
                ClickLogger.logClick("3001");
            }
        });

        templateViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly shown page may be scrolled away from its top, so the refresh gesture
                // is rechecked for it.
                updateRefreshState(TemplateFragment.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        presenter.registerYoungerModeReceiver();
    }

    /**
     * Reloads banners through updateYoungerMode. With no packages loaded it reloads the whole
     * package list; otherwise it reloads page 1 of the current page fragment.
     */
    private void refresh() {
        if (swipeRefreshLayout == null) return;

        // With no presenter nothing can load, so the spinner is stopped at once.
        if (presenter == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        updateYoungerMode();
        if (null == packageList || packageList.size() == 0) {
            // No page exists to refresh yet, so the package callbacks take over from here.
            presenter.loadTemplatePackages(groupCode, subGroupCode);
            return;
        }

        // Bounds check against packageList; for example, with 3 packages currentIndex must be 0 to
        // 2.
        if (currentIndex >= 0 && packageList.size()-1 >= currentIndex) {
            TemplateItemFragment currentTemplateItemFragment = getCurrentPage();
            if(currentTemplateItemFragment == null) return;
            // The spinner stops only when the page fragment reports that its reload is complete.
            currentTemplateItemFragment.loadData(1, new Callback() {
                @Override
                public void onComplete() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Used for the initial load and for retry. It requests banners first, then the package list
     * for groupCode and subGroupCode, which may both be null.
     */
    private void loadData() {

        updateYoungerMode();

        presenter.loadTemplatePackages(groupCode, subGroupCode);
    }

    @Override
    public void onTemplateGroupListSuccess(DataCallback.DataSource source, List<QETemplatePackage

            > packages, List<TemplateItemFragment

            > fragmentList) {
        // Results that arrive before the views exist or after detach are dropped, because the tag
        // row, child fragment manager and context are all needed below.
        if (flowLayout == null || getContext() == null || !isAdded()) return;

        AppLog.log("TemplateFragment : onTemplateGroupListSucc qeTemplatePackages = " + (packages == null ? "null" : packages.size()));

        //删除加载动画
        hideLoadingView();

        if (packages != null && packages.size() != 0) {
            // A private copy, so later changes to the caller's list do not alter the empty-state
            // checks.
            packageList = new ArrayList<>();
            packageList.addAll(packages);
            updateEmptyState();
            swipeRefreshLayout.setRefreshing(false);
            // update tab
            TagAdapter tabAdapter = (TagAdapter) flowLayout;
            List<QETemplatePackage

                    > data = new ArrayList<>(packages);
            tabAdapter.setData(data);

            // update viewpager
            pagerAdapter = new TemplateFragmentAdapter(getChildFragmentManager(), fragmentList);
            templateViewPager.setAdapter(pagerAdapter);
            templateViewPager.setCurrentItem(currentIndex);
            // Applies any group requested through selectGroup before the packages arrived.
            selectGroup(groupCode, subGroupCode);
        } else {
            // An empty result still sets packageList, so updateEmptyState can run and pick an
            // empty view.
            packageList = new ArrayList<>();
            updateEmptyState();
        }
    }

    @Override
    public void onBannerListSuccess(List<LoopViewPager.BannerItem> list) {
        if (bannerLayout == null || swipeRefreshLayout == null) return;

        AppLog.log("TemplateFragment : onBannerListSucc list = " + (list == null ? "null" : list.size()));
        if (list != null && list.size() != 0) {
            //删除加载动画
            hideLoadingView();

            bannerList = new ArrayList<>();
            bannerList.addAll(list);
            bannerLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            bannerViewPager.init(list, true, true);
            // Indicator dots are built only when there is more than one banner.
            if (list.size() > 1) {
                bannerViewPager.initIndicator(EditorDrawableIds.appShapeSchoolBannerDotFocus, EditorDrawableIds.appShapeSchoolBannerDot, bannerDotLayout);
                bannerDotLayout.setVisibility(View.VISIBLE);
            }
            updateEmptyState();
        } else {
            // hide banner
            swipeRefreshLayout.setRefreshing(false);
            bannerLayout.setVisibility(View.GONE);
            // An empty list rather than null lets updateEmptyState proceed once packages are
            // known.
            bannerList = new ArrayList<>();
            updateEmptyState();
        }
    }

    /**
     * Returns false when there is no current page, which keeps swipe-to-refresh off until pages
     * exist.
     */
    private boolean isCurrentPageTopVisible() {
        TemplateItemFragment currentFragment = getCurrentPage();
        if(currentFragment == null){
            return false;
        }

        boolean currentPageTopVisiable = currentFragment.isAtTop();
        AppLog.log("TemplateFragment : isTopVisiable = " + currentPageTopVisiable);
        return currentPageTopVisiable;
    }

    @Override
    public void onBannerListUpdate(List<LoopViewPager.BannerItem> list) {
        // A null list is ignored here, while onBannerListSuccess treats null as no banners.
        if (bannerViewPager == null || bannerLayout == null || bannerDotLayout == null || swipeRefreshLayout == null || list == null)
            return;

        AppLog.log("TemplateFragment : onBannerListUpdate list = " + (list.size()));
        //删除加载动画
        hideLoadingView();

        bannerList = new ArrayList<>();
        bannerList.addAll(list);
        bannerLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        // update banner
        bannerViewPager.init(list, false, false);
        bannerDotLayout.setVisibility(View.GONE);
        updateEmptyState();
    }

    @Override
    public void onBannerListError(int code) {
        AppLog.log("TemplateFragment : onBannerListError code = " + (code));
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Counts a failed banner request as zero banners, so the empty-state check is not left
        // waiting.
        bannerList = new ArrayList<>();
        updateEmptyState();
    }

    @Override
    public void onTemplateGroupListError(int code, String msg) {
        if (flowLayout == null || getContext() == null || !isAdded()) return;

        AppLog.log("TemplateFragment : onTemplateGroupListError code = " + (code) + " , message = " + msg);
        //删除加载动画
        hideLoadingView();

        // A failed package load counts as zero packages and leads to one of the empty views.
        packageList = new ArrayList<>();
        swipeRefreshLayout.setRefreshing(false);
        updateEmptyState();
    }

    /**
     * If any packages exist, the content is shown with or without banners. With no packages,
     * banners present give the in-pager empty view, and no banners give the full-screen empty
     * view.
     */
    private void updateEmptyState() {

        if (allEmptyContainer == null || fragmentEmptyContainer == null || bannerList == null || packageList == null)
            return;

        if (bannerList.size() > 0 && packageList.size() > 0) {
            updateContentVisibility(true, false);
            return;
        }

        // templates without banners still show the content
        if (bannerList.size() == 0 && packageList.size() > 0) {
            updateContentVisibility(true, false);
            return;
        }

        // packageList is always empty at this point, so the expression reduces to
        // bannerList.size() == 0. For example, 2 banners and 0 packages give false, while 0 and 0
        // give true.
        final boolean isAllEmpty = bannerList.size() == 0 && packageList.size() == 0 || bannerList.size() == 0 ? packageList.size() > 0 ? false : true : bannerList.size() > 0 ? packageList.size() > 0 ? false : false : false;

        updateContentVisibility(false, isAllEmpty);

        AppLog.logDebug("TemplateFragment : resetEmptyState isAllEmpty = " + isAllEmpty);

        // Old empty views are removed before adding, so repeated calls do not stack them.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isAllEmpty) {
            allEmptyContainer.removeAllViews();
            allEmptyContainer.addView(createEmptyView(isAllEmpty), params);
        } else {
            fragmentEmptyContainer.removeAllViews();
            fragmentEmptyContainer.addView(createEmptyView(isAllEmpty), params);
        }
    }

    private EmptyStateView createEmptyView(boolean isAllEmpty) {
        EmptyStateView emptyView = new EmptyStateView(getContext());
        // The full-screen and in-pager cases use different tip strings.
        emptyView.setTip(getContext().getResources().getString(isAllEmpty ? AppStringIds.appHomeTemplateAllEmptyText : AppStringIds.appHomeTemplateEmptyText));
        emptyView.setImageRes(EditorDrawableIds.app_home8_net_error);
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry returns to the first page and repeats the full initial load.
                currentIndex = 0;
                loadData();
            }
        });
        return emptyView;
    }

    /**
     * Three states. Content shows the app bar and pager. Full empty hides the whole coordinator in
     * favour of allEmptyContainer. Partial empty keeps the app bar with banners and tags but swaps
     * the pager for fragmentEmptyContainer.
     */
    private void updateContentVisibility(boolean hasData, boolean isAllEmpty) {
        if(coordinatorLayout == null|| templateViewPager == null
                || appBarLayout == null|| allEmptyContainer == null
                || fragmentEmptyContainer == null){
            return;
        }

        if (hasData) {
            coordinatorLayout.setVisibility(View.VISIBLE);
            templateViewPager.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
            allEmptyContainer.setVisibility(View.GONE);
            fragmentEmptyContainer.setVisibility(View.GONE);
        } else {
            if (isAllEmpty) {
                coordinatorLayout.setVisibility(View.GONE);
                allEmptyContainer.setVisibility(View.VISIBLE);
            } else  {
                coordinatorLayout.setVisibility(View.VISIBLE);
                allEmptyContainer.setVisibility(View.GONE);
                fragmentEmptyContainer.setVisibility(View.VISIBLE);
                templateViewPager.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the requested codes. Once tags and packages are loaded, it opens every package whose
     * group code matches: it selects that tag and page, passes subGroupCode to the page, and
     * scrolls and clicks at currentIndex. Called before the data arrives, it only stores the codes
     * for onTemplateGroupListSuccess.
     */
    public void selectGroup(String groupCode, String subGroupCode) {
        this.groupCode = groupCode;
        this.subGroupCode = subGroupCode;
        // The tag row may hold no more entries than packageList, so each selected tag index maps
        // to a package.
        if (!TextUtils.isEmpty(groupCode) && templateViewPager != null
                && packageList != null && flowLayout != null
                && flowLayout.getData() != null && flowLayout.getData().size() <= packageList.size()) {
            for (int index = 0; index < packageList.size(); index++) {
                QETemplatePackage

                        parent = packageList.get(index);
                // A null package ends the whole search, not just this entry.
                if(parent == null) return;

                if (groupCode.equals(parent.getGroupCode())) {
                    currentIndex = index;

                    flowLayout.selectTag(currentIndex);
                    templateViewPager.setCurrentItem(currentIndex);
                    // getGroupAt already returns TemplateItemFragment, so the instanceof test only
                    // rules out a null page.
                    if (pagerAdapter != null && pagerAdapter.getGroupAt(currentIndex) instanceof TemplateItemFragment

                            ) {
                            pagerAdapter.getGroupAt(currentIndex).setTemplateId(subGroupCode);
                            pagerAdapter.getGroupAt(currentIndex).scrollToItem(currentIndex);
                            pagerAdapter.getGroupAt(currentIndex).itemClick(currentIndex);
                    }
                    // Clears the pending request; the loop keeps comparing against the parameter,
                    // not this field.
                    this.groupCode = null;
                }
            }
        }
    }

    private void updateRefreshEnabled() {
        if (swipeRefreshLayout == null) {
            return;
        }
        boolean currentPageTopVisiable = isCurrentPageTopVisible();
        swipeRefreshLayout.setEnabled(currentPageTopVisiable);
    }

    public void scrollToTop() {
        TemplateItemFragment currentTemplateItemFragment = getCurrentPage();
        if(currentTemplateItemFragment == null) return;

        // Does nothing until a current page exists.
        currentTemplateItemFragment.scrollToTop(true);
    }

    public void updateYoungerMode(){
        // Finds the younger-mode flag through the IAppService looked up with ARouter, or uses
        // false when none is found. It then has the presenter reload banners for that mode, so
        // presenter must already exist.
        IAppService service = ARouter.getInstance().navigation(IAppService.class);
        boolean isYoungmode = service != null ? service.isYoungerMode() : false;

        presenter.refreshBanners(isYoungmode);
    }

    private void hideLoadingView() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public TemplateItemFragment getCurrentPage() {
        // For example, with 3 pages, indices 0 to 2 return a page and 3 returns null; a missing
        // adapter also returns null.
        if(pagerAdapter == null || currentIndex <0|| pagerAdapter.getCount()-1 < currentIndex){
            return null;
        }

        return pagerAdapter.getGroupAt(currentIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in initView.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * These static accessors let other classes in this package, such as RefreshListener, reach
     * private members.
     */
    public static void updateRefreshState(TemplateFragment fragment) {
        fragment.updateRefreshEnabled();
    }
    public static void refreshFromSwipe(TemplateFragment fragment) {
        fragment.refresh();
    }
    public static void loadDataFromRetry(TemplateFragment fragment) {
        fragment.loadData();
    }
    public static SwipeRefreshLayout getSwipeRefreshLayout(TemplateFragment fragment) {
        return fragment.swipeRefreshLayout;
    }
    /**
     * Also returns the stored value, so the call can be used inside an expression.
     */
    public static int setCurrentIndex(TemplateFragment fragment, int value) {
        fragment.currentIndex = value;
        return fragment.currentIndex;
    }

    public static int getCurrentIndex(TemplateFragment fragment) {
        return fragment.currentIndex;
    }

    public static NoScrollViewPager getTemplateViewPager(TemplateFragment fragment) {
        return fragment.templateViewPager;
    }

    public static boolean isTopVisible(TemplateFragment fragment) {
        return fragment.isCurrentPageTopVisible();
    }
}
