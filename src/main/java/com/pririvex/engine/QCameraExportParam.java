package com.pririvex.engine;

import teldedex.utils.QRect;

/** What a camera recording writes: file, codecs, rates, limits and dubbing range. */
public class QCameraExportParam {
    public String exportFilePath;
    public String exportFilePathSecond;
    public int exportFrameWidthSecond;
    public int exportFrameHeightSecond;
    public int exportUnitCount;
    public int fileType;
    public int videoCodecType;
    public int videoFPS;
    public int videoBitrates;
    public int audioCodecType;
    public int audioChannel;
    public int audioSamplingRate;
    public int audioBPS;
    public boolean isUseHWEnc;
    public boolean isWithEffect;
    public int maxDuration;
    public long maxFileSize;
    public String wmCode;
    public String inputAudioFile;
    public int dubbingStartPos;
    public int dubbingLength;
    public QRect srcPickRect = new QRect();
}
