/*
 * Wraps a KeyFrameManager for the mosaic board; every public method except applyPosition forwards
 * to one manager call or reads one manager field, for example seek adds a key frame and stop
 * removes the current one. The manager reads the effect model and project from the board, and the
 * current time from the MosaicBoardView's player, through an inline context. applyPosition points
 * the board view's fake layer at the effect position, taken from the engine at the current time
 * while playing or from the stored model otherwise.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import teldedex.engine.clip.QKeyFrameMaskData;

import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameContext;
import com.selvanex.teldedex.editorx.board.effect.keyframe.KeyFrameManager;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;

public class EffectPresenter {
    private BaseEffectBoard effectPanel;
    private MosaicBoardView effectItem;
    private EffectActionBar actionBar;
    private KeyFrameManager controller;

    public EffectPresenter(MosaicBoardView effectItem, BaseEffectBoard effectPanel, EffectActionBar mActionBar) {
        this.effectItem = effectItem;
        this.effectPanel = effectPanel;
        this.actionBar = mActionBar;
        initController();
    }

    private void initController() {
        // The context always gives a null mask value and a fixed scale of 100 percent, and the
        // state listener ignores every state change.
        controller = new KeyFrameManager(new KeyFrameContext() {
            @Override
            public QKeyFrameMaskData.Value getMaskValue(boolean first, boolean second) {
                return null;
            }

            @Override
            public EffectDataModel getEffectModel() {
                return effectPanel.getEffectModel();
            }

            @Override
            public int getScalePercent() {
                return 100;
            }

            @Override
            public BaseEffectBoard getEffectApi() {
                return effectPanel;
            }

            @Override
            public EngineProject getProject() {
                return getEffectApi().getProject();
            }

            @Override
            public int getCurrentTime() {
                // Read from the player on each call, so the manager sees the live playback time.
                return effectItem.getWorkSpace().getPlayerApi().getPlayerControl().getCurrentPlayerTime();
            }
        }, new KeyFrameManager.KeyFrameStateListener() {
            @Override
            public void onStateChanged(int curKeyFrameState) {
            }
        });
    }

    public void pause() {
        controller.refreshEffect();
    }

    public void updateProgress(boolean modified, int progress) {
        controller.setModified(modified, progress);
    }

    public void seek(int x, int y, boolean playing) {
        controller.addKeyFrame(x, y, playing);
    }

    public void resume() {
        controller.reset();
    }

    public void setProgress(int progress, boolean notify) {
        controller.replaceKeyFrame(progress, notify);
    }

    public boolean isReady() {
        return controller.hasKeyFrames();
    }

    public void stop() {
        controller.removeCurrentKeyFrame();
    }

    public boolean isPlaying() {
        // Reports the manager's modified field, not the player state.
        return controller.modified;
    }


    public void applyPosition(boolean checkOut) {
        EffectPosInfo effectPosInfo;
        if (effectItem.isPlaying()) {
            effectPosInfo = effectItem.getWorkSpace().getEffectApi().getEffectPosInfo(effectPanel.getCurrentIndex(),
                    effectItem.getWorkSpace().getPlayerApi().getPlayerControl().getCurrentPlayerTime(),
                    effectPanel.getEffectModel());
            // A missing position at this time leaves both the fake layer and the stored model
            // untouched.
            if (effectPosInfo == null) {
                return;
            }
            effectItem.getFakeLayerApi().setTarget(effectPosInfo);
            // Saving the looked-up position into the model keeps the stored position equal to what
            // the fake layer shows while playing.
            effectPanel.getEffectModel().getScaleRotateViewState().mEffectPosInfo.save(effectPosInfo);
        } else {
            effectItem.getFakeLayerApi().setTarget(effectPanel.getEffectModel().getScaleRotateViewState().mEffectPosInfo);
        }
        if (!checkOut) {
            return;
        }
        // Only a MosaicEffectHandler panel is refreshed, and only when checkOut is true.
        if (effectPanel instanceof MosaicEffectHandler) {
            effectPanel.refresh(false);
        }
    }
}
