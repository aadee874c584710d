/*
 * Keeps the project's watermark effect in step with the board. Choosing a file builds a new
 * EffectDataModel, positions it, sets its alpha and commits it to the workspace as a command.
 * currentModel holds the watermark being edited, and lastModel holds a copy of the one it
 * replaced, which the update command needs as its previous state. isFirstEdit decides whether
 * commitModel adds the effect or updates it, so a cancelEdit or setModel(null) must come before a
 * fresh add. progressMap remembers the progress value per watermark type (1 empty, 2 custom, 3
 * system), so switching type restores that type's value.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.text.TextUtils;

import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder.BoardMode;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectAlphaAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.WaterMarkPositionUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一管理水印数据的转换、默认加载及命令更新
 */
public class WatermarkController {

    /**
     * Supplies the workspace that runs commands, the fake layer that draws the on-screen frame,
     * and the progress control.
     */
    private WaterMarkBoardApi board;
    private EffectDataModel currentModel;
    /**
     * Copy of the model replaced by the latest applyEffect or cancelEdit; it is passed as the
     * previous state to EffectPathUpdateOperate.
     */
    private EffectDataModel lastModel;
    /**
     * Progress per watermark type as returned by getWatermarkType. Keys 1, 2 and 3 are filled in
     * the constructor and never removed, so lookups for those types always find a value.
     */
    private Map<Integer, Integer> progressMap = new HashMap<>();

    /**
     * True until the first commit: commitModel adds the effect on the first call and updates it
     * afterwards.
     */
    private boolean isFirstEdit = true;

    public WatermarkController(WaterMarkBoardApi board) {
        this.board = board;
        // Resolving the AUTO path writes the default watermark image into the template folder if
        // it is not there yet; the returned path is not kept.
        resetToAutoWatermark();
        initProgressDefaults();
    }

    /**
     * Returns null when the export size is unknown or the engine cannot fit the image at path to
     * it; callers treat null as a failed load.
     */
    private ScaleRotateViewState loadViewState(String path) {
        ScaleRotateViewState viewState;
        VeMSize veMSize = getCanvasSize();
        if (veMSize == null) return null;
        try {
            viewState = EffectUtils.getFittedViewState(path, new VeMSize(getCanvasSize().width, getCanvasSize().height));
        } catch (Exception e) {
            AppLogger.logException(e);
            viewState = null;
        }
        return viewState;
    }

    public VeMSize getDisplaySize(){
        return board.getWorkSpace().getPreviewSize();
    }

    public VeMSize getCanvasSize(){
        return board.getWorkSpace().getExportSize();
    }

    private ScaleRotateViewState loadViewStateOrNull(String path) {
        return loadViewState(path);
    }

    /**
     * Gives an independent copy for lastModel or delete commands, or null when the input is null
     * or copying throws.
     */
    private EffectDataModel cloneModel(EffectDataModel effectDataModel) {
        if (effectDataModel != null) {
            try {
                return effectDataModel.copy();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Does nothing without a current model. The first commit adds the effect at index 0; later
     * commits replace it, giving lastModel as the state the update starts from.
     */
    public void commitModel() {
        if (currentModel != null) {
            if (isFirstEdit) {
                isFirstEdit = false;
                board.getWorkSpace().execute(new EffectAddAction(0, currentModel));
            } else {
                board.getWorkSpace().execute(new EffectPathUpdateOperate(0, currentModel, lastModel));
            }
        }
    }

    /**
     * Removes the watermark from the project, keeps a copy in lastModel, clears currentModel and
     * resets the progress control to the empty-type value (0 by default). The next commit will add
     * again.
     */
    public void cancelEdit() {
        try {
            isFirstEdit = true;
            board.getWorkSpace().execute(new EffectDeleteAction(0, cloneModel(currentModel)));
            lastModel = cloneModel(currentModel);
            currentModel = null;
            board.setProgress(progressMap.get(1));
        } catch (Exception e) {

        }
    }

    public void resetToAutoWatermark(){
        WatermarkHelper.getSourceWatermarkPath(WatermarkHelper.WatermarkSource.AUTO,board.getContext());
    }

    private void initProgressDefaults() {
        progressMap.put(1, 0);
        progressMap.put(3, 100);
        progressMap.put(2, 100);
    }

    public void applyDefaultWatermark(int editType) {
        String defaultPath = WatermarkHelper.getDefaultWatermarkPath(board.getContext());
        switchWatermark(defaultPath);
    }

    /**
     * Maps a progress value to an alpha. Only custom watermarks (type 2) fade, and never below
     * 10%. Example with max 100: progress 50 gives (10 + 45) / 100 = 0.55, and progress 0 gives
     * 0.1. System watermarks or no watermark give 1.0.
     */
    public float getProgressRatio(int progress){
        EffectDataModel effectDataModel = currentModel;
        if (effectDataModel == null) return 1.0f;
        int type = getWatermarkType(effectDataModel.getEffectPath());
        return type == 2
                ? (board.getMaxProgress() * 0.1f + progress * 0.9f) / ((float) board.getMaxProgress())
                : 1.f;
    }

    /**
     * 模型设置
     */
    public void setModel(EffectDataModel model) {
        // A null model means nothing is committed yet, so the next commit must add instead of
        // update.
        this.isFirstEdit = model == null;
        this.currentModel = model;
    }

    public EffectDataModel getModel() {
        return currentModel;
    }

    /**
     * Stores the new position in the model and on the fake layer as both the default and the
     * current target, then runs a position command. The start position goes with the command only
     * for a preview.
     */
    public void setPosition(EffectPosInfo effectPosInfo,boolean isPreview) {
        if (null == currentModel || null == currentModel.getScaleRotateViewState()) {
            return;
        }
        currentModel.getScaleRotateViewState().mEffectPosInfo = effectPosInfo;
        board.getFakeLayerApi().setDefaultWaterTarget(effectPosInfo);
        board.getFakeLayerApi().setTarget(effectPosInfo);
        board.getWorkSpace().execute(new EffectPosCommand(
                0, currentModel, effectPosInfo, isPreview? board.getStartPosInfo():null));
    }
    public EffectPosInfo getPosInfo() {
        return currentModel == null || currentModel.getScaleRotateViewState() == null ? null : currentModel.getScaleRotateViewState().mEffectPosInfo;
    }

    public void setOpacity(int progress,int opacity) {
        if (null == currentModel || null == currentModel.getScaleRotateViewState()) {
            return;
        }
        if(currentModel!=null) {
            int type = getWatermarkType(currentModel.getEffectPath());
            float realProgress = getProgressRatio(progress);
            // The raw progress is saved under the current type so switchWatermark can restore it,
            // while the engine receives the mapped alpha.
            progressMap.put(type, progress);
            board.getWorkSpace().execute(new EffectAlphaAction(
                    0, currentModel,realProgress ,opacity));
        }
    }

    /**
     * An empty path is type 1, one of the bundled system files is type 3, and anything else (a
     * custom image) is type 2. The empty check runs first.
     */
    public int getWatermarkType(String path) {
        return TextUtils.isEmpty(path)
                ? 1 : (WatermarkHelper.isSystemWatermark(path)
                ? 3 : 2);
    }

    /**
     * Restores the progress saved for the new type on the board before applying, so applyWatermark
     * reads the same value for the alpha.
     */
    public void switchWatermark(String watermarkPath) {
        int intType = getWatermarkType(watermarkPath);
        int progress = progressMap.get(intType);
        board.setProgress(progress);
        applyWatermark(watermarkPath);
    }

    public void applyWatermark(String path) {
        if (TextUtils.isEmpty(path)) return;
        // applyEffect replaces both models before the image is known to load; these copies let a
        // failed load leave the previous state untouched.
        EffectDataModel prevModel = currentModel;
        EffectDataModel prevLastModel = lastModel;
        ScaleRotateViewState viewState = applyEffect(path, currentModel == null ? null : currentModel.getScaleRotateViewState());
        if (viewState == null) {
            currentModel = prevModel;
            lastModel = prevLastModel;
            return;
        }
        // The position is computed by WaterMarkPositionUtil from the path and both the export and
        // preview sizes, replacing the one from the fitted view state.
        viewState.mEffectPosInfo = WaterMarkPositionUtil.getWaterMarkPosition(path,
                getCanvasSize(), getDisplaySize());
        board.getFakeLayerApi().setTarget(viewState.mEffectPosInfo);
        board.getFakeLayerApi().setDefaultWaterTarget(viewState.mEffectPosInfo);
        // System files put the fake layer in WATER_SYSTEM mode, custom files in WATER.
        board.getFakeLayerApi().setMode(WatermarkHelper.isSystemWatermark(path)
                ? BoardMode.WATER_SYSTEM : BoardMode.WATER);
        board.getFakeLayerApi().refresh();
        int type = getWatermarkType(path);
        int progress = progressMap.get(type);
        // currentModel already carries the new path here, so the ratio uses the new type.
        float realProgress = getProgressRatio( progress);
        currentModel.alpha = realProgress;
        commitModel();
    }

    public ScaleRotateViewState applyEffect(String path, ScaleRotateViewState lastViewState) {
        // A previous view state means an existing watermark is being swapped; its engine id is
        // then carried over to the new model.
        boolean needAutoScale = lastViewState != null;
        ScaleRotateViewState newViewState = loadViewStateOrNull(path);
        String uniqueId = currentModel != null ? currentModel.getUniqueId() : "";
        if (currentModel != null) {
            lastModel = cloneModel(currentModel);
        }
        // Each apply builds a fresh model in group 50 and layer 19999, with the same source and
        // destination range.
        currentModel = new EffectDataModel();
        currentModel.setScaleRotateViewState(newViewState);
        currentModel.setEffectPath(path);
        currentModel.groupId = getGroupId();
        currentModel.effectLayerId = 19999;
        currentModel.setDestRange(new VeRange(0, -1));
        currentModel.setSrcRange(new VeRange(0, -1));
        // The pos info gets the old id (possibly empty) whenever a previous state and a fitted
        // position exist, but the model's unique id is set only when the old model had a non-empty
        // one.
        if (needAutoScale && newViewState != null && newViewState.mEffectPosInfo != null) {
            newViewState.mEffectPosInfo.engineId = uniqueId;
            if (!TextUtils.isEmpty(uniqueId)) {
                currentModel.setUniqueId(newViewState.mEffectPosInfo.engineId);
            }
        }
        return newViewState;
    }

    /**
     * Also the group WatermarkPanel queries to find the watermark effect.
     */
    public int getGroupId() {
        return 50;
    }
}
