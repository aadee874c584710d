/*
 * Runs the watermark editing panel. It shows a grid of WaterMarkItem choices, sends picks to a
 * WatermarkController that edits the project's watermark effect, and switches a BoardModeHolder
 * between location and watermark modes. bindProject stores the project, registers an engine backup
 * under a per-instance tag, subscribes the task listener and copies the existing watermark into
 * the controller once, keeping a clone for later comparison. Engine task results come back through
 * the listener to move the mode and target, and EventBus events from the gallery or file picker
 * pass a chosen image to applyWatermark. On exit, hasWatermarkChanged decides whether the backup
 * tag is unregistered before the board closes.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.BgSeekBarDialog;
import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.decoration.GridSpacingItemDecoration;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.PurchaseCheck;
import unnamed.ViewIds;

public class WaterMarkBoardView extends FrameLayout implements WaterMarkBoardApi {
    /**
     * Opacity at the moment a drag starts. It is handed to the controller on release so that it
     * gets both the final and the starting value.
     */
    int startProgress;
    private ProjectEventListener listener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask baseTask) {
            // Failed tasks leave the board untouched.
            if (!baseTask.success()) {
                return;
            }
            // Only watermark effects (group 50) are of interest here
            if (baseTask instanceof ClipEvent && ((ClipEvent) baseTask).getGroupId() != 50) {
                return;
            }
            // Tasks being applied update the preview layer. Tasks not being applied are handled in
            // the else branch, which only reacts to deletes.
            if (baseTask.isApplying()) {
                if (baseTask instanceof EffectPosCommand) {
                    modeHolder.setTarget(((EffectPosCommand) baseTask).getPosInfo());
                    return;
                }
                // Add actions skip this block and fall through to resetToLocation. Delete actions
                // restore watermark mode and position from the deleted model. Any other applying
                // task returns.
                if (!(baseTask instanceof EffectAddAction)) {
                    if (baseTask instanceof EffectDeleteAction) {
                        EffectDataModel effectDataModel = ((EffectDeleteAction) baseTask).getEffectDataModel();
                        boolean isSystem = WatermarkHelper.isSystemWatermark(effectDataModel.getEffectPath());
                        modeHolder.setMode(isSystem ? BoardModeHolder.BoardMode.WATER_SYSTEM : BoardModeHolder.BoardMode.WATER);
                        // With no scale/rotate state there is no position to target, so the
                        // controller's model is also left unchanged.
                        if (effectDataModel.getScaleRotateViewState() == null) {
                            return;
                        }
                        modeHolder.setTarget(effectDataModel.getScaleRotateViewState().mEffectPosInfo);
                        controller.setModel(effectDataModel);
                    }
                    return;
                }
            } else {
                if (!(baseTask instanceof EffectDeleteAction)) {
                    return;
                }
                // After clearing the controller's model, control falls through to resetToLocation.
                controller.setModel((EffectDataModel) null);
            }
            // Reached only by applying add actions and by non-applying delete actions.
            resetToLocation();
        }
    };
    private TextActionBottomBar bottomBar;
    private WatermarkController controller;
    /**
     * Starts at the maximum of 100 and is the value the opacity dialog opens with; it is updated
     * on every slider change.
     */
    private int currentProgress = 100;
    private EngineProject project;
    private ConstraintLayout groupRoot;
    private List<WaterMarkItem> items;
    protected BoardController2 boardController;
    protected BoardModeHolder modeHolder;
    private EffectDataModel originalModel;
    private RecyclerView recyclerView;
    private BgSeekBarDialog seekBarDialog;
    private EffectPosInfo startPosInfo;
    private WaterMarkTemplateAdapter templateAdapter;
    /**
     * Unique per instance through the creation time. The same tag is used to register the engine
     * backup in bindProject and to unregister it in commitOrExit and detachTag.
     */
    private String tag = ("WaterMark_" + System.currentTimeMillis());
    /**
     * When this is 1, syncFromProject returns without reading the project.
     */
    public int tabIndex = 3;
    /**
     * Set once syncFromProject has read the project, so later restore calls do not overwrite the
     * controller or originalModel.
     */
    private boolean synced = false;
    private VipController vipController;

    /**
     * Re-adds the task listener and syncs. The sync does nothing once synced is true.
     */
    public void restore() {
        registerListener();
        syncFromProject();
    }

    /**
     * Returns the preview to location mode with the first grid item selected, then detaches the
     * task listener.
     */
    public void release() {
        resetToLocation();
        if (controller.getModel() != null) {
            WatermarkHelper.isSystemWatermark(controller.getModel().getEffectPath());
        }
        EngineProject engineProject = project;
        if (engineProject != null) {
            engineProject.removeEventListener(listener);
        }
    }

    /**
     * Sets the dialog's bottom margin to screen height minus the view's top, so the dialog sits
     * just above the tapped item. For example, a 2000 px screen and a view top of 1500 gives a 500
     * px margin.
     */
    public void showOpacityDialog(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int screenHeight = DisplayUtils.getMetrics().heightPixels;
        int viewTop = location[1];
        PopSeekBar.PopCallback seekCallback = new PopSeekBar.PopCallback() {
            @Override
            public void onTipReset() {
            }

            @Override
            public String formatLabel(int progress) {
                return String.valueOf(progress);
            }

            @Override
            public void onTrackingStart(int progress) {
                startProgress = progress;
            }

            @Override
            public void onTrackingStop(int progress, boolean fromUser) {
                // On release, passes the starting value with the final one.
                controller.setOpacity(progress, startProgress);
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                // While dragging, -1 is passed in place of a start value. The value is also kept
                // so the dialog reopens at it.
                controller.setOpacity(progress, -1);
                currentProgress = progress;
            }
        };
        BgSeekBarDialog dialog = new BgSeekBarDialog((FragmentActivity) getContext()).setText(getResources().getString(AppStringIds.strEditClipAlpha)).setClickCallback(seekCallback).setMaxProgress(100).setBottomMargin(screenHeight - viewTop);
        seekBarDialog = dialog;
        // Dismissing the dialog drops the custom-item highlight.
        dialog.setProgress(getCurrentProgress()).setDismissListener(() -> clearHighlight());
        seekBarDialog.show();
    }

    /**
     * Only Integer values change tabIndex; anything else is ignored.
     */
    public void setTabIndexValue(Object value) {
        if (value instanceof Integer) {
            tabIndex = ((Integer) value).intValue();
        }
    }

    /**
     * Position 0 is always the close-watermark item, because initItems adds it first. Kind 3 opens
     * a picker whose result returns through the EventBus handlers below. Kind 2 is the stored
     * custom image. Every other kind goes to applyDefaultWatermark with the grid position.
     */
    private void handleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (position == 0) {
            controller.cancelEdit();
            resetToLocation();
            Analytics.logEvent("VE_Watermark_Delete_Click", new HashMap<String, String>());
            Analytics.logEvent("VE_Watermark_Delete_Success", new HashMap<String, String>());
        } else if (items.get(position).kind == 3) {
            if (GalleryRouter.isNewVersion()) {
                GalleryRouter.getInstance().launchForGalleryModelType((Activity) getContext(), 2, 1);
            } else {
                EditorRouter.launchLocalFileAlbumActivity((Activity) getContext(), 2);
            }
            Analytics.logEvent("VE_Watermark_Customize_Click", new HashMap<String, String>());
        } else if (items.get(position).kind != 2) {
            controller.applyDefaultWatermark(position);
        } else {
            // A second tap on the already selected custom item at index 1 opens the opacity dialog
            // instead of switching images.
            if (templateAdapter.getIndex() == 1) {
                templateAdapter.setCustomSelected(true);
                showOpacityDialog(view);
            } else {
                controller.switchWatermark(items.get(position).path);
                Analytics.logEvent("VE_Watermark_Customize_Success", new HashMap<String, String>());
            }
            Analytics.logEvent("VE_Watermark_Customize_Click", new HashMap<String, String>());
        }
        // Runs last, so the getIndex check above still sees the earlier selection. When index 1 is
        // tapped again, selectIndex sets customSelected back to true for a kind-2 item, which
        // keeps the highlight set at 198.
        templateAdapter.selectIndex(position);
    }

    /**
     * Back is always consumed here.
     */
    public boolean onBackPressed() {
        commitOrExit();
        return true;
    }

    /**
     * The order matters: the project must be stored before the backup is registered, the listener
     * is added and the sync reads it.
     */
    public void bindProject(EngineProject engineProject) {
        project = engineProject;
        engineProject.getEngineController().registerBackup(tag);
        registerListener();
        syncFromProject();
    }

    /**
     * Only Integer values change tabIndex; anything else is ignored.
     */
    public void setTabIndex(Object value) {
        if (value instanceof Integer) {
            tabIndex = ((Integer) value).intValue();
        }
    }

    /**
     * A non-system path becomes the custom item at index 1. The existing slot is overwritten when
     * a custom path is already stored; otherwise a new kind-2 item is inserted, so [none, add,
     * default] becomes [none, custom, add, default]. System paths go straight to the controller.
     */
    private void applyWatermark(String path) {
        if (!WatermarkHelper.isSystemWatermark(path)) {
            if (!TextUtils.isEmpty(WatermarkHelper.getCustomWatermarkPath())) {
                items.get(1).path = path;
            } else {
                WaterMarkItem waterMarkItem = new WaterMarkItem();
                waterMarkItem.path = path;
                waterMarkItem.vipStatus = VipFuncStatusCache.getStatusType(IapProductType.USER_WATER_MARK.getId());
                waterMarkItem.kind = 2;
                items.add(1, waterMarkItem);
            }
            templateAdapter.notifyDataSetChanged();
            WatermarkHelper.createCustomWatermarkPath(path, getContext());
            if (templateAdapter.getIndex() != 1) {
                templateAdapter.selectIndex(1);
            }
        }
        controller.switchWatermark(path);
    }

    /**
     * Returns true and stays open when checkPurchase returns true. Its result listener then
     * reverts to the default watermark on failure, selecting the default's grid type first. If
     * checkPurchase returns false, the board closes through exitToBoard.
     */
    public boolean checkVipAccess() {
        if (vipController.checkPurchase(getContext(), new VipController.ResultListener() {
            @Override
            public void onResult(boolean success, ArrayList<IapProduct> arrayList) {
                if (!success) {
                    String defaultWatermarkPath = WatermarkHelper.getDefaultWatermarkPath(getContext());
                    templateAdapter.selectIndex(WatermarkHelper.getTypeOfPath(defaultWatermarkPath));
                    applyWatermark(defaultWatermarkPath);
                }
            }
        }, IapProduct.VIP_WATERMARK, IapProduct.VIP_CUSTOMIZE_WM)) {
            return true;
        }
        return exitToBoard();
    }

    /**
     * initViews must run before initListeners, because initListeners uses bottomBar and creates
     * the controller.
     */
    public WaterMarkBoardView(BoardController2 boardController, BoardModeHolder modeHolder, Context context, VipController vipController) {
        super(context);
        this.modeHolder = modeHolder;
        this.boardController = boardController;
        this.vipController = vipController;
        initViews();
        initListeners();
    }

    /**
     * Wires the adapter to the items list built in initItems; grid taps are routed to
     * handleItemClick.
     */
    private void initAdapter() {
        WaterMarkTemplateAdapter adapter = new WaterMarkTemplateAdapter(items);
        templateAdapter = adapter;
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtils.dpToPx(12), true));
        templateAdapter.setOnItemClickListener((adapter1, view, position) -> handleItemClick(adapter1, view, position));
    }

    /**
     * Only a changed watermark unregisters the backup tag before closing; an unchanged one leaves
     * it registered.
     */
    private void commitOrExit() {
        boolean hasWatermarkChanged = hasWatermarkChanged();
        EditorXBehaviour.reportClickExitSecondPage("\u6c34\u5370");
        if (hasWatermarkChanged) {
            EngineProject engineProject = project;
            if (engineProject != null) {
                engineProject.getEngineController().unregisterBackup(tag);
            }
        }
        exitToBoard();
    }

    /**
     * Builds the fixed layout: index 0 is "close watermark" (kind 1), index 1 is the stored custom
     * image (kind 2) only if one exists, then "add image" (kind 3), then a single default item.
     * That default is kind 4 at 61 dp or kind 5 at 65 dp depending on the locale check, and both
     * are given vipStatus 2.
     */
    private void initItems() {
        WaterMarkItem waterMarkItem = new WaterMarkItem();
        waterMarkItem.iconRes = EditorDrawableIds.editorxNoneTemplateIcon;
        waterMarkItem.label = getResources().getString(AppStringIds.strEditClipCloseWatermark);
        waterMarkItem.kind = 1;
        waterMarkItem.vipStatus = VipFuncStatusCache.getStatusType(IapProductType.WATER_MARK.getId());
        items.add(waterMarkItem);
        if (!TextUtils.isEmpty(WatermarkHelper.getCustomWatermarkPath())) {
            WaterMarkItem waterMarkItem2 = new WaterMarkItem();
            waterMarkItem2.path = WatermarkHelper.getCustomWatermarkPath();
            waterMarkItem2.kind = 2;
            waterMarkItem2.vipStatus = VipFuncStatusCache.getStatusType(IapProductType.USER_WATER_MARK.getId());
            items.add(waterMarkItem2);
        }
        WaterMarkItem waterMarkItem3 = new WaterMarkItem();
        waterMarkItem3.iconRes = EditorDrawableIds.editorxCustomTemplateIcon;
        waterMarkItem3.bgRes = EditorDrawableIds.editorxBgWatermarkCustomIcon;
        waterMarkItem3.label = getResources().getString(AppStringIds.strEditClipAddImage);
        waterMarkItem3.kind = 3;
        waterMarkItem3.vipStatus = VipFuncStatusCache.getStatusType(IapProductType.USER_WATER_MARK.getId());
        items.add(waterMarkItem3);
        if (ClickGuard.isChineseLocale()) {
            WaterMarkItem waterMarkItem4 = new WaterMarkItem();
            waterMarkItem4.iconRes = EditorDrawableIds.editorxIconWatermarkDefault;
            waterMarkItem4.widthPx = DimenUtils.dpToPx(61);
            waterMarkItem4.kind = 4;
            waterMarkItem4.vipStatus = 2;
            items.add(waterMarkItem4);
            return;
        }
        WaterMarkItem waterMarkItem5 = new WaterMarkItem();
        waterMarkItem5.iconRes = EditorDrawableIds.editorxIconWatermarkEnglishDefault;
        waterMarkItem5.widthPx = DimenUtils.dpToPx(65);
        waterMarkItem5.kind = 5;
        waterMarkItem5.vipStatus = 2;
        items.add(waterMarkItem5);
    }

    /**
     * Puts the preview back into location mode and selects the close-watermark item.
     */
    private void resetToLocation() {
        modeHolder.setMode(BoardModeHolder.BoardMode.LOCATION);
        templateAdapter.selectIndex(0);
    }

    /**
     * The early returns for no project or tab 1 happen before synced is set, so a later
     * bindProject or restore call can still sync.
     */
    private void syncFromProject() {
        if (this.synced) {
            return;
        }
        EngineProject engineProject = project;
        if (engineProject == null) {
            return;
        }
        if (tabIndex == 1) {
            return;
        }
        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(50);
        if (list != null && list.size() > 0) {
            // Only the first watermark effect in the group is used.
            EffectDataModel effectDataModel = list.get(0);
            // The clone is taken once, as the baseline for hasWatermarkChanged. If cloning throws,
            // originalModel stays null and the baseline counts as no watermark.
            if (this.originalModel == null && !this.synced) {
                try {
                    this.originalModel = effectDataModel.clone();
                } catch (Throwable unused) {
                }
            }
            controller.setModel(effectDataModel);
            boolean isSystemWatermark = WatermarkHelper.isSystemWatermark(effectDataModel.getEffectPath());
            // The custom item at index 1 is repointed at the project's image only when the effect
            // is not a system watermark and that slot is a kind-2 item.
            if (templateAdapter.getData() != null && templateAdapter.getData().size() > 0 && !isSystemWatermark && ((WaterMarkItem) templateAdapter.getData().get(1)).kind == 2) {
                ((WaterMarkItem) templateAdapter.getData().get(1)).path = effectDataModel.getEffectPath();
                templateAdapter.notifyDataSetChanged();
            }
            modeHolder.setMode(isSystemWatermark ? BoardModeHolder.BoardMode.WATER_SYSTEM : BoardModeHolder.BoardMode.WATER);
            if (effectDataModel.getScaleRotateViewState() != null) {
                modeHolder.setTarget(effectDataModel.getScaleRotateViewState().mEffectPosInfo);
                modeHolder.setDefaultWaterTarget(effectDataModel.getScaleRotateViewState().mEffectPosInfo);
                // The grid selection comes from the effect's style path, mapped through
                // getTypeOfPath.
                templateAdapter.selectIndex(WatermarkHelper.getTypeOfPath(effectDataModel.getScaleRotateViewState().mStylePath));
            }
        }
        // Set even when the project has no watermark, so an empty project is not read again.
        this.synced = true;
    }

    /**
     * Returns false only when there is no board controller. Otherwise it clears the mode and
     * target before closing this board type.
     */
    private boolean exitToBoard() {
        BoardController2 currentController = this.boardController;
        if (currentController == null) {
            return false;
        }
        modeHolder.setMode(BoardModeHolder.BoardMode.LOCATION);
        modeHolder.setTarget((EffectPosInfo) null);
        currentController.close(getBoardType());
        return true;
    }

    /**
     * Compares the current watermark with the clone from syncFromProject. Both system gives false.
     * Otherwise a difference in path, position or alpha gives true. With no baseline, the result
     * is true only for a non-system watermark. A removed watermark gives true, none before and
     * after gives false, and any exception gives false.
     */
    private boolean hasWatermarkChanged() {
        List<EffectDataModel> list = this.project.getEffectApi().getEffectList(50);
        try {
            if (list != null && list.size() > 0) {
                EffectDataModel effectDataModel = list.get(0);
                boolean isSystemWatermark = WatermarkHelper.isSystemWatermark(effectDataModel.getEffectPath());
                if (this.originalModel != null) {
                    if (WatermarkHelper.isSystemWatermark(this.originalModel.getEffectPath()) == isSystemWatermark && isSystemWatermark) {
                        return false;
                    }
                    return !effectDataModel.getEffectPath().equals(this.originalModel.getEffectPath()) || !effectDataModel.getScaleRotateViewState().mEffectPosInfo.isPosEqual(this.originalModel.getScaleRotateViewState().mEffectPosInfo) || effectDataModel.alpha != this.originalModel.alpha;
                }
                return !isSystemWatermark;
            } else if (this.originalModel != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Static bridges forward to private members. dispatchClick ignores its view and runs the VIP
     * check.
     */
    static void handleItemClick(WaterMarkBoardView owner, BaseQuickAdapter adapter, View view, int position) {
        owner.handleItemClick(adapter, view, position);
    }

    static void handleDismiss(WaterMarkBoardView owner) {
        owner.clearHighlight();
    }

    static void dispatchClick(WaterMarkBoardView owner, View view) {
        owner.checkVipAccess();
    }

    private void clearHighlight() {
        templateAdapter.setCustomSelected(false);
    }

    /**
     * Creates the controller first, because every listener callback below goes through it.
     */
    private void initListeners() {
        controller = new WatermarkController(this);
        modeHolder.setActionListener(new BoardModeHolder.ActionListener() {
            @Override
            public void onPosStart(EffectPosInfo effectPosInfo) {
                super.onPosStart(effectPosInfo);
                // Captures the controller's position before a drag, so getStartPosInfo can report
                // where the move began.
                startPosInfo = controller.getPosInfo();
            }

            @Override
            public void onPosChanging(EffectPosInfo effectPosInfo, boolean fromUser, boolean finished) {
                super.onPosChanging(effectPosInfo, fromUser, finished);
                controller.setPosition(effectPosInfo, fromUser);
            }

            @Override
            public void onPosChanged(EffectPosInfo effectPosInfo, boolean fromUser, boolean finished) {
                super.onPosChanged(effectPosInfo, fromUser, finished);
                controller.setPosition(effectPosInfo, fromUser);
            }

            @Override
            public void onPosEnd(EffectPosInfo effectPosInfo) {
                resetToLocation();
                controller.cancelEdit();
            }
        });
        // The default bottom-bar action is the VIP check; setActionListener can replace it.
        bottomBar.setOnActionListener(view -> checkVipAccess());
    }

    private void registerListener() {
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            engineProject.addEventListener(this.listener);
        }
    }

    /**
     * items must exist before initItems fills it, and initAdapter must run after that so the
     * adapter receives the filled list.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxWatermarkSubNew, this, true);
        TextActionBottomBar textActionBottomBar = (TextActionBottomBar) findViewById(ViewIds.actionBottomBarId);
        this.bottomBar = textActionBottomBar;
        textActionBottomBar.setText(AppStringIds.strEditorCustomWatermark);
        this.groupRoot = findViewById(ViewIds.groupWatermarkRootId);
        ((TextView) findViewById(ViewIds.tvWatermarkTitleId)).setText(getResources().getString(AppStringIds.strEditClipWatermark).replaceAll("\\n", ""));
        this.recyclerView = findViewById(ViewIds.rvWatermark);
        this.items = new ArrayList();
        initItems();
        initAdapter();
    }

    /**
     * Unregisters the backup tag if a project is bound.
     */
    public void detachTag() {
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            engineProject.getEngineController().unregisterBackup(this.tag);
        }
    }

    public BoardType getBoardType() {
        return BoardType.CLIP_WATERMARK_MODE;
    }

    public int getCurrentProgress() {
        return this.currentProgress;
    }

    @Override
    public BoardModeHolder getFakeLayerApi() {
        return this.modeHolder;
    }

    @Override
    public int getMaxProgress() {
        return 100;
    }

    @Override
    public EffectPosInfo getStartPosInfo() {
        return this.startPosInfo;
    }

    public int getStartProgress() {
        return this.startProgress;
    }

    public BoardController2 getTabStateHelper() {
        return this.boardController;
    }

    @Override
    public EngineProject getWorkSpace() {
        return this.project;
    }

    /**
     * EventBus registration is tied to window attachment, so gallery and file events only arrive
     * while the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first picked media item is applied. If it carries temp info, that info is saved to
     * a text file in the project directory once the directory exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup mediaGroup) {
        List<MediaModel> mediaList = mediaGroup.getMediaList();
        if (mediaList != null && !mediaList.isEmpty()) {
            modeHolder.setMode(BoardModeHolder.BoardMode.WATER);
            MediaModel mediaModel = mediaList.get(0);
            applyWatermark(mediaModel.getFilePath());
            if (mediaModel.getEeyeFulTempInfo() != null) {
                List arrayList = new ArrayList();
                arrayList.add(mediaModel.getEeyeFulTempInfo());
                if (!arrayList.isEmpty() && FileUtils.createMultilevelDirectory(project.getProjectDir())) {
                    PurchaseCheck.INSTANCE.savePurchaseInfo(arrayList, project.getProjectDir() + File.separator + "eyeful_info.txt");
                }
            }
        }
    }

    /**
     * A file chosen through the file picker is applied the same way as a gallery pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileChooseEvent(FileChooseEvent fileChooseEvent) {
        modeHolder.setMode(BoardModeHolder.BoardMode.WATER);
        applyWatermark(fileChooseEvent.getFilePath());
    }

    public void setActionListener(BaseActionBottomBar.OnActionListener onActionListener) {
        this.bottomBar.setOnActionListener(onActionListener);
    }

    /**
     * Deliberately empty: opacity goes through the seek-bar dialog, not this method.
     */
    @Override
    public void setProgress(int progress) {
    }
}
