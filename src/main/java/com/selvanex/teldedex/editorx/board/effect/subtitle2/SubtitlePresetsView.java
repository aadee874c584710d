/*
 * Shows subtitle preset pages in a pager with a tab indicator and a store button, plus a loading
 * view that stays until the font file list has loaded. A preset chosen in the lazily created
 * SubtitlePageAdapter reaches applyFont. applyFont either restyles the subtitle being edited or
 * adds a new one through SubtitleEffectBoard. It then moves the on-screen target, updates the
 * recent-items store and refreshes the adapter's pages. Call setEditBoard before setupBoard,
 * because setupBoard hands the current edit board to the new controller. setupBoard must come
 * before setProject, applyEffect and applyFont, which use the controller without a null check.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import teldedex.utils.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.ui.RtlViewPager;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerCallback;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitlePageAdapter;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.editorx.widget.viewpager.RecyclerIndicatorView;
import com.selvanex.teldedex.editorx.widget.viewpager.TabTransitionListener;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.templatex.latest.LatestDataStore;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;

import unnamed.ClickBinder;
import unnamed.ColorResources;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class SubtitlePresetsView extends LinearLayout implements CollageView {

    protected BoardController2 tabHelper;
    private Context context;
    /**
     * Created anew by each setupBoard call and null before the first one.
     */
    private SubtitleEffectBoard controller;
    private SubtitlePageAdapter presetAdapter;
    protected RtlViewPager viewPager;
    protected EffectViewPager pagerHelper;
    private RecyclerIndicatorView indicatorView;
    private FontFileLoader fontListLoader;
    private LinearLayout fileListContainer;
    private ImageView progressView;
    private ImageView storeButton;
    /**
     * Recent subtitle templates, taken from TemplateMgr's legacy group in initView and extended
     * when a font is applied.
     */
    protected LatestDataStore recent;
    private EffectBoardHost editBoard;
    protected TimelineApi timelineApi;
    protected EngineProject project;
    protected boolean isInitFirstItem = true;
    protected BoardModeHolder fakeLayerApi;
    protected BottomController editorController;

    @Override
    public void setControllerEnabled(boolean enabled) {
    }

    @Override
    public String getEditText() {
        return null;
    }

    @Override
    public void releaseResources() {
        // Despite the name, this only rebinds the lazily created adapter to the pager helper.
        LogUtils.d("SubtitlePresetsView", "setAdapterRefresh");
        pagerHelper.setAdapter(getAdapter());
    }

    @Override
    public void setCurrentPopBean(TimelineItem bean) {
        // Dropped without effect when no edit board has been set.
        if (editBoard != null) {
            editBoard.setCurrentPopbean(bean);
        }
    }

    @Override
    public SubtitleEffectBoard getController() {
        return controller;
    }

    public SubtitlePresetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontListLoader = new FontFileLoader();
        initView(context);
    }

    /**
     * When loading finishes, the loading view is hidden and the bottom container and pager are
     * shown, whether or not any data was found.
     */
    private void loadFontList() {
        progressView.setVisibility(View.VISIBLE);
        fontListLoader.loadFontFiles((new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean hasData) {
                LogUtils.d("SubtitlePresetsView", "prepareFileList");
                progressView.setVisibility(View.GONE);
                fileListContainer.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }
        }));
    }

    public void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        // Read before the adapter is built below, so getRecent already returns this store by then.
        recent = TemplateMgr.getLegacyGroup(30, TemplateType.SUBTITLE);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(LayoutIds2.editorxLayoutEffectSubtitlePresetsView, this, true);
        viewPager = view.findViewById(ViewIds.viewPagerId);
        indicatorView = view.findViewById(ViewIds.rlvIndicator);
        storeButton = view.findViewById(ViewIds.ivStore);
        fileListContainer = view.findViewById(ViewIds.layoutBottom);
        progressView = view.findViewById(ViewIds.ivLoading);
        int colorPrimary = ContextCompat.getColor(getContext(), ColorResources.colorPrimary);
        int colorWhite = ContextCompat.getColor(getContext(), ColorResources.white);
        indicatorView.setOnTransitionListener(new TabTransitionListener().setColors(colorPrimary, colorWhite));
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(0x2);
        pagerHelper = new EffectViewPager(indicatorView, viewPager);
        // The adapter is built here, so presetAdapter is non-null for later direct uses such as
        // getPageAdapter.
        pagerHelper.setAdapter(getAdapter());
        loadFontList();
        if (ClickGuard.isEnabled()) {
            viewPager.validateDatasetObserver();
        }
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object var) {
                onClick((View) var);
            }

            // The context must be an Activity or the cast for launching the store throws. The
            // bundle marks the subtitle template type and the editor store entry as the source.
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                TemplateType templateType = TemplateType.SUBTITLE;
                bundle.putSerializable("MODEL_CODE", templateType);
                bundle.putString("TEMPLATE_FROM", "edit_store");
                TemplateXRouter.launchPackage((Activity) getContext(), bundle, templateType.getTypeCode());
                EditorXBehaviour.reportMaterialStoreEnter(templateType);
            }
        }, storeButton);
    }

    public void setupBoard(BoardController2 tabHelper, TimelineApi timelineApi, BoardModeHolder layerApi, BottomController controller, GuideManager guideManager) {
        this.tabHelper = tabHelper;
        this.timelineApi = timelineApi;
        fakeLayerApi = layerApi;
        editorController = controller;
        // Each call replaces the controller and passes along whatever edit board was set before
        // it; a later setEditBoard does not reach this controller.
        this.controller = new SubtitleEffectBoard(context, tabHelper);
        this.controller.bindBoard(this);
        this.controller.setEditListener(editBoard);
    }

    public void setEditBoard(EffectBoardHost manager) {
        editBoard = manager;
    }

    /**
     * Does nothing for a null model or for an effect path without template info. The preset
     * matching the template's ttid in hex is selected first. If replaceEffect fails, the selection
     * is cleared with an empty code; otherwise the target frame moves to the effect's position.
     */
    public void applyEffect(EffectDataModel model) {
        if (model == null) {
            return;
        }
        XytInfo xytInfo = XytFacade.findXytInfo(model.getEffectPath());
        if (xytInfo == null) {
            return;
        }
        String ttidHex = XytFacade.ttidLongToHex(xytInfo.ttidLong);
        getAdapter().setSelectedCode(ttidHex);
        if (controller.replaceEffect(model.getEffectPath(), model)) {
            fakeLayerApi.showTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo, true);
        } else {
            presetAdapter.setSelectedCode("");
        }
    }

    /**
     * Delegates to the edit board, so setEditBoard must have been called.
     */
    @Override
    public void refreshView() {
        editBoard.refreshFontModel();
    }

    /**
     * Needs setupBoard first, since the controller is created there.
     */
    public void setProject(EngineProject prj) {
        project = prj;
        controller.setProject(prj);
    }

    @Override
    public void setMiniTimelineBlock(boolean flag) {
    }

    /**
     * Rejects an empty or missing path with a toast and ignores paths without template info
     * without any message. A present record supplies the font path and label; otherwise both stay
     * empty strings.
     */
    public void applyFont(String assetPath, LatestData recentRecord) {
        String fontPath = "";
        String label = "";
        if (TextUtils.isEmpty(assetPath) || !FileUtils.isFileExisted(assetPath)) {
            ToastUtils.show(getContext(), "File is not exist", Toast.LENGTH_SHORT);
            return;
        }
        XytInfo xytInfo = XytFacade.findXytInfo(assetPath);
        if (xytInfo == null) {
            return;
        }
        if (recentRecord != null) {
            fontPath = recentRecord.filePath;
            label = recentRecord.title;
        }
        String ttidHex = XytFacade.ttidLongToHex(xytInfo.ttidLong);
        getAdapter().setSelectedCode(ttidHex);
        // Editing branch: restyles the current subtitle, keeping its existing transform state. It
        // returns early, so the shared refresh at the end is skipped. The target moves only when
        // the edit board's key frame helper reports no key frames.
        if (controller.isEditing()) {
            if (controller.replaceSubtitleState(assetPath, controller.getCurrentEffect().getScaleRotateViewState(), fontPath, label)) {
                if (!editBoard.getKeyFrameHelper().hasKeyFrames()) {
                    fakeLayerApi.showTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo, true);
                }
                recent.put(recentRecord);
                presetAdapter.refreshRecentAdapters();
                // A null record or one marked latest refreshes the selection; a record with latest
                // false refreshes the latest lists instead.
                if (recentRecord == null || recentRecord.latest) {
                    presetAdapter.refreshSelectionOfAdapters();
                } else {
                    presetAdapter.refreshLatestAdapters();
                }
                editBoard.refreshFontModel();
            }
            return;
        } else if (controller.replaceWithNewSubtitle(assetPath, fontPath, label)) {
            fakeLayerApi.showTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo, true);
            if (recentRecord != null) {
                recent.put(recentRecord);
            }
            if (recentRecord == null || recentRecord.latest) {
                presetAdapter.refreshSelectionOfAdapters();
            } else {
                presetAdapter.refreshLatestAdapters();
            }
            editBoard.refreshFontModel();
        } else {
            presetAdapter.setSelectedCode("");
        }
        presetAdapter.refreshRecentAdapters();
        presetAdapter.refreshSelectionOfAdapters();
    }

    /**
     * Variant of applyFont for a given model and index. A model without transform state is
     * ignored, fontPath and label are never filled from the record, and the preset is selected
     * only when controller.needsPurchase returns true for the model's effect path.
     */
    public void applyFontWithModel(String assetPath, LatestData recentRecord, EffectDataModel model, int index) {
        String fontPath = "";
        String label = "";
        if (model == null || model.getScaleRotateViewState() == null) {
            return;
        }
        if (TextUtils.isEmpty(assetPath) || !FileUtils.isFileExisted(assetPath)) {
            ToastUtils.show(getContext(), "File is not exist", Toast.LENGTH_SHORT);
            return;
        }
        XytInfo xytInfo = XytFacade.findXytInfo(assetPath);
        if (xytInfo == null) {
            return;
        }
        String ttidHex = XytFacade.ttidLongToHex(xytInfo.ttidLong);
        if (controller.needsPurchase(model.getEffectPath())) {
            getAdapter().setSelectedCode(ttidHex);
        }
        if (controller.isEditing()) {
            if (controller.replaceSubtitleState(assetPath, controller.getCurrentEffect().getScaleRotateViewState(), fontPath, label)) {
                if (!editBoard.getKeyFrameHelper().hasKeyFrames()) {
                    fakeLayerApi.showTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo, true);
                }
                recent.put(recentRecord);
                presetAdapter.refreshRecentAdapters();
                if (recentRecord == null || recentRecord.latest) {
                    presetAdapter.refreshSelectionOfAdapters();
                } else {
                    presetAdapter.refreshLatestAdapters();
                }
                editBoard.refreshFontModel();
            }
            return;
        } else if (controller.replaceEffectByMode(assetPath, model, index)) {
            fakeLayerApi.showTarget(controller.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo, true);
            if (recentRecord != null) {
                recent.put(recentRecord);
            }
            if (recentRecord == null || recentRecord.latest) {
                presetAdapter.refreshSelectionOfAdapters();
            } else {
                presetAdapter.refreshLatestAdapters();
            }
            editBoard.refreshFontModel();
        } else {
            presetAdapter.setSelectedCode("");
        }
        presetAdapter.refreshRecentAdapters();
        presetAdapter.refreshSelectionOfAdapters();
    }

    /**
     * Created on the first call. Its sticker callback routes every chosen preset to applyFont, not
     * applyFontWithModel.
     */
    public SubtitlePageAdapter getAdapter() {
        if (presetAdapter == null) {
            presetAdapter = new SubtitlePageAdapter(context, this, fontListLoader);
            presetAdapter.setStickerCallback(new StickerCallback() {
                @Override
                public void onStickerSelected(String path, LatestData data) {
                    applyFont(path, data);
                }
            });
        }
        return presetAdapter;
    }

    @Override
    public boolean getExpandStatus() {
        return false;
    }

    /**
     * Returns null; the key frame check in applyFont uses the edit board's helper instead.
     */
    @Override
    public KeyFrameManager getKeyFrameHelper() {
        return null;
    }

    @Override
    public TimelineApi getTimelineApi() {
        return timelineApi;
    }

    @Override
    public ViewGroup getMainLayout() {
        return this;
    }

    @Override
    public EffectViewPager getViewPager() {
        return pagerHelper;
    }

    @Override
    public EffectViewPager.PagerAdapterBase getPageAdapter() {
        // Returns the field directly; it is filled once initView has run.
        return presetAdapter;
    }

    public TimelineItem getPopBean() {
        return null;
    }

    public RecyclerIndicatorView getIndicatorView() {
        return indicatorView;
    }

    @Override
    public boolean getIsInitFirstItem() {
        return isInitFirstItem;
    }

    @Override
    public void setIsInitFirstItem(boolean isFirst) {
        isInitFirstItem = isFirst;
    }

    /**
     * Delegates to the edit board, so setEditBoard must have been called first.
     */
    @Override
    public PlaybackListener getPlayListener() {
        return editBoard.getPlayListener();
    }

    @Override
    public LatestDataStore getRecent() {
        return recent;
    }

    @Override
    public BoardModeHolder getFakeLayerApi() {
        return fakeLayerApi;
    }

    @Override
    public BoardController2 getTabHelper() {
        return tabHelper;
    }
}
