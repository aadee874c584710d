/*
 * Supplies KeyFrameManager with everything it reads from outside: the effect model and board, the
 * project, the current time, a scale percent that the manager divides by 100, and mask data.
 */
package com.selvanex.teldedex.editorx.board.effect.keyframe;

import teldedex.engine.clip.QKeyFrameMaskData;

import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

public interface KeyFrameContext {

    EffectDataModel getEffectModel();

    BaseEffectBoard getEffectApi();

    int getScalePercent();

    EngineProject getProject();

    int getCurrentTime();

    QKeyFrameMaskData.Value getMaskValue(boolean needMask, boolean reversed);

}
