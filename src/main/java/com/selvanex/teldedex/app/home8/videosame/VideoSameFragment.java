/*
 * Hosts two pages in a view pager, templates at index 0 and courses at index 1, under custom tabs,
 * with a message entry that shows an unread dot. Tab clicks, swipes and jumpTo requests all move
 * the pager. onPageSelected updates the tab highlight and reports the switch, and the
 * clickSelected and defaultSelected flags decide whether it counts as a click, a default selection
 * or a slide. A jump that arrives before the view exists is held in pendingJump and replayed at
 * the end of initViews. onCreate must run first, because initViews relies on communityApi.
 */
package com.selvanex.teldedex.app.home8.videosame;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.AppViewModel;
import com.selvanex.teldedex.app.home8.course.CourseFragment;
import com.selvanex.teldedex.app.home8.template.ui.TemplateFragment;
import com.selvanex.teldedex.app.home8.videosame.widget.VideoSameTabView;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.common.FragmentBase;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.ui.RtlViewPager;
import com.selvanex.teldedex.router.LoginRouter;
import com.selvanex.teldedex.router.community.ICommunityAPI;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VideoSameFragment extends FragmentBase {
    /**
     * Compared with VideoSameJump.getTabId to choose the pager page.
     */
    public static final int TAB_TEMPLATE = ViewIds.video_same_tab_template;
    public static final int TAB_COURSE = ViewIds.video_same_tab_course;
    /**
     * List order fixes the page index, 0 for templates and 1 for courses; jumpTo and
     * refreshCurrent rely on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VideoSamePagerAdapter pagerAdapter;

    private RelativeLayout topLayout;
    private RelativeLayout messageLayout;

    private AppViewModel viewModel;
    private ICommunityAPI communityApi;

    private View messageTipView;
    private RtlViewPager viewPager;
    private TextView templateTabTitle;
    private VideoSameTabView templateTab;
    private VideoSameTabView courseTab;

    /**
     * Both flags are consumed and reset by the next reportTabSwitch.
     */
    private boolean clickSelected; // tab 是否被点击
    private boolean defaultSelected;
    private VideoSameJump pendingJump;

    /**
     * Sets defaultSelected so the next report counts as a default selection. If the pager or its
     * adapter is not ready, the template tab is reported right away and the jump stays pending.
     */
    public void jumpTo(VideoSameJump jumpBean) {
        pendingJump = jumpBean;
        defaultSelected = true;
        if (jumpBean == null || viewPager == null || pagerAdapter == null || pagerAdapter.getCount() == 0) {
            // 任意条件不满足，按模版上报
            reportTabSwitch("模版");
            return;
        }
        if (TAB_TEMPLATE == jumpBean.getTabId()) {
            viewPager.setCurrentItem(0);
        } else if (TAB_COURSE == jumpBean.getTabId()) {
            viewPager.setCurrentItem(1);
        }
        // Only the template page receives a group. pendingJump is cleared only on this path, so a
        // jump carrying just a tab id is replayed on the next initViews.
        if (!TextUtils.isEmpty(jumpBean.getGroupCode()) && fragments != null && fragments.get(0) instanceof TemplateFragment) {
            ((TemplateFragment) fragments.get(0)).selectGroup(jumpBean.getGroupCode(), jumpBean.getTemplateId());
            pendingJump = null;
        }
    }

    private void initFragments() {
        fragments.clear();
        fragments.add(new TemplateFragment());
        fragments.add(new CourseFragment());
    }

    private void initViews(View view) {
        viewPager = view.findViewById(ViewIds.viewPager);
        templateTabTitle = view.findViewById(ViewIds.tvTemplate);
        topLayout = view.findViewById(ViewIds.mainLayoutId);
        messageLayout = view.findViewById(ViewIds.layoutMessage);
        messageTipView = view.findViewById(ViewIds.messageTip);
        templateTab = view.findViewById(ViewIds.tabTemplate);
        courseTab = view.findViewById(ViewIds.tabCourse);

        // The message screen requires login; users who are not logged in are sent to the
        // bind-account screen instead.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() == null) {
                    return;
                }
                if (!UserServiceProxy.isLogin()) {
                    LoginRouter.startSettingBindAccountActivity(getActivity());
                    return;
                }
                communityApi.launchMessageActivity(getActivity(), 0);
            }
        });
        // The message entry is shown only when community is enabled and the app is not in its
        // Indonesia state.
        if (AppStateModel.getInstance().getSnsConfig().isOpenCommunityEnabled() && !AppStateModel.getInstance().isIndonesia()) {
            messageLayout.setVisibility(View.VISIBLE);
        } else {
            messageLayout.setVisibility(View.GONE);
        }
        templateTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoSameFragment.this.clickSelected = true;
                viewPager.setCurrentItem(0, true);
            }
        });
        templateTab.setTitle(topLayout.getContext().getString(AppStringIds.app_home_template_title));
        courseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoSameFragment.this.clickSelected = true;
                viewPager.setCurrentItem(1, true);
            }
        });
        courseTab.setTitle(topLayout.getContext().getString(AppStringIds.app_home_school_course_nav_title));
        templateTab.setChoose(true);
        courseTab.setChoose(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                if (currentPosition == 0) {
                    templateTab.setChoose(true);
                    courseTab.setChoose(false);
                    reportTabSwitch("模版");
                } else if (currentPosition == 1) {
                    templateTab.setChoose(false);
                    reportTabSwitch("教程");
                    courseTab.setChoose(true);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter must be set before the pending jump is replayed, because jumpTo returns
        // early without an adapter or pages.
        showTabs();
        updateMessageTip();
        initPagerAdapter();
        jumpTo(pendingJump);
    }

    private void reportTabSwitch(String tab) {
        // Click takes priority over default, and default over slide. For example, tapping the
        // course tab reports "click", and a later swipe reports "slide".
        SchoolEventTracker.onTabSelected(tab, clickSelected ? "click" : defaultSelected ? "acquiescence" : "slide");
        clickSelected = false;
        defaultSelected = false;
    }

    /**
     * The adapter is created once and reattached to each new pager when the view is recreated.
     */
    private void initPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new VideoSamePagerAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
    }


    private void showTabs() {
        templateTab.setVisibility(View.VISIBLE);
        courseTab.setVisibility(View.VISIBLE);
        templateTabTitle.setVisibility(View.GONE);
    }

    private void updateMessageTip() {
        if (communityApi.getTotalUnreadMessageCount() > 0) {
            messageTipView.setVisibility(View.VISIBLE);
        } else {
            messageTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the activity's store, so other fragments of the same activity
        // share the same instance.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(AppViewModel.class);
        communityApi = ARouter.getInstance().navigation(ICommunityAPI.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.app_home8_fragment_video_same, container, false);
        // Pages are built only on the first view creation; on recreation the existing list is
        // reused with the kept adapter.
        if (pagerAdapter == null) {
            initFragments();
        }
        initViews(view);
        int height = DisplayUtils.getStatusBarHeight(view.getContext());
        // Top padding equal to the status bar height keeps the header below it.
        topLayout.setPadding(0, height, 0, 0);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Scrolls the visible page to the top; positions outside the page list are ignored.
     */
    public void refreshCurrent() {
        if (viewPager == null) {
            return;
        }
        int position = viewPager.getCurrentItem();
        if (position >= 0 && (fragments.size() - 1) >= position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof TemplateFragment) {
                ((TemplateFragment) fragment).scrollToTop();
                return;
            }
            if (fragment instanceof CourseFragment) {
                ((CourseFragment) fragment).scrollToTop();
                return;
            }
        }
    }
}
