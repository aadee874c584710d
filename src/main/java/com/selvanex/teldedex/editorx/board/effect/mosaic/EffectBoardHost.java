package com.selvanex.teldedex.editorx.board.effect.mosaic;

import android.content.Context;

import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;

/**
 * The mosaic board as its helpers use it: the mosaic type and strength, the fake layer, the
 * timeline, playback and the project.
 */
public interface EffectBoardHost {

    Context getContext();

    void setCurrentType(int type);

    int getCurrentType();

    int getMaxProgress();

    void setProgress(int progress);

    BoardModeHolder getFakeLayerApi();

    void setFakeLayerTarget(EffectPosInfo posInfo);

    EffectPosInfo getStartPosInfo();

    PlaybackListener getPlayListener();

    EngineProject getWorkSpace();

    TimelineApi getTimelineApi();
}
