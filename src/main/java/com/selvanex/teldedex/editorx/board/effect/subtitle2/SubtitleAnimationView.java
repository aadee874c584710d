/*
 * Shows text animation groups as a horizontal tab strip above a paged view, with one page per
 * group, and passes the chosen animation up to a TextAnimCallback. bindHost loads the animation
 * font files and then asks SubtitleAnimationPresenter for the group list. onTemplatesLoaded gives
 * the same list to the tab adapter and the pager adapter, so tab index and page index match. A tab
 * tap moves the pager, and a page change moves the tab highlight. Pages call back through
 * AnimPagerCallback, and onAnimationChosen turns a page's choice into an animation type and
 * template id for the host.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ui.RtlViewPager;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.path.TemplatePaths;
import com.selvanex.teldedex.editorx.board.effect.presenter.SubtitleAnimationContract;
import com.selvanex.teldedex.editorx.board.effect.animation.SubtitleAnimationPresenter;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleAnimationView extends ConstraintLayout implements SubtitleAnimationContract, SubtitleAnimPagerAdapter.AnimPagerCallback {
    private RecyclerView recyclerView;
    private RtlViewPager viewPager;
    private SubtitleAnimStateView stateView;
    private SubtitleAnimationPresenter presenter;
    private AnimationTabAdapter tabAdapter;
    private SubtitleAnimPagerAdapter pagerAdapter;
    private TextAnimCallback textAnimCallback;
    private LatestDataStore templateSource;
    /**
     * Shared with the pager adapter and built once in attachPresenters over the animation template
     * folder.
     */
    private FontFileLoader fontManager;
    /**
     * Created only in init, then disposed and cleared on detach.
     */
    private CompositeDisposable compositeDisposable;
    private EffectBoardHost helper;
    private VipController vip;

    /**
     * onAnimSelected receives the type worked out by the presenter, a template id (0 for position
     * 0) and the chosen path. Pages read getCurrentAnimInfo through getCurrEffectTextAnim.
     */
    public interface TextAnimCallback {
        void onAnimSelected(int animType, long position, String chooseTemplateId);
        void onEditRequested();
        TextAnimInfo getCurrentAnimInfo();
    }

    /**
     * The group list is requested only after the font loader finishes, so the loader is filled
     * before the pages that share it receive the list.
     */
    public void bindHost(EffectBoardHost helper, VipController vipService) {
        this.helper = helper;
        this.vip = vipService;
        fontManager.loadFontFiles(new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean hasChanged) {
                requestItems();
            }
        });
    }

    @Override
    public void onTemplatesLoaded(DataCallback.DataSource source, List<QETemplatePackage> templates) {
        // A null list, or a missing view or adapter, shows the error state instead.
        if (recyclerView != null && pagerAdapter != null && tabAdapter != null && templates != null) {
            stateView.setState(0);
            // Both adapters get the same list, which keeps tab positions and page positions in
            // step for the listeners below.
            tabAdapter.setNewData(templates);
            pagerAdapter.setData(templates);
        } else {
            stateView.setState(2);
        }
    }

    @Override
    public void onTemplatesError(int code, String message) {
        if (stateView != null) {
            stateView.setState(2);
        }
    }

    public SubtitleAnimationView(Context context) {
        super(context);
        init(context);
    }

    public SubtitleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitleAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void setupListeners() {
        // A tap only moves the pager; the page-change listener then fires for the new page.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tabAdapter == null) {
                    return;
                }
                tabAdapter.setSelectedIndex(position);
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabAdapter == null) {
                    return;
                }
                tabAdapter.setSelectedIndex(position);
                // A null entry skips the event but keeps the highlight.
                if (tabAdapter.getData().get(position) != null) {
                    EditorEventRecorder.recordTextAnimTabClick(tabAdapter.getData().get(position).title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        stateView.setStateCallback(new SubtitleAnimStateView.OnRetryListener() {
            @Override
            public void onRetry() {
                stateView.setState(1);
                requestItems();
            }
        });
    }

    private void setupAdapters() {
        tabAdapter = new AnimationTabAdapter(new ArrayList());
        tabAdapter.setOnLoadMoreListener(null, null);
        tabAdapter.setEnableLoadMore(false);
        tabAdapter.bindToRecyclerView(recyclerView);

        // Initialize pager adapter
        pagerAdapter = new SubtitleAnimPagerAdapter(getContext(), this, fontManager);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        // Keep two pages on each side in memory
        viewPager.setOffscreenPageLimit(2);
        if (ClickGuard.isEnabled()) {
            viewPager.validateDatasetObserver();
        }
    }

    private void requestItems() {
        presenter.requestGroupList();
    }

    private void attachPresenters() {
        // Each object is made once, so the call from onAttachedToWindow reuses what init built.
        if (templateSource == null) {
            templateSource = TemplateMgr.getLegacyGroup(100, TemplateType.TEXT_ANIMATION);
        }
        if (fontManager == null) {
            fontManager = new FontFileLoader(TemplatePaths.animationDir);
        }
        if (presenter == null) {
            presenter = new SubtitleAnimationPresenter();
            presenter.setContext(getContext());
        }
        // The presenter is attached only when it has no view, so re-attaching after a detach does
        // not attach it twice.
        if (presenter.getMvpView() == null) {
            presenter.attachView(this);
        }
    }

    private void init(Context context) {
        // Inflate subtitle animation layout view
        View contentView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleAnimationLayoutView, this, true);

        // Initialize view components
        recyclerView = contentView.findViewById(ViewIds.animTabRecyclerview);
        viewPager = contentView.findViewById(ViewIds.animViewPager);
        stateView = contentView.findViewById(ViewIds.animStateView);
        stateView.setState(1);

        // Configure recycler layout manager - horizontal
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        compositeDisposable = new CompositeDisposable();
        // Must run before setupAdapters, because the pager adapter takes fontManager.
        attachPresenters();
        setupAdapters();
        setupListeners();
    }

    /**
     * Resumes every page view held by the pager adapter; pageBackward pauses them.
     */
    public void pageForward() {
        if (pagerAdapter != null) {
            pagerAdapter.resumeAllViews();
        }
    }

    public void pageBackward() {
        if (pagerAdapter != null) {
            pagerAdapter.pauseAllViews();
        }
    }

    /** The chooser shows again from its first page. */
    public void resetPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onEditRequested() {
        // Forwarded to the host, and dropped when no TextAnimCallback is set.
        if (textAnimCallback != null) {
            textAnimCallback.onEditRequested();
        }
    }

    @Override
    public TextAnimInfo getCurrEffectTextAnim() {
        // Null until setTextAnimCallback is called.
        return textAnimCallback != null ? textAnimCallback.getCurrentAnimInfo() : null;
    }

    @Override
    public EffectBoardHost getHelper() {
        // This getter and getVip return what bindHost stored, and null before that call.
        return helper;
    }

    @Override
    public VipController getVip() {
        return vip;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachPresenters();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
        // onAttachedToWindow only re-attaches the presenter, so after this the disposable
        // container stays null.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void setTextAnimCallback(TextAnimCallback callback) {
        textAnimCallback = callback;
    }

    @Override
    public void onAnimationChosen(int position, String path, String chooseTemplateId) {
        // Does nothing without a host callback or presenter.
        if (textAnimCallback == null || presenter == null) {
            return;
        }
        AppLog.log("SubtitleAnimationView: onAnimSelect path = " + path + " , position == null ? " + position + " , chooseTemplateId == null ? " + chooseTemplateId);
        // position2 holds the animation type, which the presenter works out from the position, the
        // host's current anim info and the template id.
        int position2 = presenter.getAnimationType(position, textAnimCallback.getCurrentAnimInfo(), chooseTemplateId);
        if (position == 0) {
            // No animation selected
            if (position2 < 0) {
                return;
            }
            textAnimCallback.onAnimSelected(position2, 0, path);
        } else {
            // A real template passes the id the presenter derives from its path, alongside the
            // path itself.
            textAnimCallback.onAnimSelected(position2, presenter.getTemplateId(path), path);
        }
    }
}
