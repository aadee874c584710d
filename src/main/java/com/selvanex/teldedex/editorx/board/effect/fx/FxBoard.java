/*
 * Runs the effects (FX) tab of the editor board. The constructor builds an FxEffectBoard
 * controller, and its path callback and the sticker panel's selection callback both feed back into
 * this view. A chosen template either replaces the effect being edited or adds a new one, then the
 * page adapter's recent, latest and selection lists are refreshed. The right button opens a volume
 * dialog: dragging only updates the button label, and releasing writes the volume into the
 * project. The controller's listener is registered in refresh and unregistered in
 * detachFromProject. Returning from the template store reloads the chosen group through the page
 * adapter.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.util.EffectAudioUtils;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerCallback;
import com.selvanex.teldedex.editorx.board.effect.ui.BaseEffectBoardView;
import com.selvanex.teldedex.editorx.board.effect.ui.effectTab.EffectTabView;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.latest.LatestData;

import java.util.ArrayList;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;

/**
 * 特效界面
 */
public class FxBoard extends BaseEffectBoardView {

    /**
     * Effect controller created in the constructor. Most handlers read it directly, and several
     * first guard against it being null.
     */
    private FxEffectBoard controller3;
    /**
     * Created lazily by createPageAdapter. applySelectedTemplate and handleActivityResult
     * dereference it without a check, so createPageAdapter must have run before either is reached.
     */
    private FxGroupAdapter fxPageAdapter;

    /**
     * Built on the first syncKeyFrames call and reused afterwards, so its seek listener is
     * attached only once.
     */
    private PopVolumeDialog audioDialog;
    /**
     * Receives callbacks from the volume dialog. While the thumb moves, only the right button's
     * label changes; the project's volume changes only when tracking stops.
     */
    public PopSeekBar.PopCallback seekBarListener = new PopSeekBar.PopCallback() {
        @Override
        public void onTrackingStart(int progress) {
            onTipReset();
        }

        @Override
        public void onTrackingStop(int progress, boolean show) {
            // Release is the only point where the volume is written. A drag from 20 to 35 applies
            // 35 once, not every value in between.
            seekTimeline(progress);
        }

        @Override
        public String formatLabel(int progress) {
            return String.valueOf(progress);
        }

        @Override
        public void onProgressChanged(int progress, boolean show) {
            // For example, progress 7 shows "7" on the right button and marks it selected.
            updateTopText(progress);
        }

        @Override
        public void onTipReset() {

        }
    };

    @Override
    public void detachFromProject() {
        super.detachFromProject();
        // Unregistering here pairs with the registration in refresh, so a detached board stops
        // getting effect path callbacks until it is refreshed again.
        if (controller3 != null) {
            controller3.unregisterListener();
        }
    }

    @Override
    public void onCenterClick() {
        EditorEventRecorder.recordFxTabClick("复制");
        controller3.duplicateEffect();
        applyTrim(getCurrentPopbean(), false, PopListener.TimelineDragType.Right);
    }

    @Override
    public void onBottomRightClick() {
        EditorEventRecorder.recordFxTabClick("删除");
        // The effect is removed and the selection released before exitEditMode runs, so edit mode
        // is left with nothing selected.
        controller3.removeEffect(false);
        controller3.releaseSelection();
        exitEditMode();
    }

    @Override
    public void showKeyFrame() {

    }

    private void seekTimeline(int progress) {
        // Dialog callbacks that arrive before the controller or right button exist are dropped.
        if (controller3 == null || rightButton == null) {
            return;
        }

        // Negative values are ignored; 0 and above are passed on to EffectAudioUtils as the new
        // volume.
        if (progress >= 0) {
            EffectAudioUtils.changeAudioVolume(controller3.project, getTimelineApi(), 6, progress);
        }
    }

    @Override
    public void onLeftClick() {
        EditorEventRecorder.recordFxTabClick("替换");
        // Replace flow: move the playhead to the effect's bounds, show the template chooser, hide
        // the second view, then refresh the controller.
        seekToEffectBounds();
        setChooseViewShow(true);
        setSecondViewShow(false);
        getController().refresh();
    }

    private void updateTopText(int progress) {
        if (rightButton == null || progress < 0) {
            return;
        }
        rightButton.setTopText(String.valueOf(progress));
        // Any value below 10 marks the button selected: 9 selects it, 10 does not.
        rightButton.setSelected(progress < 10);
    }

    /**
     * Passes every path update from FxEffectBoard to applyEffectPath, whatever the value of the
     * force flag.
     */
    private class FxEffectListener implements FxEffectBoard.EffectPathListener {
        @Override
        public void onEffectUpdated(String effectPath, boolean force) {
            applyEffectPath(effectPath, true);
        }
    }

    /**
     * The right button shows the audio volume stored under this effect's path. It is visible only
     * if the project has audio for the same type argument (6) used in every EffectAudioUtils call
     * here. An empty path, or a missing view or controller, leaves the button unchanged.
     */
    private void applyEffectPath(String effectPath, boolean fromCallback) {
        if (project == null || rightButton == null || controller3 == null || TextUtils.isEmpty(effectPath)) {
            return;
        }
        int volume = EffectAudioUtils.getAudioVolumeByName(controller3.project, getTimelineApi(), 6, effectPath);
        rightButton.setTopText(String.valueOf(volume));
        rightButton.setVisibility(EffectAudioUtils.hasAudio(project, getTimelineApi(), 6) ? VISIBLE : GONE);
    }

    /**
     * 管理页sticker面板的监听
     */
    private class FxStickerCallback implements StickerCallback {
        @Override
        public void onStickerSelected(String stickerPath, LatestData latestData) {
            applySelectedTemplate(stickerPath, latestData);
        }
    }

    /**
     * The file must exist on disk, otherwise a toast is shown and nothing changes. In edit mode
     * the current effect is replaced, and its scale-rotate view state is passed along. Otherwise a
     * new effect is added.
     */
    private void applySelectedTemplate(String stickerPath, LatestData latestData) {
        if (!TextUtils.isEmpty(stickerPath) && FileUtils.exists(stickerPath)) {
            if (controller3.isEditing()) {
                boolean success = controller3.replaceEffect(stickerPath, controller3.getCurrentEffect().getScaleRotateViewState());
                if (success) {
                    // Recent data is stored only when the replace succeeds. A non-null entry that
                    // is not flagged latest refreshes selection highlights; a null or latest entry
                    // refreshes the latest lists.
                    getRecent().put(latestData);
                    fxPageAdapter.refreshRecentAdapters();
                    if (latestData != null && !latestData.latest) {
                        fxPageAdapter.refreshSelectionOfAdapters();
                    } else {
                        fxPageAdapter.refreshLatestAdapters();
                    }
                }
            } else {
                boolean success = controller3.addEffect(stickerPath);
                if (success) {
                    getRecent().put(latestData);
                    if (latestData != null && !latestData.latest) {
                        fxPageAdapter.refreshSelectionOfAdapters();
                    } else {
                        fxPageAdapter.refreshLatestAdapters();
                    }
                } else {
                    // A failed add resets the adapter's selected code.
                    fxPageAdapter.setSelectedCode("");
                }
                // In the add branch, the recent and latest lists are refreshed whether or not the
                // add succeeded.
                fxPageAdapter.refreshRecentAdapters();
                fxPageAdapter.refreshLatestAdapters();
            }
        } else {
            ToastUtils.show(getContext(), "File is not exist", Toast.LENGTH_SHORT);
        }
    }

    /**
     * The parameter named controller3 is a BottomController that goes only to super; the field of
     * the same name is assigned through this.
     */
    public FxBoard(Context context, BoardController2 helper, TimelineApi timelineApi, BoardModeHolder controller1, VipController controller2,BottomController controller3, GuideManager guideManager) {
        super(context, timelineApi, controller1, helper, controller2,controller3, guideManager);

        // The controller is bound to this board before the listeners are wired, so later handlers
        // can reach it through getController.
        this.controller3 = new FxEffectBoard(helper, new FxEffectListener());
        this.controller3.bindBoard(this);
        setupListeners();
        keyFrameButton.setVisibility(GONE); //不显示关键帧
        setupTopButton();
    }

    private void setupListeners() {
        setTabListener(new EffectTabView.TabListener() {
            @Override
            public void onStoreClick() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MODEL_CODE", TemplateType.FX);
                bundle.putString("TEMPLATE_FROM", "edit_store");
                // The request code is TemplateType.FX.getTypeCode(), which handleActivityResult
                // matches when the store returns.
                TemplateXRouter.launchPackage((Activity) getContext(), bundle, TemplateType.FX.getTypeCode());
                EditorXBehaviour.reportMaterialStoreEnter(TemplateType.FX);
            }

            @Override
            public void onVipClick() {
                // When checkPurchase returns true, the click stops here. Its callback shows the
                // purchase dialog only to non-VIP users, and confirming that dialog refreshes this
                // board.
                if (vipApi.checkPurchase(getContext(), new VipController.ResultListener() {

                    @Override
                    public void onResult(boolean isVipUser, ArrayList<IapProduct> unloack) {
                        if (!isVipUser) {
                            new VipPurchaseDialog(getContext(), TemplateCategory.effects.getFrom(), TemplateCategory.effects.getProduct().getId(), vipApi, new VipPurchaseDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    FxBoard.this.refresh();
                                }
                            }).buildDialog().showWhenReady();
                        }
                    }
                }, IapProduct.VIP_FX)) {
                    // Lock next action
                    return;
                }

                // The board's undo backup, keyed by its group id as onEnter opened it, is committed
                // with the chosen effect and opened again for the edits that follow.
                project.getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
                project.getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
                // The controller's effect model becomes the board's data model before
                // onEffectSelected runs.
                dataModel = getController().getEffectModel();
                onEffectSelected();
            }
        });
        // Clicks on the right button are recorded as the volume action, then open the volume
        // dialog through syncKeyFrames.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClicked(Object o) {
                onClick((View) o);
            }

            public void onClick(View v) {
                EditorEventRecorder.recordFxTabClick("音量");
                syncKeyFrames();
            }
        }, rightButton);
    }

    private void setupTopButton() {
        topButton.setBottomText(AppStringIds.strFxAddText);
        topButton.setTopImage(EditorDrawableIds.editorxIconEffectFxAdd);
        topButton.setVisibility(VISIBLE);
    }

    @Override
    public void onTopClick() {
        // The template editor opens only when a board manager, a controller and a current effect
        // all exist, and it is seeded with that effect's path.
        if (this.boardManager != null && this.controller3 != null && controller3.getCurrentEffect() != null) {
            EditorEventRecorder.recordFxTabClick("添加特效");
            openEditorForTemplate(this.controller3.getCurrentEffect().getEffectPath(), BoardType.EFFECT_FX);
        }
    }

    @Override
    public BoardController2 getTabHelper() {
        return boardManager;
    }

    private void syncKeyFrames() {
        if (controller3 == null) {
            return;
        }

        if (audioDialog == null) {
            audioDialog = new PopVolumeDialog((FragmentActivity)getContext(), 2);
            audioDialog.setSeekListener(seekBarListener);
        }

        // The dialog always opens at the project's current volume, read fresh on each click rather
        // than kept from the previous drag.
        int progress = EffectAudioUtils.getAudioVolume(controller3.project, getTimelineApi(), 6);
        audioDialog.setProgressValue(progress);
        audioDialog.show();
    }

    @Override
    public void refresh() {
        super.refresh();

        if (controller3 != null) {
            // Registration is repeated on every refresh, and detachFromProject is where it is
            // undone.
            controller3.registerListener();
        }
    }

    @Override
    public void setPopBean(TimelineItem bean) {
        super.setPopBean(bean);

        if (rightButton == null || controller3 == null || bean == null) {
            return;
        }

        // After the base class stores the item, its file path drives the volume label and the
        // button's visibility.
        applyEffectPath(bean.filePath, false);
    }

    @Override
    public BoardType getBoardType() {
        return BoardType.EFFECT_FX;
    }

    @Override
    public ViewGroup getMainLayout() {
        return this;
    }

    @Override
    public BaseEffectBoard getController() {
        return controller3;
    }

    public FxGroupAdapter getFxPageAdapter() {
        return fxPageAdapter;
    }

    @Override
    public TemplateType getTemplateModel() {
        return TemplateType.FX;
    }

    @Override
    public EffectViewPager.PagerAdapterBase createPageAdapter(Context context) {
        // Only the first call creates the adapter and attaches the sticker callback; later calls
        // return the same instance and ignore their context.
        if (fxPageAdapter == null) {
            fxPageAdapter = new FxGroupAdapter(context, this);
            fxPageAdapter.setStickerPanel(new FxStickerCallback());
        }
        return fxPageAdapter;
    }

    @Override
    public void setSecondViewShow(boolean show) {
        super.setSecondViewShow(show);
        // The volume label and audio-based visibility are set only when the second view is being
        // shown.
        if (show && project != null && rightButton != null) {
            rightButton.setBottomText(AppStringIds.strEditorFxVolumeText);
            rightButton.setVisibility(EffectAudioUtils.hasAudio(project, getTimelineApi(), 6) ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("FxBoard", "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Every branch returns false. Only results for the FX store request code that carry data
        // and a non-empty group code take effect; the template code may be null.
        if (requestCode == TemplateType.FX.getTypeCode()) {
            if (data == null) {
                return false;
            }
            String groupCode = data.getStringExtra("TEMPLATE_GROUP_CODE");
            String templateCode = data.getStringExtra("TEMPLATE_CODE");
            if (TextUtils.isEmpty(groupCode)) {
                return false;
            }

            /**
             * 跳到下载页再返回来后的处理
             */
            //标记特效下载下来后选中
            fxPageAdapter.pendingInit = true;
            setIsInitFirstItem(true);
            //尝试选中新下过的
            fxPageAdapter.loadPackages(groupCode, templateCode, TemplateType.FX);
            return false;
        }
        return false;
    }
}
