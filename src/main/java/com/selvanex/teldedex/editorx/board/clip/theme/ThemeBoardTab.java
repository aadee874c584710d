/*
 * Shows the transition picker of the clip board: it inflates a template grid and a select bottom
 * bar, fills the recent row from a background read, and fetches grouped transition templates,
 * falling back to already-downloaded groups plus a retry entry when the fetch fails. A tap goes
 * through a lock check, then either starts a download or hands the template's file path to the
 * TransitionController and records it in the recent store. A template id requested before the list
 * is bound is kept in pendingTtid and selected when bindTemplateModels next runs. release() drops
 * the controller, store and layout, and many methods check those for null before use.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.editorx.widget.magic.MagicCallback;
import com.selvanex.teldedex.editorx.widget.magic.MagicTemplateLayout;
import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicListType;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicColorHelper;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicRecentHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.style.StyleProvider;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestTemplateStore;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.index.TemplateIndex;
import com.selvanex.mobile.engine.project.EngineProject;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

class ThemeBoardTab extends ConstraintLayout implements BoardLoadCallback {
    /**
     * Receives the load start, success and failure events forwarded by the BoardLoadCallback
     * methods below; it may be null, in which case the events are dropped.
     */
    public ThemeBoardListener listener;
    private SelectActionBottomBar bottomBar;
    private MagicTemplateLayout templateLayout;
    /**
     * Created in initViews and set to null by release.
     */
    public TransitionController controller;
    /**
     * Recent-transition store, assigned by queryTemplates on an io thread; addRecentTemplate does
     * nothing until it is set.
     */
    private LatestTemplateStore templateRepository;
    private GuideManager boardCallback;

    /**
     * Id of a template to select after the next bind; 0 means nothing is pending.
     */
    private volatile long pendingTtid;
    private MagicCallback magicCallback = new MagicCallback() {
        @Override
        public void onBackClick() {
            // Opens the template store for transitions, marking "edit_store" as the source, and
            // reports the store entry.
            Bundle bundle = new Bundle();
            TemplateType templateType = TemplateType.TRANSITION;
            bundle.putSerializable("MODEL_CODE", templateType);
            bundle.putString("TEMPLATE_FROM", "edit_store");
            TemplateXRouter.launchPackage((Activity) getContext(), bundle, templateType.getTypeCode());
            EditorXBehaviour.reportMaterialStoreEnter(templateType);
        }

        @Override
        public void onTemplateItemClick(int selectIndex, TemplateMagicModel templateItem, MagicListType listType) {
            // Taps that come too close together are ignored.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The retry entry reloads the whole list with no id to preselect instead of selecting
            // anything.
            if (templateItem.retry) {
                templateLayout.showLoading();
                loadTransitions(null);
                return;
            }
            handleTemplateSelection(templateItem.getTemplateChild(), listType);
            boardCallback.showChooseTransition();
        }
    };
    /**
     * The template whose download should be applied when it finishes; a newer selection replaces
     * it, so an older download's success only refreshes its cell.
     */
    private TemplateChild pendingChild;
    /**
     * Inverse of the last apply-to-all choice, set by updateTransitionTab; refreshIfNeeded
     * reapplies the transition only while it is true.
     */
    private boolean needsRefresh = false;
    /**
     * Built lazily and reused, so every bind inserts the same default and retry instances.
     */
    private TemplateMagicModel defaultModel;
    private TemplateMagicModel retryModel;

    @Override
    public void onLoadSuccess() {
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }

    @Override
    public void onLoadStart() {
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    public void onLoadFailed() {
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    /**
     * Reapplies the controller's selected path when the last bottom bar choice was not
     * apply-to-all.
     */
    public void refreshIfNeeded() {
        if (needsRefresh && controller != null) {
            controller.applyTransition(controller.selectedPath, true);
        }
    }

    /**
     * Runs on an io thread through TemplateLoadFunction; it replaces templateRepository and
     * returns a snapshot of its list.
     */
    LinkedList queryTemplates(TemplateType type) {
        templateRepository =
                TemplateMgr.getLatestGroup(10, type);
        return templateRepository.snapshotList();
    }

    private void addRecentTemplate(TemplateChild selectedItem) {
        // Templates in TemplateMode.None, such as the default model, never enter the recent list,
        // and nothing is stored before the store has loaded or after release.
        if (templateRepository == null || selectedItem.getTemplateMode() == TemplateMode.None
                || templateLayout == null) {
            return;
        }
        templateRepository.put(selectedItem);
        LinkedList<TemplateChild> recentList = templateRepository.snapshotList();
        templateLayout.setRecentData(MagicRecentHelper.toRecentModels(recentList));
    }

    /**
     * Returns false once the controller has been released.
     */
    public boolean tryApplyFile(String newFile) {
        if (controller != null) {
            return controller.initWithClip(newFile);
        }
        return false;
    }

    private void selectTemplate(TemplateChild templateChild, MagicListType type) {
        // A template without XytInfo is downloaded first and applied from the download callback;
        // one that has it is applied now, and picks from the Recent list are not added to recents
        // again.
        if (templateChild.getXytInfo() == null) {
            pendingChild = templateChild;
            downloadTemplate(templateChild);
        } else {
            pendingChild = null;
            applyTemplate(templateChild, type != MagicListType.Recent);
        }
    }

    /**
     * ttidHexStr is an optional hex template id to select after binding; with null, any
     * pendingTtid is used instead.
     */
    public void loadTransitions(String ttidHexStr) {
        TemplateMgr.getTemplateRepository().getMergeDetail(TemplateType.TRANSITION,
                new DataCallback() {
                    @Override
                    public void onSuccess(DataCallback.DataSource dataSource,
                            Object data) {
                        bindTemplateModels(ttidHexStr,
                                (LinkedHashMap<QETemplatePackage, List<TemplateChild>>) data, false);
                        if (templateLayout != null) {
                            templateLayout.showContent();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure the list is built from downloaded groups, and showRetry
                        // appends the retry entry after the error is reported.
                        if (templateLayout != null) {
                            templateLayout.showContent();
                        }

                        TransitionAnalytics.reportNetworkError(errorCode, errorMsg);

                        bindTemplateModels(ttidHexStr, fetchGroupedTemplates(), true);
                    }
                });
    }

    /**
     * Selects the template only if it is already in the bound list, treating it as a Normal pick
     * so it is added to recents, then scrolls to it.
     */
    private void autoDownloadUseIfNeeded(long ttid) {
        Log.d("ThemeBoardTab", "autoDownloadUseIfNeed =" + ttid);
        if (templateLayout == null) {
            return;
        }
        TemplateChild templateChild = templateLayout.getTemplateChild(ttid);
        if (templateChild != null && templateLayout != null) {
            handleTemplateSelection(templateChild, MagicListType.Normal);
            templateLayout.scrollToTemplate(templateChild.getTTid());
        }
    }

    public void setBottomBarListener(ThemeBoardListener listener) {
        this.listener = listener;
    }

    public void setActionListener(BaseActionBottomBar.OnActionListener listener) {
        bottomBar.setOnActionListener(listener);
    }

    /**
     * If the requested template is already listed it is applied at once and the pending id
     * cleared; otherwise the id stays in pendingTtid until the next bind.
     */
    public void onNewIntent(EditorIntentInfo2 info) {
        if (info != null && !TextUtils.isEmpty(info.templateId)) {
            pendingTtid = XytFacade.ttidHexStrToLong(info.templateId);
            Log.d("ThemeBoardTab", "onNewIntent ttidStr =" + info.templateId);
            if (templateLayout.getTemplateChild(pendingTtid) != null) {
                autoDownloadUseIfNeeded(pendingTtid);
                pendingTtid = 0;
            }
        }
    }

    /**
     * Every download callback refreshes the template's cell; on success the template is applied
     * only if it is still the pending choice.
     */
    private void downloadTemplate(TemplateChild child) {
        TemplateMgr.getStyleProvider().download(child,
                new StyleProvider.TemplateDownloadListener() {
                    @Override
                    public void onFailed(TemplateChild child, int status, String message) {
                        if (templateLayout != null) {
                            templateLayout.refreshTemplate(child);
                        }
                    }

                    @Override
                    public void onProgress(TemplateChild child) {
                        if (templateLayout != null) {
                            templateLayout.refreshTemplate(child);
                        }
                    }

                    @Override
                    public void onSuccess(TemplateChild child) {
                        if (templateLayout != null) {
                            templateLayout.refreshTemplate(child);
                        }
                        if (pendingChild == child) {
                            applyTemplate(child, true);
                            pendingChild = null;
                        }
                    }
                });
    }

    private void handleTemplateSelection(final TemplateChild templateChild,
            final MagicListType type) {
        // Locked templates first show the lock prompt, whose result reaches applyAfterConfirm
        // through DownloadResultConsumer; unlocked ones are selected at once.
        if (TemplateLockHelper.isTemplateLocked(templateChild.getTTid())) {

            TemplateLockHelper.createLockObservable((Activity) getContext(),
                    templateChild.getTitle(), templateChild.getTTid())
                    .subscribe(new DownloadResultConsumer(this, templateChild, type));
        } else {
            selectTemplate(templateChild, type);
        }
    }

    /**
     * Proceeds only when the prompt allowed it and the view has not been released, then refreshes
     * the cell so it redraws after the prompt.
     */
    void applyAfterConfirm(TemplateChild templateChild, final MagicListType type, Boolean go) {
        if (go && templateLayout != null) {
            selectTemplate(templateChild, type);
            templateLayout.refreshTemplate(templateChild);
        }
    }

    private void applyTemplate(TemplateChild templateChild, boolean shouldAdd) {
        XytInfo xytInfo = templateChild.getXytInfo();
        if (xytInfo != null) {
            // Reports the click with the title localized for Locale.CHINESE and the package info
            // title, or an empty string when there is none.
            TransitionAnalytics.reportTransitionClick(xytInfo.ttidLong,
                    TemplateIndex.getLocalizedTitle(xytInfo.getTitle(), Locale.CHINESE),
                    (templateChild.getQETemplateInfo() != null) ? templateChild.getQETemplateInfo().title
                            : "");
        }

        // Focus moves only when the controller accepts the new path; recents are updated either
        // way when shouldAdd is true.
        if (controller != null && controller.setTransition(xytInfo.filePath)
                && templateLayout != null) {
            templateLayout.setTemplateFocus(templateChild.getTTid());
        }
        if (shouldAdd) {
            addRecentTemplate(templateChild);
        }
    }

    /**
     * Needs the controller, so it must be called before release.
     */
    public void attachProject(EngineProject project) {
        controller.attach(project);
    }

    @Override
    public void focusTemplate(String path) {
        if (templateLayout != null) {
            // An empty path or the bundled asset path maps to the fixed id used by
            // createDefaultModel; any other path is resolved to its id, and an unknown path leaves
            // the focus unchanged.
            if (TextUtils.isEmpty(path)
                    || path.equals(
                    "assets_android://teldedex/transition/0300000000000000.xyt")) {
                templateLayout
                        .setTemplateFocus(
                                216172782113783808L);
            } else {
                XytInfo xytInfo = XytFacade.findXytInfo(path);
                if (xytInfo != null) {
                    templateLayout.setTemplateFocus(xytInfo.ttidLong);
                }
            }
        }
    }

    /**
     * Flattens the package-to-children map into group headers and one item list. For example,
     * packages with 3 and 2 children give 2 groups and 5 items, each group's last item flagged;
     * the default model is then prepended (6 items, first group count 3 to 4), and with showRetry
     * the retry entry is appended (7 items).
     */
    private void bindTemplateModels(String ttidHexStr,
            LinkedHashMap<QETemplatePackage, List<TemplateChild>> groupedTemplates, boolean showRetry) {

        long astart = System.currentTimeMillis();
        if (groupedTemplates == null || groupedTemplates.keySet().size() == 0) {
            return;
        }
        List<TemplateGroupModel> groupModels = new ArrayList<>();
        List<TemplateMagicModel> modelList = new ArrayList<>();
        TemplateMagicModel itemModel;
        int groupIndex = 0;
        for (QETemplatePackage pkgInfo : groupedTemplates.keySet()) {
            TemplateGroupModel groupModel = new TemplateGroupModel(pkgInfo);
            List<TemplateChild> children = groupedTemplates.get(pkgInfo);
            // Empty packages are skipped and use no color index, because groupIndex only advances
            // after a group is added.
            if (children == null || children.size() == 0) {
                continue;
            }

            groupModel.setChildCount(children.size());
            groupModels.add(groupModel);

            int colorResInt = MagicColorHelper.getColor(groupIndex);
            int itemIndex = 0;
            for (TemplateChild templateChild : children) {
                itemModel = new TemplateMagicModel(templateChild);
                itemModel.setGroupCode(groupModel.getGroupCode());
                itemModel.setColorResInt(colorResInt);
                if (itemIndex == children.size() - 1) {
                    itemModel.setGroupLast();
                }
                modelList.add(itemModel);
                itemIndex++;
            }
            groupIndex++;
        }
        // Packages that all have no children count as an empty result too.
        if (groupModels.isEmpty()) {
            return;
        }
        // The default model joins the first group, so that group's count is raised by one to keep
        // the header in step with its items.
        modelList.add(0, createDefaultModel());
        groupModels.get(0).setChildCount(groupModels.get(0).getChildCount() + 1);
        if (showRetry) {
            modelList.get(modelList.size() - 1).setGroupLast();
            modelList.add(createRetryModel());
        }
        if (templateLayout != null) {
            templateLayout.setGroupList(groupModels);
            templateLayout.setTemplateModelList(modelList);
        }
        long bEnd = System.currentTimeMillis();
        Log.d("ThemeBoardTab", "bind cost = " + (bEnd - astart) + "ms");
        // An explicit id takes precedence over pendingTtid, and pendingTtid is cleared after one
        // attempt even when the id is not in the list.
        if (!TextUtils.isEmpty(ttidHexStr)) {
            // 自动选中指定模版
            autoDownloadUseIfNeeded(XytFacade.ttidHexStrToLong(ttidHexStr));
        } else if (pendingTtid != 0) {
            autoDownloadUseIfNeeded(pendingTtid);
            pendingTtid = 0;
        }
    }

    /**
     * Called by BottomBarListener; the flag is also reported with the clip apply event.
     */
    void updateTransitionTab(boolean shouldRefresh) {
        needsRefresh = !shouldRefresh;
        EditorXBehaviour.reportClipApply("转场", shouldRefresh);
    }

    /**
     * Stores the id before initializing the clip so the next bind selects that template.
     */
    public boolean applyTemplateInfo(TransitionTemplateInfo templateInfo) {
        if (controller != null) {
            pendingTtid = XytFacade.ttidHexStrToLong(templateInfo.ttidHex);
            return controller.initWithClip(templateInfo.path);
        }
        return false;
    }

    /**
     * initViews runs here, so building the tab already starts the recent read and the list load.
     */
    public ThemeBoardTab(Context context, GuideManager boardCallback) {
        super(context);
        this.boardCallback = boardCallback;
        initViews();
    }

    /**
     * Fallback source used when the merged fetch fails.
     */
    private LinkedHashMap<QETemplatePackage, List<TemplateChild>> fetchGroupedTemplates() {
        return TemplateMgr.getDownloadProvider().getDownloadedGroups(TemplateType.TRANSITION);
    }

    private TemplateMagicModel createDefaultModel() {
        if (defaultModel == null) {
            // Built in TemplateMode.None so addRecentTemplate never records it.
            TemplateChild child = new TemplateChild(
                    XytFacade.getXytInfo(216172782113783808L),
                    TemplateMode.None);
            defaultModel = new TemplateMagicModel(child);
            defaultModel.setGroupLast();
        }
        return defaultModel;
    }

    private TemplateMagicModel createRetryModel() {
        if (retryModel == null) {
            QETemplateInfo templateInfo = new QETemplateInfo();
            templateInfo.title = "retry";
            TemplateChild child = new TemplateChild(templateInfo);
            retryModel = new TemplateMagicModel(child, true);
            retryModel.setGroupLast();
        }
        return retryModel;
    }

    private void initViews() {
        // The layout must be inflated before the findViewById calls below.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxClipTransitionSub, this, true);

        bottomBar = findViewById(ViewIds.actionBottomBarId);
        bottomBar.setOnSelectBtnListener(new BottomBarListener(this));

        templateLayout = findViewById(ViewIds.magicLayout);
        templateLayout.setExposureType(MaterialShowTracker.MaterialType.transition);
        templateLayout.showLoading();
        templateLayout.setMagicCallback(magicCallback);

        // The controller exists before any load starts, so auto-selection after binding can reach
        // it.
        controller = new TransitionController(this);
        // 在子线程读取最近使用的转场，主线程回填列表
        Observable.just(TemplateType.TRANSITION)
                .subscribeOn(Schedulers.io())
                .map(new TemplateLoadFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Runs on the main thread because of observeOn.
                        setRecentList((LinkedList<TemplateChild>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read is only printed, and the recent row stays empty.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    void setRecentList(LinkedList<TemplateChild> recentList) {
                        // Skipped when the result arrives after release.
                        if (templateLayout != null) {
                            templateLayout.setRecentData(MagicRecentHelper.toRecentModels(recentList));
                        }
                    }
                });
        // Initial load with no template to preselect.
        loadTransitions(null);
    }

    /**
     * Returns null after release.
     */
    public RecyclerView getRecyclerView() {
        if (templateLayout == null) {
            return null;
        }
        return templateLayout.getMagicRecyclerView();
    }

    public void onStart() {
        if (controller != null) {
            controller.detachTrack();
        }
    }

    public void onStop() {
        if (controller != null) {
            controller.reportSelected();
        }
    }

    public void onHostPause() {
    }

    /**
     * Finishes the controller and uninitializes the recent store; later calls see null fields and
     * most of them do nothing.
     */
    public void release() {
        if (controller != null) {
            controller.finish();
            controller = null;
        }
        if (templateRepository != null) {
            templateRepository.unInit();
            templateRepository = null;
        }
        templateLayout = null;
    }

    /** Focuses the transition the controller has selected. */
    public void showCurrentSelection() {
        // Does nothing once the controller has been released.
        if (controller != null) {
            focusTemplate(controller.selectedPath);
        }
    }

    public void focusDefaultTemplate() {
        // Applies the bundled asset path and focuses the matching fixed id, but only while both
        // the controller and the layout are alive.
        if (controller != null && templateLayout != null) {
            controller.setTransition("assets_android://teldedex/transition/0300000000000000.xyt");
            templateLayout.setTemplateFocus(216172782113783808L);
        }
    }

    /**
     * Implemented by the host to follow loading; events reach it only through the
     * BoardLoadCallback methods of this tab.
     */
    public interface ThemeBoardListener {
        void onLoadSuccess();

        void onLoadStart();

        void onLoadFailed();
    }
}
