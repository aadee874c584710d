/*
 * Hosts a two-page pager of online and downloaded music lists with a close button and a favourite
 * filter toggle, and hides itself once a track is chosen. The MusicController made in onCreateView
 * is paused on page changes, on pause and on action events, stopped in onDestroy and released in
 * onDetach. The pages talk to it through EventBus: it posts MusicControlEvent 1 or 2 when the
 * filter toggles and 0 to reset it, AudioEvent decides whether the filter may show on page 1, and
 * MusicSelectEvent passes the chosen item to the listener. The hidden flag blocks selection
 * handling while the panel is not in front.
 */
package com.selvanex.teldedex.explorer.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.music.adapter.MusicTabPagerAdapter;
import com.selvanex.teldedex.explorer.music.category.MusicDownloadProvider;
import com.selvanex.teldedex.explorer.music.event.AudioEvent;
import com.selvanex.teldedex.explorer.music.event.MusicActionEvent;
import com.selvanex.teldedex.explorer.music.event.MusicControlEvent;
import com.selvanex.teldedex.explorer.music.event.MusicSelectEvent;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.explorer.music.item.MusicItemInfo;
import com.selvanex.teldedex.explorer.music.tab.MusicListProvider;
import com.selvanex.teldedex.explorer.ui.TopTabLayout;
import com.selvanex.teldedex.router.explorer.MusicDataItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.AnimUtils;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MusicTabFragment extends Fragment implements View.OnClickListener {

    private static final String MUSIC_ONLINE = "on_line";
    private static final String MUSIC_DOWNLOADED = "downloaded";

    private static final String ARG_CATEGORY_ID = "extra_category_id";

    private TopTabLayout tabLayout;
    private ImageView closeButton;
    private View rootView;
    private MusicController playerManager;
    /**
     * Set by onHiddenChanged, onPause and dismissPage and cleared in onResume; select events are
     * dropped while it is true.
     */
    private boolean hidden = false;
    private MusicSelectListener selectListener;
    private XYViewPager mViewPager;
    private ImageView favoriteButton;
    private MusicTabPagerAdapter pagerAdapter;
    private MusicDataItem selectedItem;
    /**
     * Last AudioEvent result, kept so onPageSelected can show the filter later even if the event
     * came while another page was open.
     */
    private boolean showFavorite;

    public void setSelectListener(MusicSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Static accessors that the anonymous page listener uses to reach private state.
     */
    public static boolean isFavoriteShown(MusicTabFragment fragment) {
        return fragment.showFavorite;
    }

    public static ImageView getFavoriteButton(MusicTabFragment fragment) {
        return fragment.favoriteButton;
    }

    public static MusicController getPlayerManager(MusicTabFragment fragment) {
        return fragment.playerManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds2.fragment_music_tab_list, container, false);
        // A new controller is made on each view creation; its stop and release calls happen in
        // onDestroy and onDetach.
        playerManager = new MusicController(getActivity());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
        setupViewPager();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            playerManager.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (playerManager != null) {
            playerManager.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is passed on to the pager adapter and the controller so the pages and playback
        // follow the panel's visibility.
        this.hidden = hidden;
        if (pagerAdapter != null) {
            pagerAdapter.onHiddenChanged(hidden);
        }
        if (playerManager != null) {
            playerManager.setHidden(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.pause();
        }
        // Pausing counts as hidden, so selection events are ignored until onResume.
        hidden = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        hidden = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicActionEvent event) {
        // Action 1 clears the filter button and pauses playback.
        if (event.getAction() == 1) {
            if (favoriteButton != null) {
                if (favoriteButton.isSelected()) {
                    favoriteButton.setSelected(false);
                }
            }

            if (playerManager != null) {
                playerManager.pause();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicSelectEvent event) {
        // A hidden panel ignores selections so it neither calls the listener nor hides itself
        // again.
        if (hidden) {
            return;
        }
        if (favoriteButton != null && favoriteButton.isSelected()) {
            favoriteButton.setSelected(false);
        }
        selectedItem = event.getItem();
        if (selectListener != null && selectedItem != null) {
            selectListener.onMusicSelected(selectedItem);
        }
        if (playerManager != null) {
            playerManager.setHidden(true);
        }
        dismissPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
        // The button is only changed at once when page 1 is showing; otherwise showFavorite is
        // applied on the next switch to page 1.
        int curPagePos = mViewPager.getCurrentItem();
        showFavorite = event.getType() == 1;
        if (curPagePos == 1) {
            favoriteButton.setVisibility(
                    event.getType() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void initUI() {
        tabLayout = rootView.findViewById(ViewIds.tab_layout);
        mViewPager = rootView.findViewById(ViewIds.music_list_view_pager);
        closeButton = rootView.findViewById(ViewIds.img_close);
        favoriteButton = rootView.findViewById(ViewIds.music_filter_favorite);

        ViewGroup rootLayout = rootView.findViewById(ViewIds.music_main_view);
        // Returning true consumes every touch on the root layout, so touches are not passed on to
        // views behind the panel.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        closeButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
    }

    private void setupViewPager() {
        // A limit of 2 keeps both pages alive while switching.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new MusicTabPagerAdapter(this, buildTabItems());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.validateDatasetObserver();
        final MusicTabFragment fragment = this;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Leaving page 1 or lacking favourites deselects and hides the filter; each switch
                // also pauses playback, posts a reset event 0 and records the tab name.
                if (position == 1 && isFavoriteShown(fragment)) {
                    getFavoriteButton(fragment).setVisibility(View.VISIBLE);
                } else {
                    getFavoriteButton(fragment).setSelected(false);
                    getFavoriteButton(fragment).setVisibility(View.GONE);
                }
                if (getPlayerManager(fragment) != null) {
                    getPlayerManager(fragment).pause();
                }
                EventBus.getDefault().post(new MusicControlEvent(0));
                MusicLauncher.trackTabSelected(fragment.getContext(), position == 0 ? MUSIC_ONLINE : MUSIC_DOWNLOADED);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(mViewPager);
        // The switch has two fixed tabs, so a single page shows none.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the tab items shown in the pager.
     */
    public List<MusicItemInfo> buildTabItems() {
        String category = "";
        // Without arguments the category stays empty; with arguments but no key, getString returns
        // null.
        if (getArguments() != null) {
            category = getArguments().getString(ARG_CATEGORY_ID);
        }
        List<MusicItemInfo> pageTabItems = new ArrayList<>();
        MusicListProvider onLineMusicTab =
                MusicListProvider.newInstance(2, category);
        // Order matters: index 0 is online and index 1 is downloaded, which the page checks and
        // tracking labels rely on.
        MusicDownloadProvider downloadMusicTab = MusicDownloadProvider.newInstance(2);
        MusicItemInfo tabItem = new MusicItemInfo(getContext(),
                AppStringIds.strOnline, onLineMusicTab);

        pageTabItems.add(tabItem);
        pageTabItems.add(new MusicItemInfo(getContext(),
                AppStringIds.strTemplateStateDownloaded2,
                downloadMusicTab));
        return pageTabItems;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            onBackClick();
        } else if (v == favoriteButton) {
            AnimUtils.animateClick(favoriteButton);
            // The toggled state decides the event: 1 when now selected, 2 when cleared.
            favoriteButton.setSelected(!favoriteButton.isSelected());
            EventBus.getDefault().post(new MusicControlEvent(
                    favoriteButton.isSelected() ? 1 : 2));

        }
    }

    private void onBackClick() {
        // Back first clears an active filter and posts reset 0; only a second press dismisses.
        if (favoriteButton != null && favoriteButton.isSelected()) {
            favoriteButton.setSelected(false);
            EventBus.getDefault().post(new MusicControlEvent(0));
        } else {
            dismissPage();
        }
    }

    private void dismissPage() {
        // If the chosen item's file is missing, the listener is told the state is false before
        // onDismiss.
        if (selectedItem != null && !FileUtils.isFileExisted(selectedItem.filePath)) {
            if (selectListener != null) {
                selectListener.onStateChanged(false);
            }
        }
        if (selectListener != null) {
            selectListener.onDismiss();
        }
        // Without a fragment manager the listener is still notified, but the panel is not hidden
        // and hidden is not set.
        if (getFragmentManager() == null) {
            return;
        }
        hidden = true;
        // Hidden rather than removed so the fragment and its pages stay alive;
        // commitAllowingStateLoss lets this run after state has been saved.
        getFragmentManager().beginTransaction().setCustomAnimations(AnimRes.anim_tool_show_2_hide, AnimRes.anim_tool_show_2_hide2).hide(this).commitAllowingStateLoss();
    }
}
