/*
 * Shows music categories as swipeable pages under a title strip, for audio or audio-effect content
 * chosen by the fragment arguments. On load, the presenter reports cached categories through
 * showCachedCategories, which draws them and asks for a network refresh once the cache has
 * expired; the remote result comes back through showRemoteCategories. That method fills the pager
 * adapter, opens the tab whose index matches the requested category id, and builds the title strip
 * and indicator. Swiping is turned off while the first page is shown. EventBus update events clear
 * the data-loaded flag on the matching child fragment.
 */
package com.selvanex.teldedex.explorer.music.tab;

import io.reactivex.disposables.Disposable;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.explorer.music.presenter.MusicCategoryView;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.explorer.music.BaseMusicFragment;
import com.selvanex.teldedex.explorer.music.adapter.MusicItemPagerAdapter;
import com.selvanex.teldedex.explorer.music.presenter.CategoryView;
import com.selvanex.teldedex.explorer.music.presenter.OnlineCategoryPresenter;
import com.selvanex.teldedex.explorer.music.category.CategoryMusicFragment;
import com.selvanex.teldedex.explorer.music.event.MusicUpdateEvent;
import com.selvanex.teldedex.explorer.music.item.CategoryInfo;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.ViewPagerHelper;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.LinePagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.SimplePagerTitleView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListFragment extends BaseMusicFragment implements CategoryView {
    private MagicIndicator magicIndicator;
    private View emptyView;
    private TextView retryText;

    private String categoryPath = "template/audio";
    private OnlineCategoryPresenter presenter;
    private int mediaType = 1; // 1 for audio, 2 for audio_effect
    private ActionHandler actionHandler;
    private String categoryId = "";

    /**
     * The two keys written here are the ones readArguments reads back, so they must stay in step.
     */
    public static MusicListFragment newInstance(int mediaType, String categoryId) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_int_type", mediaType);
        bundle.putString("extra_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Presenter subscriptions are added to the fragment's shared composite so they are held
     * alongside the fragment's other subscriptions.
     */
    @Override
    public void bindDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Takes the category from the adapter rather than the list captured by the title view; nothing
     * happens for a position the adapter has no item for.
     */
    private void openItem(int position) {
        CategoryInfo categoryInfo = pagerAdapter.getMusicItem(position);

        if (categoryInfo == null) {
            return;
        }

        getActionHandler().handle(getContext(), categoryInfo);
    }

    /**
     * Created on first use and then reused for every click.
     */
    private ActionHandler getActionHandler() {
        if (actionHandler == null) {
            actionHandler = new ActionHandler();
        }
        return actionHandler;
    }

    /**
     * With no arguments the defaults stay: type 1, the audio path and an empty category id. Any
     * type other than 2 keeps the audio path, and a missing id becomes an empty string, so the id
     * is never null.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        mediaType = getArguments().getInt("extra_int_type");
        if (mediaType == 2) {
            categoryPath = "template/audio_effect";
        }
        categoryId = getArguments().getString("extra_category_id", "");
    }

    /**
     * cleanCache is true from the retry button and false when the cache has merely expired. With
     * no network, nothing is requested; only when no categories are shown is setLazyLoaded(false)
     * called.
     */
    private void refreshList(boolean cleanCache) {
        if (!NetworkUtils.isNetworkAvailable(getActivity(), true)) {
            if (pagerAdapter == null || pagerAdapter.isEmpty()) {
                setLazyLoaded(false);
            }
            return;
        }
        presenter.loadRemoteCategories(cleanCache, mediaType);
    }

    /**
     * Only the cache is read here; the presenter answers through showCachedCategories.
     */
    @Override
    public void loadData() {
        presenter.loadCachedCategories(categoryPath, mediaType);
    }

    /**
     * The cached list is drawn first so tabs appear at once. The remote load starts only after
     * that, and only if the presenter says the cache has expired.
     */
    @Override
    public void showCachedCategories(List<CategoryInfo> cachedCategories) {
        showRemoteCategories(cachedCategories);
        if (presenter == null) return;
        if (presenter.isCategoryCacheExpired()) {
            refreshList(false);
        }
    }

    /**
     * Also serves cached results. The first check skips all work until the views and adapter
     * exist.
     */
    @Override
    public void showRemoteCategories(List<CategoryInfo> list) {
        if (emptyView == null || mViewPager == null || pagerAdapter == null) {
            return;
        }
        // An empty or null list shows the empty layout with its retry button and leaves any
        // current tabs as they are.
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        // Keeps up to three pages on each side alive when there are several tabs, one when there
        // is a single tab.
        mViewPager.setOffscreenPageLimit(list.size() > 1 ? 3 : 1);
        pagerAdapter.setItems(list);

        // Falls back to the second tab when the requested category is not in the list
        int position = 1;
        if (!list.isEmpty()) {
            // Example: with four categories and a categoryId equal to the third one's index,
            // position becomes 2. With no match it stays 1.
            for (int i = 0; i < list.size(); i++) {
                CategoryInfo categoryInfo = list.get(i);
                if (categoryId != null && categoryId.equals(categoryInfo.getIndex())) {
                    position = i;
                    break;
                }
            }
        }

        CommonNavigator2 commonNavigator = new CommonNavigator2(getContext());
        // Keeps the selected title near a quarter of the strip width while scrolling.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CategoryInfo categoryInfo = list.get(index);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(categoryInfo.getName());
                simplePagerTitleView.setNormalColor(VideoMasterBaseApplication.getBaseApplication().getResources().getColor(unnamed.ColorResources.whiteP40));
                // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                simplePagerTitleView.setSelectedColor(-1);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setPadding(DimenUtils.dpToPx(12), 0, DimenUtils.dpToPx(12), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order on click: run the category action, then launch with the category
                        // name if the adapter still has it, then switch the page.
                        unnamed.ClickTracker.track(view);
                        openItem(index);
                        CategoryInfo categoryInfo1 = pagerAdapter.getMusicItem(index);
                        if (categoryInfo1 != null) {
                            MusicLauncher.launch(getContext(), categoryInfo1.getName());
                        }
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(DimenUtils.dpToPx(context, 1.5f));
                indicator.setLineWidth(DimenUtils.dpToPx(context, 12.0f));
                indicator.setYOffset(DimenUtils.dpToPx(context, 3));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Guards the fallback of 1: with a single category and no match, getCount() is 1, so the
        // current page is kept.
        if (pagerAdapter.getCount() > position) {
            mViewPager.setCurrentItem(position);
        }
        // Swiping is allowed on any tab except the first. The page listener in initView keeps this
        // flag in step as the page changes.
        mViewPager.setCanScroll(position > 0);
        // The width of the strip's first child is known only after layout, so the scroll is
        // posted. A width of zero skips the scroll.
        if (position == 0 && ClickGuard.isChineseLocale()) {
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = magicIndicator.getChildAt(0).getMeasuredWidth();
                    if (measuredWidth != 0) {
                        magicIndicator.scrollTo(measuredWidth, 0);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return unnamed.LayoutIds2.musicTabFragment;
    }

    @Override
    public void initView() {
        readArguments();

        magicIndicator = rootView.findViewById(unnamed.ViewIds.magicIndicator);
        emptyView = rootView.findViewById(unnamed.ViewIds.emptyLayout);
        mViewPager = rootView.findViewById(unnamed.ViewIds.viewPager);
        // The retry text lives inside the empty layout, so it is looked up there.
        retryText = emptyView.findViewById(unnamed.ViewIds.retryText);

        // Retry forces a refresh that asks the presenter to clean the cache.
        unnamed.ClickBinder.bind(new unnamed.ClickBinder.ClickListener() {
            @Override
            public void call(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                refreshList(true);
            }
        }, retryText);
        mViewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCanScroll(position > 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setOnCheckTouchEventListener(new XYViewPager.OnCheckTouchEventListener() {
            @Override
            public boolean checkTouchEvent() {
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    return false;
                }
                CategoryInfo categoryInfo = pagerAdapter.getData().get(0);
                if (categoryInfo == null || categoryInfo.getFragment() == null) {
                    return false;
                }
                if (categoryInfo.getFragment() instanceof CategoryMusicFragment) {
                    return ((CategoryMusicFragment) categoryInfo.getFragment()).hasSelectedItems();
                }
                return false;
            }
        });
        pagerAdapter = new MusicItemPagerAdapter(getChildFragmentManager());
        // The adapter is empty at this point; the pager gets its items later through setItems in
        // showRemoteCategories.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.validateDatasetObserver();

        presenter = new OnlineCategoryPresenter();
        presenter.attachView(this);
        presenter.setContext(getContext());
    }

    /**
     * On selection, setLazyLoaded(false) is called only when no categories are shown, so a tab
     * that already has data keeps its state. On deselection the base class's tryLazyLoad is
     * called.
     */
    @Override
    public void onSelectionChanged(boolean selected) {
        super.onSelectionChanged(selected);
        if (selected) {
            if (pagerAdapter == null || pagerAdapter.isEmpty()) {
                setLazyLoaded(false);
            }
        } else {
            tryLazyLoad();
        }
    }

    /**
     * Delivered on the main thread because the handler touches child fragments. Events without
     * audio info, or arriving before any tabs exist, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicUpdateEvent musicUpdateEvent) {
        if (musicUpdateEvent == null || musicUpdateEvent.getAudioInfo() == null || pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return;
        }

        AppLog.log("Tobin MusicDBOperationEvent OPERATION_TYPE_REPLACE");
        // Type 1 resets only the first CategoryMusicFragment found among the pages, then stops.
        if (musicUpdateEvent.getType() == 1) {
            for (CategoryInfo categoryInfo : pagerAdapter.getData()) {
                if (categoryInfo != null && categoryInfo.getFragment() != null && categoryInfo.getFragment() instanceof CategoryMusicFragment) {
                    CategoryMusicFragment categoryMusicFragment = (CategoryMusicFragment) categoryInfo.getFragment();
                    categoryMusicFragment.setDataLoaded(false);
                    return;
                }
            }
            return;
        }

        // Type 2 resets only the page whose index equals the audio's categoryIndex and whose
        // fragment is a MusicCategoryView. Other types do nothing.
        if (musicUpdateEvent.getType() == 2) {
            for (CategoryInfo categoryInfo2 : pagerAdapter.getData()) {
                if (categoryInfo2 != null && TextUtils.equals(categoryInfo2.getIndex(), musicUpdateEvent.getAudioInfo().categoryIndex) && categoryInfo2.getFragment() != null
                        && categoryInfo2.getFragment() instanceof MusicCategoryView) {
                    ((MusicCategoryView) categoryInfo2.getFragment()).setDataLoaded(false);
                    return;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        pagerAdapter = new MusicItemPagerAdapter(getChildFragmentManager());
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.validateDatasetObserver();
        super.onViewCreated(view, bundle);
    }
}
