package com.pririvex.engine;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QUserData;

/** An effect of the camera engine: its template source, timing, layer and extra data. */
public class QCamEffect {
    public int type;
    public Object src;
    public int cfgIdx;
    public int startPos;
    public boolean isCyclicMode;
    public boolean isExported2Video;
    public float ZOrder;
    public boolean isNeedFD;
    public float timeScale = 1.0f;
    public boolean isControlledByApp;
    public int additionalStartLen;
    public int additionalEndLen;
    public int lyricMusicRangePos;
    public int lyricMusicRangeLen;
    public long[] lSubTemplateID;
    public QUserData TPData;
    public String AVSrcAudio;
    public String AVResPath;
    public String lyricFile;
    public QPIPFrameParam mTextParam;
    public QRange AVSrcRange = new QRange();
    public boolean isAVSrcRepeat;
    public boolean isAVResForceRebuild;
}
