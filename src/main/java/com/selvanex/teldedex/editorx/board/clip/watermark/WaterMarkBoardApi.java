package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.content.Context;

import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;

/**
 * What the watermark controller reads from and sets on the watermark board.
 */
interface WaterMarkBoardApi {

    Context getContext();

    /** The preview's mode holder, which frames the watermark. */
    BoardModeHolder getFakeLayerApi();

    EngineProject getWorkSpace();

    /** The largest value of the opacity bar. */
    int getMaxProgress();

    void setProgress(int progress);

    /** Where the watermark stood when the board opened. */
    EffectPosInfo getStartPosInfo();
}
