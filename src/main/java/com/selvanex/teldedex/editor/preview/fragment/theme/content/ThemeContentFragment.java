/*
 * Shows theme templates as a recent list laid over a tab pager that has one page per template
 * group, plus a local page last. A presenter made in onViewCreated loads themes.
 * onTemplateGroupsLoaded then builds the pages and titles, and 300 ms later looks for the page
 * that holds the initial templateId. It tries the current page first, then the other pages, and
 * last asks the recent list, whose reply comes back through InitialThemeConsumer. Download state,
 * progress and focus updates go to the recent list and then to the pages until one accepts them.
 * Showing the recent list hides the pager and mutes the tab highlight, and picking a tab reverses
 * that.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.content;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.editor.preview.fragment.theme.BaseThemeFragment;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeEffectStore;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter.ThemePagerAdapter;
import com.selvanex.teldedex.editor.preview.fragment.theme.overlay.ThemeOverlayPresenter;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.detail.ThemeDetailPresenter;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeSelectEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.list.ThemeGroupPresenter;
import com.selvanex.teldedex.editor.preview.fragment.theme.list.ThemeView;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.IPagerNavigator;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.LinePagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.SimplePagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.ViewPagerHelper;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

//分组主题 tab fragment
public class ThemeContentFragment extends BaseThemeFragment implements ThemeView {
    /**
     * Title color of the current tab. It is set equal to COLOR_NORMAL while the recent list covers
     * the pager, so no tab looks chosen.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#ffffff");
    private static final int COLOR_NORMAL = Color.parseColor("#66ffffff");
    ViewPager themeViewPager;
    MagicIndicator tabIndicator;
    ImageButton recentButton;
    ThemePagerAdapter pagerAdapter;
    /**
     * Recent list. It is made on first setup or on the first button click, put in its own
     * container, and then only shown or hidden, never replaced.
     */
    ThemeDetailPresenter recentFragment;
    /**
     * Local page, which is also the last entry of tabFragments. It is made once and reused when
     * the view is built again.
     */
    ThemeOverlayPresenter localFragment;
    /**
     * Pager pages in order, made by the first setup. Each index matches the group at the same
     * index, and the local page is last.
     */
    List<ThemeDetailFragment> tabFragments;
    private ThemeGroupPresenter presenter;
    private Disposable loadDisposable;
    /**
     * Handed to every page and to the recent list in setup, so they can ask which tab a template
     * is shown under. It delegates to getLabel.
     */
    private ThemeNameProvider titleProvider = new ThemeNameProvider() {
        @Override
        public String getLabel(long templateId) {
            return ThemeContentFragment.this.getLabel(templateId);
        }
    };

    public ThemeContentFragment() {

    }

    public static ThemeContentFragment newInstance() {
        ThemeContentFragment themePickerFragment = new ThemeContentFragment();

        return themePickerFragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editor_theme_fragment_b_layout;
    }

    @Override
    public void initUI() {
        // The recent button only ever opens the recent list. The list is closed again by picking a
        // tab title or by finding a theme on a page.
        recentButton = rootView.findViewById(ViewIds.btnRecent);
        tabIndicator = rootView.findViewById(ViewIds.magicIndicatorAlt);
        themeViewPager = rootView.findViewById(ViewIds.themeViewpager);
        ClickBinder.bindClick(new ClickBinder.SingleClick() {
            @Override
            public void onSingleClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                AnimUtils.clickScale(view);
                showRecentTab(ThemeContentFragment.this);
            }
        }, recentButton);
    }

    private static void showRecentTab(ThemeContentFragment contentFragment) {
        contentFragment.showRecentFragment();
    }

    private static void hideRecentTab(ThemeContentFragment fragment) {
        fragment.hideRecentFragment();
    }

    /**
     * Adds the recent list on first use or shows it again if hidden. It then marks the button,
     * hides the pager, mutes the tab colors and logs a tab view. commitAllowingStateLoss lets this
     * run even after state was saved.
     */
    private void showRecentFragment() {
        if (recentFragment == null) {
            recentFragment = ThemeDetailPresenter.newInstance();
            recentFragment.setup(editorContext, titleProvider);
            getChildFragmentManager().beginTransaction()
                    .add(ViewIds.theme_recent_fragment_container, recentFragment)
                    .commitAllowingStateLoss();
        } else if (recentFragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                    .show(recentFragment)
                    .commitAllowingStateLoss();
        }
        recentButton.setSelected(true);
        updateTabVisibility(false);
        ThemeStatistics.onTabShown(getContext(), "最近");
    }

    /**
     * Does nothing unless the recent list is on screen, so tab clicks and theme lookups may call
     * it whether or not recent mode is active.
     */
    private void hideRecentFragment() {
        if (recentFragment != null && recentFragment.isVisible()) {
            getChildFragmentManager().beginTransaction()
                    .hide(recentFragment)
                    .commitAllowingStateLoss();
            recentButton.setSelected(false);
            updateTabVisibility(true);
        }
    }

    /**
     * Switches between pager mode and recent mode. It shows or hides the pager and the underline,
     * and sets each title's selected color to white or to the translucent normal color.
     */
    private void updateTabVisibility(boolean visible) {
        themeViewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        IPagerNavigator navigator = tabIndicator.getNavigator();
        // No navigator exists before setupTabs has run, so only the pager's visibility changes
        // then.
        if (navigator == null) {
            return;
        }
        PagerIndicator pagerIndicator = navigator instanceof CommonNavigator2 ? ((CommonNavigator2) navigator).getPagerIndicator() : null;
        if (pagerIndicator instanceof LinePagerIndicator) {
            ((LinePagerIndicator) pagerIndicator).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (navigator instanceof CommonNavigator2) {
            CommonNavigator2 commonNavigator = (CommonNavigator2) navigator;
            int size = commonNavigator.getTitleContainer().getChildCount();
            if (size == 0) {
                return;
            }

            for (int i = 0; i < size; i++) {
                IPagerTitleView itemView = commonNavigator.getPagerTitleView(i);
                if (visible) {
                    if (itemView instanceof SimplePagerTitleView) {
                        ((SimplePagerTitleView) itemView).setNormalColor(COLOR_NORMAL);
                        ((SimplePagerTitleView) itemView).setSelectedColor(COLOR_SELECTED);
                    }
                } else {
                    // Making selected equal to normal keeps the current page's title from standing
                    // out while the recent list covers the pager.
                    if (itemView instanceof SimplePagerTitleView) {
                        ((SimplePagerTitleView) itemView).setNormalColor(COLOR_NORMAL);
                        ((SimplePagerTitleView) itemView).setSelectedColor(COLOR_NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Builds the recent list, one page per group, the local page and the title strip. With null or
     * empty groups nothing is built, and tabFragments stays null. A later call, once the view is
     * made again, keeps the pages, which the pager's adapter and fragment manager still hold, and
     * builds the title strip again.
     */
    private void setupTabs(final List<TemplateGroupInfo> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        // The recent list is added hidden here so it can answer focus, label and lookup calls
        // before the user opens it.
        if (recentFragment == null) {
            recentFragment = ThemeDetailPresenter.newInstance();
            recentFragment.setup(editorContext, titleProvider);
            getChildFragmentManager().beginTransaction()
                    .add(ViewIds.theme_recent_fragment_container, recentFragment)
                    .hide(recentFragment)
                    .commitAllowingStateLoss();
        }
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                TemplateGroupInfo groupInfo = groups.get(i);
                ThemeDetailFragment fragment = ThemeGroupFragment.newInstance(i, groupInfo.strGroupCode);
                fragment.setup(editorContext, titleProvider);
                tabFragments.add(fragment);
                // Only the first group page starts marked as visible to the user.
                if (i == 0) {
                    fragment.setUserVisibleHint(true);
                }
            }
        }

        // The local page is added only once per fragment instance. groups, the caller's list,
        // gains a matching entry on every call so titles and pages keep the same count.
        if (localFragment == null) {
            localFragment = ThemeOverlayPresenter.newInstance();
            localFragment.setup(editorContext, titleProvider);
            localFragment.setUserVisibleHint(true);
            tabFragments.add(localFragment);
        }
        TemplateGroupInfo localTabInfo = new TemplateGroupInfo();
        localTabInfo.strGroupCode = "-2019";
        localTabInfo.strGroupDisplayName = getString(AppStringIds.str_ve_scenename_unknow);
        // With groups A and B, groups becomes A, B, local and tabFragments holds three pages, so
        // title i and page i match.
        groups.add(localTabInfo);

        if (pagerAdapter == null) {
            pagerAdapter = new ThemePagerAdapter(getChildFragmentManager(), tabFragments);
        }
        themeViewPager.setAdapter(pagerAdapter);
        // Keeps the views of up to three pages on each side of the current one, so swiping nearby
        // does not rebuild them.
        themeViewPager.setOffscreenPageLimit(3);

        // A new navigator is built on every call, since the title strip belongs to the view that
        // was just made.
        final CommonNavigator2 commonNavigator =
                new CommonNavigator2(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // groups already includes the local entry, so this count matches the pager's
                // pages.
                return groups.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final TemplateGroupInfo info = groups.get(position);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(info.strGroupDisplayName);
                simplePagerTitleView.setNormalColor(COLOR_NORMAL);
                simplePagerTitleView.setSelectedColor(COLOR_SELECTED);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaves recent mode before switching pages, so the chosen page is not
                        // hidden under the recent list.
                        AnimUtils.clickScale(v);
                        hideRecentTab(ThemeContentFragment.this);
                        themeViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(DimenUtils.dpToPxFloat(context, 1.5f));
                indicator.setLineWidth(DimenUtils.dpToPxFloat(context, 12f));
                indicator.setYOffset(DimenUtils.dpToPx(context, 3));
                indicator.setColors(COLOR_SELECTED);
                return indicator;
            }
        });

        tabIndicator.setNavigator(commonNavigator);
        // Binding makes the title strip follow pager scrolls and page changes.
        ViewPagerHelper.bind(tabIndicator, themeViewPager);
        themeViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes groups, which lines up with the pages, so statistics get the
                // display name of the page just shown.
                TemplateGroupInfo groupInfo = groups.get(position);
                if (groupInfo != null) {
                    ThemeStatistics.onTabShown(getContext(), groupInfo.strGroupDisplayName);
                }
            }
        });
    }

    /**
     * Returns the title shown on tab index when that tab's page knows templateID, else an empty
     * string. The text is read back from the title view, not from groups.
     */
    private String getTabTitle(int index, ThemeDetailFragment fragment, long templateID) {
        EffectInfoModel info = fragment.getEffectInfo(templateID);
        if (info != null) {
            IPagerNavigator navigator = tabIndicator.getNavigator();
            if (navigator instanceof CommonNavigator2) {
                IPagerTitleView titleView = ((CommonNavigator2) navigator).getPagerTitleView(index);
                if (titleView instanceof SimplePagerTitleView) {
                    CharSequence label = ((SimplePagerTitleView) titleView).getText();
                    if (!TextUtils.isEmpty(label)) {
                        return label.toString();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Always passes the change to the recent list, then to pages in order until one returns true.
     * Pages after that one are not called.
     */
    @Override
    public void onValueChanged(long value, int type) {
        super.onValueChanged(value, type);
        if (recentFragment != null) {
            recentFragment.updateDownloadState(value, type);
        }
        // tabFragments stays null until groups have been set up, so before then only the recent
        // list is updated.
        if (tabFragments == null) {
            return;
        }
        for (ThemeDetailFragment fragment : tabFragments) {
            boolean done = fragment.updateDownloadState(value, type);
            if (done) {
                break;
            }
        }
    }

    /**
     * Same flow as onValueChanged, for download progress.
     */
    @Override
    public void onItemChanged(long value, int progress) {
        super.onItemChanged(value, progress);
        if (recentFragment != null) {
            recentFragment.updateProgress(value, progress);
        }
        if (tabFragments == null) {
            return;
        }
        for (ThemeDetailFragment fragment : tabFragments) {
            boolean done = fragment.updateProgress(value, progress);
            if (done) {
                break;
            }
        }
    }

    @Override
    public void onSelected(Long templateId) {
        super.onSelected(templateId);
        // A selection reaches every list as a value change of type 1.
        onValueChanged(templateId, 1);
    }

    /**
     * The recent list moves its focus only for a default id, or when it is visible and has the
     * theme downloaded.
     */
    @Override
    public void onSeekChanged(long seekValue) {
        super.onSeekChanged(seekValue);
        if (recentFragment != null) {
            if (ThemeManager.isDefaultId(seekValue) ||
                    (recentFragment.isVisible() && recentFragment.isThemeDownloaded(seekValue))) {
                recentFragment.updateFocus(seekValue);
            }
        }

        if (tabFragments == null) {
            return;
        }
        int index = themeViewPager.getCurrentItem();
        // gotIt stays true while no page has taken the focus. updateFocus returning true turns it
        // false.
        boolean gotIt = true;
        if (index >= 0 && index < tabFragments.size()) {
            ThemeDetailFragment cuttentFragment = tabFragments.get(index);
            gotIt = !cuttentFragment.updateFocus(seekValue);
        }
        // The current page declined, so all pages are tried in order, including the current one
        // again, stopping at the first that accepts.
        if (gotIt) {
            for (ThemeDetailFragment fragment : tabFragments) {
                gotIt = !fragment.updateFocus(seekValue);
                if (!gotIt) {
                    break;
                }
            }
        }
    }

    /**
     * Loads themes on an io thread. On the main thread it then resumes the local page's loading
     * and opens the recent list, and 300 ms later posts a ThemeSelectEvent for the theme named
     * text. The subscription is kept in compositeDisposable.
     */
    @Override
    public void onKeyChanged(final String text) {
        super.onKeyChanged(text);

        Disposable disposable = Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        ThemeManager.getInstance()
                                .load(getContext());
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        if (localFragment != null) {
                            localFragment.resumeLoading();
                        }
                        showRecentTab(ThemeContentFragment.this);
                        return true;
                    }
                })
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        EffectInfoModel themeInfo = ThemeManager.getInstance()
                                .getEffectByName(text);
                        EventBus.getDefault()
                                .post(new ThemeSelectEvent(themeInfo));
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onTemplateGroupsLoaded(List<TemplateGroupInfo> templateGroups) {
        setupTabs(templateGroups);
        scheduleInitialTheme();
    }

    /**
     * Cancels any pending lookup before starting a new one, so repeated calls give one
     * findInitialThemeTab run, 300 ms after the last call.
     */
    private void scheduleInitialTheme() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        //延迟300ms后再定位初始主题所在的tab
        loadDisposable = Single.just(true)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        findInitialThemeTab();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter outlives the view. It is made once, then bound again and given new
        // disposables on every view creation, matching detachView in onDestroyView.
        if (presenter == null) {
            presenter = new ThemeGroupPresenter();
            presenter.bindView(this);
            presenter.createDisposables();
        } else {
            presenter.bindView(this);
            presenter.createDisposables();
        }
        // Loading runs on every view creation.
        presenter.loadThemes(getContext());
    }

    /**
     * Entry point for InitialThemeConsumer. locateInRecent is the recent list's answer from
     * requestDownloadState.
     */
    static void applyInitialTheme(ThemeContentFragment fragment, Boolean locateInRecent) throws Exception {
        fragment.consumeInitialTheme(locateInRecent);
    }

    private void consumeInitialTheme(Boolean locateInRecent) throws Exception {
        // True means the recent list has the template. Its effect comes from ThemeManager or,
        // failing that, is built from the template item with needDownload false.
        if (locateInRecent) {
            showRecentFragment();
            EffectInfoModel effectInfo = ThemeManager.getInstance()
                    .getEffectById(templateId);
            if (effectInfo == null) {
                TemplateItemData templateItemData = com.selvanex.teldedex.template.manager.TemplateManager.getInstance().getTemplateItem(templateId);
                if (templateItemData != null) {
                    effectInfo = new ThemeDetailModel.Builder()
                            .templateId(templateId)
                            .name(templateItemData.strTitle)
                            .thumbUrl(templateItemData.strIcon)
                            .path(templateItemData.strPath)
                            .themeItemType(0)
                            .needDownload(false)
                            .build();
                }
            }

            // If no effect is known, or it is already the selected theme, the recent list only
            // scrolls to it. Otherwise a select event is posted and no scroll is made.
            if (effectInfo == null
                    || TextUtils.equals(effectInfo.mPath, ThemeEffectStore.getInstance().getSelectedName())) {
                recentFragment.scrollToTemplate(templateId);
            } else {
                EventBus.getDefault()
                        .post(new ThemeSelectEvent(effectInfo));
            }
            LogUtils2.log("ThemeContentFragment", "InitialTheme consume,tab index: Recent");
        } else {
            // False means the local page is searched instead. If it lacks the template, the method
            // returns with templateId still set and nothing changed.
            EffectInfoModel effectInfo = localFragment.getEffectInfo(templateId);
            if (effectInfo == null) {
                return;
            }
            hideRecentFragment();
            if (!TextUtils.equals(effectInfo.mPath, ThemeEffectStore.getInstance().getSelectedName())) {
                EventBus.getDefault()
                        .post(new ThemeSelectEvent(effectInfo));
            }
            // The local page is always the last page.
            themeViewPager.setCurrentItem(tabFragments.size() - 1);
            localFragment.scrollToTemplate(templateId);
        }
        // -1 marks the initial template as handled, so a later findInitialThemeTab returns at
        // once.
        templateId = -1;
    }

    /**
     * Search order is the current page, then the other group pages from left to right, then the
     * recent list, whose reply arrives later in consumeInitialTheme.
     */
    private void findInitialThemeTab() {
        if (templateId < 0 || tabFragments == null) {
            return;
        }
        //优先考虑是当前tab
        int currentIndex = themeViewPager.getCurrentItem();
        boolean found = false;
        if (currentIndex >= 0 && currentIndex < tabFragments.size()) {
            found = tryConsumeTheme(tabFragments.get(currentIndex));
            if (found) {
                LogUtils2.log("ThemeContentFragment", "InitialTheme consume,tab index:" + currentIndex);
                templateId = -1;
                return;
            }
        }
        //不在当前tab,遍历其他tab
        if (!found && tabFragments.size() > 1) {
            // The loop stops before the last index, so here the local page is searched only when
            // it is the current page. Example: with 4 pages and page 1 current, page 1 is tried,
            // then 0 and 2, and page 3 is left to consumeInitialTheme.
            for (int i = 0; i < tabFragments.size() - 1; i++) {
                //跳过当前tab
                if (i == currentIndex) {
                    continue;
                }
                final ThemeDetailFragment fragment = tabFragments.get(i);
                found = tryConsumeTheme(fragment);
                if (found) {
                    LogUtils2.log("ThemeContentFragment", "InitialTheme consume,tab index:" + i);
                    // Unlike the current page, a page found here must be switched to first.
                    themeViewPager.setCurrentItem(i);
                    fragment.scrollToTemplate(templateId);
                    templateId = -1;
                    break;
                }
            }

            if (found) {
                return;
            }
        }

        // templateId stays set while the recent list answers, so consumeInitialTheme can still use
        // it.
        if (recentFragment != null) {
            Disposable disposable = recentFragment.requestDownloadState(templateId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InitialThemeConsumer(this));
            compositeDisposable.add(disposable);
        }
    }

    /**
     * On a hit it leaves recent mode, posts a select event unless the theme's path already equals
     * the selected name, and scrolls the page to it. It neither changes the current page nor
     * clears templateId.
     */
    private boolean tryConsumeTheme(ThemeDetailFragment fragment) {
        EffectInfoModel info = fragment.getEffectInfo(templateId);
        if (info != null) {
            hideRecentFragment();
            if (!TextUtils.equals(info.mPath, ThemeEffectStore.getInstance().getSelectedName())) {
                EventBus.getDefault()
                        .post(new ThemeSelectEvent(info));
            }
            fragment.scrollToTemplate(templateId);
            return true;
        }
        return false;
    }

    /**
     * Schedules the lookup only when pages exist. Otherwise onTemplateGroupsLoaded schedules it
     * after building them.
     */
    @Override
    public void setTemplateParams(long templateId, String text) {
        super.setTemplateParams(templateId, text);
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            scheduleInitialTheme();
        }
    }

    /**
     * Returns 最近 when the visible recent list has the template downloaded. Otherwise it returns
     * the current tab's title if that page knows the template, else the title of the first other
     * tab that does, or empty when none does.
     */
    @Override
    public String getLabel(long templateId) {
        if (recentFragment != null && recentFragment.isVisible()) {
            if (recentFragment.isThemeDownloaded(templateId)) {
                return "最近";
            }
        }

        int currentIndex = themeViewPager.getCurrentItem();
        String tabTitle = "";
        if (currentIndex >= 0 && currentIndex < tabFragments.size()) {
            tabTitle = getTabTitle(currentIndex, tabFragments.get(currentIndex), templateId);
        }
        // Example: with the template only on page 2 and page 0 current, page 0 gives empty, page 1
        // gives empty, and page 2 gives its title.
        if (TextUtils.isEmpty(tabTitle)) {
            for (int i = 0; i < tabFragments.size(); i++) {
                if (i == currentIndex) {
                    continue;
                }
                tabTitle = getTabTitle(i, tabFragments.get(i), templateId);
                if (!TextUtils.isEmpty(tabTitle)) {
                    break;
                }
            }
        }
        return tabTitle;
    }

    /**
     * Searches by name in the recent list first, then in the pages in order, and returns the first
     * match or null.
     */
    @Override
    public EffectInfoModel findEffectInfo(String key) {
        if (recentFragment != null) {
            EffectInfoModel info = recentFragment.getEffectInfoByName(key);
            if (info != null) {
                return info;
            }
        }
        for (ThemeDetailFragment fragment : tabFragments) {
            EffectInfoModel info = fragment.getEffectInfoByName(key);
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
