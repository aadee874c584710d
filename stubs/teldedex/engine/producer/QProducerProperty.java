// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.producer;

import teldedex.engine.base.QRange;

/** What a producer writes: formats, rate, bitrate, size limit, file and range. */
public class QProducerProperty {
    public int mFileFormat;
    public int mVideoFormat;
    public int mAudioFormat;
    public int mFrameRate;
    public int mBitrate;
    public long mMaxFileSize;
    public String mDstFile;
    public int mEncoderType;
    public QRange mExportRange;
    public int mAudioChannel;
    public int mVideoQuality;
    public String mAudioInfo;
    public int maxExpFps;

    public QProducerProperty() {
    }

    public QProducerProperty(int fileFormat, int videoFormat, int audioFormat, int frameRate, int bitrate, long maxFileSize, String dstFile, int encoderType, QRange exportRange, int audioChannel, int videoQuality, String audioInfo) {
        this.mFileFormat = fileFormat;
        this.mVideoFormat = videoFormat;
        this.mAudioFormat = audioFormat;
        this.mFrameRate = frameRate;
        this.mBitrate = bitrate;
        this.mMaxFileSize = maxFileSize;
        this.mDstFile = dstFile;
        this.mEncoderType = encoderType;
        this.mExportRange = exportRange;
        this.mAudioChannel = audioChannel;
        this.mVideoQuality = videoQuality;
        this.mAudioInfo = audioInfo;
    }
}
