/*
 * Sticker editing board. It builds a StickerEffectBoard controller bound to itself, wires the
 * effect tab's store and VIP buttons, and sends the board's toolbar clicks for replace, duplicate,
 * delete, add and key frame to that controller or the base class. A chosen sticker, from the page
 * adapter or through onStickerChosen, goes through applyTemplate. That method either swaps the
 * sticker being edited or adds a new one, then points the fake layer at the sticker's position and
 * refreshes the adapter's recent and latest lists. Store results come back through
 * handleActivityResult, which makes the adapter load the picked package.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.ui.BaseEffectBoardView;
import com.selvanex.teldedex.editorx.board.effect.ui.effectTab.EffectTabView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.supertimeline.listener.PopListener.TimelineDragType;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.latest.LatestData;

import java.util.ArrayList;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

/**
 * controller4 and stickerPageAdapter are the two collaborators every click and apply path goes
 * through; mode starts at 1 and is public, and inside this class only setMode writes it.
 */
public class StickerBoard extends BaseEffectBoardView {
    private StickerGroupAdapter stickerPageAdapter;
    private StickerEffectBoard controller4;
    public int mode = 1;
    private io.reactivex.disposables.Disposable disposable;

    public StickerBoard(Context context, BoardController2 controller4, TimelineApi timelineApi,
                        BoardModeHolder boardModeHolder, VipController vipHelper, BottomController boardBehavior, GuideManager guideManager) {
        // The base constructor runs first, so the inherited fakeLayerApi and topButton exist
        // before initController, the mode switch and the top-button setup use them.
        super(context, timelineApi, boardModeHolder, controller4, vipHelper, boardBehavior, guideManager);
        initController(controller4);
        // The fake layer starts in DELETE_FLIP_SCALE mode; applyTemplate sets the same mode again
        // before each add or replace.
        fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
        toggleKeyFrameMode();
    }

    /**
     * Sets the top button's text and icon and makes it visible; onTopClick handles its clicks.
     */
    private void toggleKeyFrameMode() {
        topButton.setBottomText(AppStringIds.strStickAddText);
        topButton.setTopImage(EditorDrawableIds.editorx_effect_sticker_add);
        topButton.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseEffectBoard getController() {
        return controller4;
    }

    @Override
    public BoardType getBoardType() {
        return BoardType.EFFECT_STICKER;
    }

    @Override
    public TemplateType getTemplateModel() {
        return TemplateType.STICKER;
    }

    @Override
    public BoardController2 getTabHelper() {
        return boardManager;
    }

    /**
     * Runs the base refresh, then resumes the controller; detachFromProject pairs this with
     * onPause.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (controller4 != null) {
            controller4.onResume();
        }
    }

    @Override
    public ViewGroup getMainLayout() {
        return this;
    }

    /**
     * The controller is created and bound back to this view before the tab listener is set,
     * because the VIP path reads getController() and controller4.
     */
    private void initController(BoardController2 controller) {
        controller4 = new StickerEffectBoard(controller);
        controller4.bindBoard(this);
        setTabListener(new EffectTabView.TabListener() {
            @Override
            public void onStoreClick() {
                Bundle bundle = new Bundle();
                TemplateType model = TemplateType.STICKER;
                bundle.putSerializable("MODEL_CODE", model);
                bundle.putString("TEMPLATE_FROM", "edit_store");
                TemplateXRouter.launchPackage((Activity) getContext(), bundle, model.getTypeCode());
                EditorXBehaviour.reportMaterialStoreEnter(model);

            }

            @Override
            public void onVipClick() {
                // If checkPurchase returns true the rest of the click is skipped. Its listener
                // shows the sticker purchase dialog only when the user is not VIP. Confirming the
                // dialog resets the key frames when hasVipKeyFrame(fromList) holds, then resets
                // the pop bean.
                if (StickerBoard.this.vipApi.checkPurchase(getContext(), new VipController.ResultListener() {
                    @Override
                    public void onResult(boolean isVip, ArrayList<IapProduct> fromList) {
                        if (!isVip) {
                            TemplateCategory category = TemplateCategory.sticker;
                            new VipPurchaseDialog(getContext(), category.getFrom(),
                                    category.getProduct().getId(), StickerBoard.this.vipApi,
                                    new VipPurchaseDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (StickerBoard.this.hasVipKeyFrame(fromList)) {
                                                StickerBoard.this.keyFrameHelper.reset();
                                            }
                                            StickerBoard.this.resetPopBean();
                                        }
                                    }).buildDialog().showWhenReady();
                        }
                    }
                }, IapProduct.VIP_STICKER)) {
                    return;
                }
                // The board's undo backup, keyed by its group id as onEnter opened it, is committed
                // with the chosen effect and opened again for the edits that follow.
                StickerBoard.this.project.getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
                StickerBoard.this.project.getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
                // dataModel is set before focus is dropped and onEffectSelected runs, so that call
                // sees the current effect model.
                StickerBoard.this.dataModel = StickerBoard.this.getController().getEffectModel();
                StickerBoard.this.controller4.setEffectFocus(false);
                StickerBoard.this.onEffectSelected();

            }
        });
    }


    @Override
    public void onLeftClick() {
        // Each toolbar action passes its own fixed label to recordEffectRight.
        EditorEventRecorder.recordEffectRight("替换");
        seekToEffectBounds();
        setChooseViewShow(true);
        setSecondViewShow(false);
        getController().onReplace();
    }

    /**
     * Builds the adapter only once and returns the same instance on later calls, so the context
     * argument only matters the first time. applyTemplate and handleActivityResult use
     * stickerPageAdapter without a null check, so they rely on this having run first.
     */
    @Override
    public EffectViewPager.PagerAdapterBase createPageAdapter(Context context) {
        if (stickerPageAdapter == null) {
            stickerPageAdapter = new StickerGroupAdapter(context, this);
            stickerPageAdapter.setCallback(new LatestDataCallback(this));
        }
        return stickerPageAdapter;
    }

    public StickerGroupAdapter getStickerPageAdapter() {
        return stickerPageAdapter;
    }

    @Override
    public void onCenterClick() {
        EditorEventRecorder.recordEffectRight("复制");
        // After the copy, applyTrim runs on the current pop bean with a right-side drag type, as
        // if its right edge had been dragged.
        controller4.duplicateEffect();
        applyTrim(getCurrentPopbean(), false, TimelineDragType.Right);

    }

    @Override
    public void onBottomRightClick() {
        EditorEventRecorder.recordEffectRight("删除");
        controller4.setEffectFocus(false);
        controller4.removeEffect(false);
        exitEditMode();
    }

    @Override
    public void onTopClick() {
        // Does nothing unless boardManager, the controller and a current effect all exist.
        // Otherwise it opens the editor on the current sticker's effect path as a sticker board.
        if (boardManager != null && controller4 != null && controller4.getCurrentEffect() != null) {
            EditorEventRecorder.recordEffectRight("添加贴纸");
            openEditorForTemplate(controller4.getCurrentEffect().getEffectPath(), BoardType.EFFECT_STICKER);
        }

    }

    @Override
    public void showKeyFrame() {
        super.showKeyFrame();
        EditorEventRecorder.recordEffectRight("关键帧");
    }

    @Override
    public void detachFromProject() {
        super.detachFromProject();
        if (controller4 != null) controller4.onPause();
    }

    /**
     * Private wrapper through which the static onStickerChosen reaches applyTemplate.
     */
    private void applySticker(String path, LatestData latestData) {
        applyTemplate(path, latestData);
    }

    // Static entry point for applying a sticker from outside this class
    public static void onStickerChosen(StickerBoard board, String path, LatestData latestData) {
        board.applySticker(path, latestData);
    }

    /**
     * Rejects an empty path, or one with no file behind it, with a toast. When the controller is
     * editing, the sticker is swapped and keeps its current scale/rotate state; otherwise a new
     * sticker is added. On success both branches record latestData in the recent list.
     */
    private void applyTemplate(String path, LatestData latestData) {
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExisted(path)) {
            fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
            if (controller4.isEditing()) {
                boolean result = controller4.replaceSticker(path, controller4.getCurrentEffect().getScaleRotateViewState());
                if (result) {
                    if (!keyFrameHelper.hasKeyFrames()) {
                        fakeLayerApi.setTarget(controller4.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    }
                    getRecent().put(latestData);
                    stickerPageAdapter.refreshRecentAdapters();
                    // latestData that is non-null and not flagged latest refreshes the selections.
                    // A latest-flagged or null latestData refreshes the latest adapters instead,
                    // so latest=false goes to refreshSelectionOfAdapters.
                    if (latestData != null && !latestData.latest) {
                        stickerPageAdapter.refreshSelectionOfAdapters();
                    } else {
                        stickerPageAdapter.refreshLatestAdapters();
                    }
                }
            } else {
                boolean result = controller4.addSticker(path);
                if (result) {
                    fakeLayerApi.setTarget(controller4.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    getRecent().put(latestData);
                    // Unlike the replace branch, a null or latest-flagged pick needs no extra call
                    // here, because recent and latest are both refreshed below whatever the
                    // result.
                    if (latestData != null && !latestData.latest) {
                        stickerPageAdapter.refreshSelectionOfAdapters();
                    }
                } else {
                    // A failed add clears the adapter's selected code, so the failed pick is not
                    // left as the selection.
                    stickerPageAdapter.setSelectedCode("");
                }
                stickerPageAdapter.refreshRecentAdapters();
                stickerPageAdapter.refreshLatestAdapters();
            }
        } else {
            ToastUtils.show(getContext(), "File is not exist", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Only the sticker type code is handled as a request code, and resultCode is only logged. A
     * result with a non-empty TEMPLATE_GROUP_CODE marks a pending init and turns off first-item
     * init. The adapter then loads that package, with TEMPLATE_CODE passed as the position. The
     * method returns false on every path.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        android.util.Log.d("sticker_debug", "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        TemplateType tt = TemplateType.STICKER;

        if (requestCode == tt.getTypeCode()) {
            if (data == null) return false;
            String templateId = data.getStringExtra("TEMPLATE_GROUP_CODE");
            String position = data.getStringExtra("TEMPLATE_CODE");
            if (TextUtils.isEmpty(templateId)) return false;
            stickerPageAdapter.pendingInit = true;
            setIsInitFirstItem(false);
            stickerPageAdapter.loadPackages(templateId, position, tt);
        }
        return false;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
