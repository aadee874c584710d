/*
 * Hosts a two-tab music picker: an online catalogue list and the device's own music, plus a search
 * overlay, an extract-music entry row and one shared MusicController for previews. Its views are
 * looked up in onCreateView, and the pager is built later in onViewCreated. EventBus events drive
 * selection, pausing, tab jumps and search opening, and the fragment stays registered until
 * onDetach. A selection is reported to selectListener, and then the fragment hides itself through
 * a fragment transaction. The hidden flag follows the hide transactions and pause/resume, and
 * selection events are ignored while it is set.
 */
package com.selvanex.teldedex.explorer.music;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.navigation.ExplorerNavigator;
import com.selvanex.teldedex.explorer.music.adapter.MusicSectionPagerAdapter;
import com.selvanex.teldedex.explorer.music.audio.LocalMusicFragment;
import com.selvanex.teldedex.explorer.music.event.AudioEvent;
import com.selvanex.teldedex.explorer.music.event.MusicSelectEvent;
import com.selvanex.teldedex.explorer.music.event.MusicControlEvent;
import com.selvanex.teldedex.explorer.music.event.MusicActionEvent;
import com.selvanex.teldedex.explorer.music.event.MusicActionEvent2;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.explorer.music.helper.MusicSourceLabels;
import com.selvanex.teldedex.explorer.music.item.MusicSection;
import com.selvanex.teldedex.explorer.music.search.MusicSearchFragment;
import com.selvanex.teldedex.explorer.music.tab.MusicListFragment;
import com.selvanex.teldedex.explorer.music.search.SearchInputUtil;
import com.selvanex.teldedex.explorer.music.search.keyword.SearchCloseEvent;
import com.selvanex.teldedex.explorer.music.search.keyword.SearchKeyword;
import com.selvanex.teldedex.explorer.music.search.keyword.SearchOpenEvent;
import com.selvanex.teldedex.explorer.ui.TopTabLayout;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.router.explorer.MusicDataItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Acts as the click listener for the back and search icons only; the import row and title bar get
 * their own anonymous listeners in initUI.
 */
public class MusicExplorerFragment extends FragmentBase implements View.OnClickListener {

    private View rootView;

    private TopTabLayout tabLayout;
    /**
     * Swiping is turned off while search mode is on, through setCanScroll in setSearchMode.
     */
    private XYViewPager mViewPager;
    private ImageView backButton;
    private ImageView searchButton;
    private View searchOverlay;
    private EditText searchEditText;

    private RelativeLayout importLayout;

    /**
     * 是否在搜索状态
     */
    private boolean searching = false;
    /**
     * Built in the constructor, before any view exists, and attached to searchEditText in initUI.
     */
    private TextWatcher textWatcher;

    /**
     * parseArguments overwrites this whenever arguments exist, with null if the key is absent; it
     * is only passed on to MusicLauncher.onPageEnter.
     */
    private String fromSource = "";
    /**
     * Handed to the online tab's MusicListFragment when the tabs are built.
     */
    private String categoryId;
    private boolean hideExtract;

    private MusicSectionPagerAdapter pagerAdapter;

    /**
     * Replaced by a new instance on each search tap; closeSearchFragment only acts on it while it
     * is added.
     */
    private MusicSearchFragment searchFragment;

    private MusicSelectListener selectListener;
    /**
     * Created in onCreateView and stopped in onDestroy, then released in onDetach; every other use
     * checks it for null first.
     */
    private MusicController musicController;

    public static MusicController getMusicController(MusicExplorerFragment fragment) {
        return fragment.musicController;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioEvent event) {
        // Only type 1 counts as playing; any other type clears the flag.
        playing = event.getType() == 1;
    }

    private boolean playing;

    public void setSelectListener(MusicSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 选中的音乐
     */
    private MusicDataItem selectedItem;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicSelectEvent event) {
        // A non-forced selection arriving while the page is hidden or paused is dropped, so an
        // off-screen picker cannot dismiss itself.
        if (!event.isForced() && hidden)
            return;
        selectedItem = event.getItem();
        // A null item skips the listener, but the controller is still hidden and the page still
        // closes.
        if (selectListener != null && selectedItem != null) {
            selectListener.onMusicSelected(selectedItem);
        }
        if (null != musicController) {
            musicController.setHidden(true);
        }
        openPlayerPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicActionEvent event) {
        // Only action 1 pauses; other actions are ignored here.
        if (event.getAction() == 1 && musicController != null) {
            musicController.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicActionEvent2 event) {
        if (event == null || mViewPager == null) {
            return;
        }
        // Search is left first, so that the tab switch below lands on a pager that can scroll
        // again.
        setSearchMode(false);
        int idx = 0;
        // Tab indices follow createTabs: tabType 2 selects index 1, the local library, and every
        // other tabType selects index 0, the online list.
        if (event.tabType == 2) {
            idx = 1;
        }
        mViewPager.setCurrentItem(idx);
        ExplorerNavigator.openTarget(getActivity(),
                event.target);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOpenEvent event) {
        // Preview playback is paused before the keyboard is raised and the overlay is shown.
        if (musicController != null) {
            musicController.pause();
        }
        focusSearchInput();
        setSearchMode(true);
    }

    /**
     * Set by openPlayerPage, onHiddenChanged and onPause, and recomputed from isHidden() in
     * onResume.
     */
    private boolean hidden = false;

    public MusicExplorerFragment() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keywords are posted only in search mode, so text changes made while leaving
                // search are not sent.
                if (isSearchActive(MusicExplorerFragment.this))
                    EventBus.getDefault().post(new SearchKeyword(s.toString()));
            }
        };
    }

    /**
     * Must run before initUI, which reads hideExtract and fromSource, and before setupViewPager,
     * which reads categoryId; onCreateView and onViewCreated keep that order.
     */
    private void parseArguments() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("extra_category_id");
            fromSource = getArguments().getString("extra_from");
            hideExtract = getArguments().getBoolean("extra_hide_extract");
        }
    }

    public static boolean isSearchActive(MusicExplorerFragment fragment) {
        return fragment.searching;
    }

    private void setupViewPager() {
        // With two tabs, a limit of 2 keeps both pages alive while the user switches between them.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new MusicSectionPagerAdapter(this, createTabs());
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.validateDatasetObserver();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any tab change pauses the current preview and broadcasts MusicControlEvent(0) so
                // the tab contents can react.
                if (getMusicController(MusicExplorerFragment.this) != null) {
                    getMusicController(MusicExplorerFragment.this).pause();
                }
                EventBus.getDefault().post(new MusicControlEvent(0));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * List order fixes the tab indices that MusicActionEvent2 relies on: 0 is online and 1 is the
     * local library.
     */
    private List<MusicSection> createTabs() {
        List<MusicSection> tabs = new ArrayList<>();
        // The catalogue's categories (the requested one first shown), then the user's own music.
        tabs.add(new MusicSection(getContext(), AppStringIds.strOnline, MusicListFragment.newInstance(1, categoryId)));
        tabs.add(new MusicSection(getContext(), AppStringIds.strve_music_my_music_library, LocalMusicFragment.newInstance()));
        return tabs;
    }

    private boolean closeSearchFragment() {
        // Returns true only when a search fragment is attached and has been asked to close, which
        // lets onBackPressed consume the press.
        if (getFragmentManager() != null && searchFragment != null && searchFragment.isAdded()) {
            searchFragment.closeSearch();
            return true;
        }
        return false;
    }

    private void refreshCurrentList() {
        // Does nothing until setupViewPager has run or when the current index lies outside the
        // adapter's range.
        if (mViewPager == null || pagerAdapter == null) {
            return;
        }
        int index = mViewPager.getCurrentItem();
        if (index < 0 || index >= pagerAdapter.getCount()) {
            return;
        }

        Fragment fragment = pagerAdapter.getItem(0);
        if (fragment instanceof BaseMusicFragment) {
            BaseMusicFragment musicFragment = (BaseMusicFragment) fragment;
            musicFragment.refreshCurrentFragment();
        }
    }

    /**
     * 回调选中结果并隐藏当前页面
     */
    private void openPlayerPage() {
        // MusicDataItem 存在，但是音频文件是不存在的，不应该返回选中音频
        if (selectedItem != null && !FileUtils.isFileExisted(selectedItem.filePath)) {
            // A selected item whose file is gone is reported as state false, yet the listener is
            // still dismissed below.
            if (selectListener != null) {
                selectListener.onStateChanged(false);
            }
        }

        if (selectListener != null) {
            selectListener.onDismiss();
        }
        // A listener that removed the page on dismiss leaves nothing to hide.
        if (getFragmentManager() == null || isRemoving())
            return;
        // Set before the transaction so that selection events posted meanwhile are already
        // ignored; commitAllowingStateLoss avoids an exception if the activity state was already
        // saved.
        hidden = true;
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
                .hide(this)
                .commitAllowingStateLoss();
    }

    /**
     * Needs rootView to be inflated, so it is only called from onCreateView after inflation.
     */
    private void initUI() {
        tabLayout = rootView.findViewById(ViewIds.musicTablayoutId);
        mViewPager = rootView.findViewById(ViewIds.musicViewpagerId);
        backButton = rootView.findViewById(ViewIds.musicBackIconId);
        searchButton = rootView.findViewById(ViewIds.musicSearchIconId);
        searchOverlay = rootView.findViewById(ViewIds.searchContainer);
        searchEditText = rootView.findViewById(ViewIds.musicSearchEdtId);

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(textWatcher);

        importLayout = rootView.findViewById(ViewIds.layoutExtractMusic);
        // The visibility of the two badges on the import row depends on the VIP status cache for
        // the AUDIO_EXTRA product.
        importLayout.findViewById(ViewIds.ivFreeOfTimeLimitId).setVisibility(VipFuncStatusCache.isTypeThree(IapProductType.AUDIO_EXTRA.getId()) ? View.VISIBLE : View.GONE);
        ImageView ivVipFunc = importLayout.findViewById(ViewIds.ivVipFuncId);
        ivVipFunc.setVisibility(VipFuncStatusCache.isFreeOrUnlisted(IapProductType.AUDIO_EXTRA.getId()) ? View.VISIBLE : View.GONE);

        ivVipFunc.setImageDrawable(IapManager3.getInstance().getPaymentDrawable());
        importLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExplorerNavigator.openExtractMusic(getActivity(),
                        1, MusicSourceLabels.getStatusText(3, false));
            }
        });
        // Callers can remove the extract entry through the extra_hide_extract argument.
        importLayout.setVisibility(hideExtract ? View.GONE : View.VISIBLE);

        ViewGroup titleLayout = rootView.findViewById(ViewIds.musicTitleLayoutId);
        // Returning true consumes every touch on the title bar, so touches do not fall through to
        // views below it.
        titleLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // 进入音乐界面的入口
        MusicLauncher.onPageEnter(getContext(), fromSource);

    }

    /**
     * 是否在搜索状态
     */
    public boolean isSearching() {
        return searching;
    }

    public void focusSearchInput() {
        searchEditText.requestFocus();
        SearchInputUtil.showKeyboard(searchEditText);
    }

    public void hideSearchInput() {
        searchEditText.clearFocus();
        SearchInputUtil.hideKeyboard(getActivity());

    }


    public boolean isSearchKeyboardShown() {
        return SearchInputUtil.isKeyboardShown(searchEditText);
    }


    public boolean isShowing() {
        // Reports the inverse of the hidden flag, so a paused page also counts as not showing.
        return hidden ? false : true;
    }

    public void setSearchMode(boolean searchMode) {
        if (searchMode) {
            searching = true;
            tabLayout.setVisibility(View.GONE);
            searchOverlay.setVisibility(View.VISIBLE);
            // The edit text is made focusable again each time because this branch is the one that
            // wants keyboard input.
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
        } else {
            // The flag is cleared before the text is emptied below, so the watcher does not post
            // an empty keyword.
            searching = false;
            // 关闭搜索
            EventBus.getDefault().post(new SearchCloseEvent());

            if (musicController != null) {
                // Leaving search stops playback outright rather than pausing it.
                musicController.stop();
            }

            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            searchOverlay.setVisibility(View.GONE);
            searchEditText.clearFocus();
            searchEditText.setText("");
        }
        if (mViewPager != null) {
            // Runs on both branches: the pager is locked while searching and unlocked otherwise.
            mViewPager.setCanScroll(!searchMode);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Every back press is consumed: it either closes an open search fragment or dismisses the
        // whole page.
        if (closeSearchFragment()) {
            return true;
        } else {
            openPlayerPage();
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // The back icon first leaves search mode and only dismisses the page when search is
            // not active.
            if (searching) {
                hideSearchInput();
                setSearchMode(false);
            } else {
                openPlayerPage();
            }
        } else if (v == searchButton) {
            if (getFragmentManager() == null)
                return;
            MusicLauncher.onSearchClicked(VideoMasterBaseApplication.getBaseApplication(), "网络");
            refreshCurrentList();
            // Each tap adds a fresh MusicSearchFragment into the layoutFragment container with the
            // same animations used for hiding.
            searchFragment = new MusicSearchFragment();
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
                    .add(ViewIds.layoutFragment, searchFragment)
                    .commitAllowingStateLoss();
            searchFragment.setUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds2.musicExplorerFragment, container, false);
        musicController = new MusicController(getActivity());
        // The guard prevents double registration, which EventBus rejects, if the view is created
        // again before onDetach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read before initUI so that the import row and the entry log see their
        // values.
        parseArguments();
        initUI();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager is wired here instead of in initUI; it needs categoryId from parseArguments
        // and the views found there.
        setupViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback stops when the fragment is destroyed, while release and unregistering wait
        // until onDetach.
        if (musicController != null) {
            musicController.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (musicController != null) {
            musicController.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter != null) {
            // The adapter is told first so the tab pages can react before the flag and the
            // controller are updated.
            pagerAdapter.onHiddenChanged(hidden);
        }
        this.hidden = hidden;
        if (null != musicController) {
            musicController.setHidden(hidden);
        }
        if (!hidden) {
            // Becoming visible again always resets to the non-search state with an empty query.
            setSearchMode(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != musicController) {
            musicController.pause();
        }
        // A paused page counts as hidden, so non-forced selection events are dropped until
        // onResume.
        this.hidden = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != musicController) {
            musicController.resume();
        }
        // A page hidden by a transaction stays hidden when its activity resumes.
        this.hidden = isHidden();
    }


}
