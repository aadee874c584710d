/*
 * Runs one video export through the engine's producer and turns its session callbacks into events
 * for an ExportCallback. startExport calls startProducer, which configures and starts a QProducer
 * that encodes the storyboard into a temporary file next to the target. The engine then reports
 * progress through onSessionStatus, which ends in onExportFinished. onExportFinished moves the
 * temp file to the target, fires a single terminal event and then releases the producer, stream
 * and storyboard on a background thread. Cancellation is a shared cancelCode that onSessionStatus
 * hands back to the engine, and every callback is posted to the Android main thread.
 */
package com.selvanex.mobile.engine.project.export;

import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QDisplayContext;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionState;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QSessionStreamOpenParam;
import teldedex.engine.base.QWatermark;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.producer.QProducer;
import teldedex.engine.producer.QProducerProperty;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StackingBehavior;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.config.EffectGroupUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.EngineLogger;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.model.storyboard.WatermarkIdlWrapper;
import com.selvanex.mobile.engine.watermark.WaterMarkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class BaseExportManager implements IQSessionStateListener {
    /**
     * Set by the subclass before startExport, because startProducer reads it without a null check.
     */
    protected VideoExportParamsModel exportParams;
    /**
     * Export source. startProducer and buildExportRange dereference it, and destroy uninitialises
     * it and sets it to null.
     */
    protected volatile QStoryboard mStoryboard = null;
    private volatile QProducer producer = null;
    private volatile QSessionStream mStream = null;
    protected WatermarkIdlWrapper watermarkParams = null;
    protected volatile String exportFilePath = null;
    /**
     * Built by startProducer from the target path. It is renamed or copied to exportFilePath on
     * success and deleted by destroy if it still exists.
     */
    private volatile String tempExportFilePath = null;
    /**
     * Progress from the last RUNNING or stopped status.
     */
    private volatile float lastPercent = 0.0f;
    /**
     * Latch so that only the first onExportFinished call emits a terminal event. Only
     * resetFinished clears it.
     */
    private volatile boolean finished = false;
    /**
     * Error kept from a running-state callback. It takes precedence over the code reported when
     * the session stops.
     */
    private volatile int savedErrorCode = 0;
    /**
     * Either 0 or 9428996 once cancel or markCancelled has run. It is returned to the engine from
     * every onSessionStatus call that does not return early.
     */
    private volatile int cancelCode = 0;
    private volatile ExportCallback callback = null;

    public BaseExportManager(ExportCallback exportCallback) {
        this.callback = exportCallback;
    }

    /**
     * Event kinds sent to ExportCallback. RELEASED always follows a terminal event when resources
     * are freed.
     */
    public enum ExportState {
        READY,
        RUNNING,
        SUCCESS,
        FAILED,
        CANCEL,
        RELEASED
    }

    /**
     * Carries one event to dispatchEvent. Each constructor sets only the fields its state needs,
     * so the other fields stay at 0, 0.0f or null.
     */
    public static class ExportEvent {
        public String errMsg;
        public ExportState state;
        public float progress;
        public int errCode;
        public String filePath;

        public ExportEvent(ExportState exportState) {
            this.state = exportState;
        }

        public ExportEvent(ExportState exportState, float progress) {
            this.state = exportState;
            this.progress = progress;
        }

        public ExportEvent(ExportState exportState, String filePath) {
            this.state = exportState;
            this.filePath = filePath;
        }

        public ExportEvent(ExportState exportState, int errCode, String errMsg) {
            this.state = exportState;
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }

    /**
     * On a nonzero start code it reports a failure with release set, so destroy also frees a
     * producer that startProducer created before failing. The same code is returned to the caller.
     */
    public final int startExport(String filePath, VeMSize veMSize, int videoFormat) {
        int startProducer = startProducer(filePath, veMSize, videoFormat);
        if (startProducer != 0) {
            onExportFinished(startProducer, "projectExportUtils.startProducer fail", true);
        }
        return startProducer;
    }

    /**
     * If another call has already latched finished, this call does nothing. A cancel code wins
     * over errCode, so a cancelled export reports CANCEL even when the engine returns an error.
     */
    public void onExportFinished(final int errCode, final String errMsg, final boolean release) {
        synchronized (this) {
            if (!this.finished) {
                this.finished = true;
                if (this.cancelCode == 9428996) {
                    EngineLogger.e("_BaseExportManager", "_BaseExportManager onExportCancel");
                    dispatchEvent(new ExportEvent(ExportState.CANCEL));
                }else if (errCode != 0) {
                    EngineLogger.e("_BaseExportManager", "_BaseExportManager onExportFailed fail");
                    dispatchEvent(new ExportEvent(ExportState.FAILED, errCode, errMsg));
                }else{
                    // An existing target is removed first so that the rename can replace it.
                    if (FileUtils.isFileExisted(this.exportFilePath)) {
                        FileUtils.deleteFile(this.exportFilePath);
                    }

                    // The rename is tried first and a copy is the fallback. Both paths send
                    // RUNNING at 100 before SUCCESS, so listeners see the bar complete.
                    if (FileUtils.renameFile(this.tempExportFilePath, this.exportFilePath)) {
                        dispatchEvent(new ExportEvent(ExportState.RUNNING, 100.0f));
                        dispatchEvent(new ExportEvent(ExportState.SUCCESS, this.exportFilePath));
                    }else if (FileUtils.copyFile(this.tempExportFilePath, this.exportFilePath)) {
                        FileUtils.deleteFile(this.tempExportFilePath);
                        dispatchEvent(new ExportEvent(ExportState.RUNNING, 100.0f));
                        dispatchEvent(new ExportEvent(ExportState.SUCCESS, this.exportFilePath));
                    }else{
                        // When both the rename and the copy fail, error code 4 is sent with the
                        // temp file's size and both paths to help diagnosis.
                        String info = "filesize=" + FileUtils.fileSize(this.tempExportFilePath) + ";mTempExportFilePath=" + this.tempExportFilePath + ";mExportFilePath=" + this.exportFilePath;
                        EngineLogger.e("_BaseExportManager", "_BaseExportManager onExportFailed");
                        dispatchEvent(new ExportEvent(ExportState.FAILED, 4, info));
                    }
                }

                // Cleanup runs on a new thread and outside this lock, so it does not block the
                // engine callback thread. RELEASED is dispatched only after destroy returns.
                if (release) {
                    Observable.just(Boolean.TRUE)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Observer<Boolean>() {
                            public void onSubscribe(Disposable disposable) {
                            }

                            public void onNext(Boolean value) {
                                BaseExportManager.this.destroy();
                                BaseExportManager.this.dispatchEvent(new ExportEvent(ExportState.RELEASED));
                            }

                            public void onError(Throwable e) {
                            }

                            public void onComplete() {
                            }
                        });
                }
            }
        }
    }

    /**
     * Returns 0 on success or the first nonzero code. Every engine failure appends a message to
     * ProjectExportManager.lastError.errorDetail. The order is fixed: set properties, then init,
     * then the parameter block, then the stream, then activeStream, then start.
     */
    private int startProducer(String filePath, VeMSize veMSize, int videoFormat) {
        int isFileAvaliable = FileUtils.checkFileAvailable(filePath);
        if (isFileAvaliable != 0) {
            return isFileAvaliable;
        }
        EngineLogger.e("_BaseExportManager", "startProducer in");
        // A stale temp file from an earlier run is deleted so the encoder starts with an empty
        // output.
        this.tempExportFilePath = buildTempFilePath(filePath);
        if (FileUtils.isFileExisted(this.tempExportFilePath)) {
            FileUtils.deleteFile(this.tempExportFilePath);
        }
        long freeSpace = FileUtils.getFreeSpace(filePath);
        // Returns 11 early when free space is at or below 20971520. The same code is used later
        // when the estimated output does not fit.
        if (freeSpace <= 20971520) {
            return 11;
        }

        int fps = EngineConfig.getFps(this.mStoryboard);
        this.producer = new QProducer();
        boolean isGifExp = this.exportParams.isGifExp();
        int initResult;

        // For GIF output, the GIF frame rate replaces the storyboard fps. initResult is reused to
        // hold the first QProducerProperty argument: 18 for GIF and 2 otherwise.
        if (isGifExp && this.exportParams.gifParam != null) {
            GifExpModel gifExpModel = this.exportParams.gifParam;
            fps = gifExpModel.expFps;
            initResult = this.producer.setProperty(24580, Boolean.valueOf(true));
            if (initResult != 0) {
                ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "startProducer fail,setProperty GIF_ENCODER fail iRes=" + initResult;
                return initResult;
            }
            initResult = 18;
        }else{
            initResult = 2;
        }

        int audioFormat;
        // When isResvert() is true, property 24578 is set to true. Any failure aborts before init.
        if (this.exportParams.isResvert()) {
            int reverseResult = this.producer.setProperty(24578, Boolean.valueOf(true));
            if (reverseResult != 0) {
                return reverseResult;
            }
        }


        // Passes this object as the IQSessionStateListener, so status updates arrive in
        // onSessionStatus.
        int eResultPrecede = this.producer.init(EngineHolder.getEngine(), this);
        if (eResultPrecede != 0) {
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "startProducer fail,mProducer.init fail iRes=" + eResultPrecede;
            return eResultPrecede;
        }else{
            // Audio export takes the media source of clip 0 and forces videoFormat to 0 with
            // audioFormat 4. Every other export uses audioFormat 1.
            if (this.exportParams.isAudioExp()) {
                QMediaSource qMediaSource = (QMediaSource) this.mStoryboard.getClip(0).getProperty(12290);
                this.producer.setProperty(24582, qMediaSource.getSource());
                videoFormat = 0;
                audioFormat = 4;
            }else{
                audioFormat = 1;
            }
        }

        int encodeType = this.exportParams.encodeType;
        // The estimated bitrate is scaled by videoBitrateScales and truncated. For example,
        // 4000000 × 0.5 gives 2000000, which is then narrowed to int in the property.
        long calculateBitrate = (long) (ExportSizeEstimator.calculateBitrate(fps, encodeType, videoFormat, veMSize.width, veMSize.height) * this.exportParams.videoBitrateScales);
        EngineLogger.e("_BaseExportManager", "calcVideoBitrate lVideoBitrate=" + calculateBitrate + ";scale=" + this.exportParams.videoBitrateScales + "; encodeType=" + encodeType);
        // Leaves 512000 of headroom under the free space.
        long maxFileSize = freeSpace - 512000;
        // fps is passed multiplied by 1000, so 30 becomes 30000. When isResvert() is true the size
        // limit is capped: above 4294967295 it becomes 4294455295, which is 512000 less. The last
        // argument is "" for non-export runs, null when watermark info is disabled, and otherwise
        // the string from buildAudioInfo.
        QProducerProperty qProducerProperty = new QProducerProperty(
                initResult,
                videoFormat,
                audioFormat,
                fps * 1000,
                (int) calculateBitrate,
                this.exportParams.isResvert() && maxFileSize > 4294967295L ? 4294455295L : maxFileSize,
                this.tempExportFilePath,
                encodeType,
                buildExportRange(this.exportParams, isGifExp),
                ExportSizeEstimator.getDefaultChannelCount(),
                40,
                this.exportParams.isExport() ? (EffectGroupUtils.watermarkInfoEnabled.booleanValue()) ? buildAudioInfo() : null : ""
        );
        qProducerProperty.maxExpFps = EngineConfig.maxExportFps;
        initResult = this.producer.setProperty(24577, qProducerProperty);
        if (initResult != 0) {
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "startProducer fail,setProperty PROP_PARAM fail iRes=" + initResult;
            return initResult;
        }
        QWatermark qWatermark;
        // A watermark is built only for a nonzero ID. createSourceStream closes it on every path.
        if (this.watermarkParams != null && this.watermarkParams.waterMarkID.longValue() != 0) {
            EffectUtils.prepareStoryboardForWatermark(this.mStoryboard, 50);
            qWatermark = createWatermark(this.watermarkParams.waterMarkID.longValue(), veMSize.width, veMSize.height);
        } else {
            qWatermark = null;
        }

        initResult = createSourceStream(this.mStoryboard, this.exportParams.decodeType, veMSize, qWatermark);
        if (initResult != 0) {
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "startProducer fail, create QSteam fail iRes=" + initResult;
            return initResult;
        }
        initResult = this.producer.activeStream(this.mStream);
        if (initResult != 0) {
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "startProducer fail,mProducer.activeStream fail iRes=" + initResult;
            return initResult;
        }
        // The producer reports the expected output length. A second space check against it also
        // returns 11.
        int intValue = ((Integer) this.producer.getProperty(24579)).intValue();
        if (freeSpace <= intValue) {
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "filepath=[" + filePath + "]  startProducer fail, freespace=" + FileUtils.formatFileSize(freeSpace) + ", disk not enough for expFileLen=" + FileUtils.formatFileSize((long) intValue);
            return 11;
        }
        // start exceptions are mapped to code 1, which startExport then reports as a failure.
        try {
            initResult = this.producer.start();
            if (initResult != 0) {
                ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "startProducer fail,mProducer.start fail iRes=" + initResult;
                return initResult;
            }
        } catch (Exception e) {
            return 1;
        }
        EngineLogger.e("_BaseExportManager", "startProducer out");
        return 0;
    }

    /**
     * Takes ownership of qWatermark and closes it before each return. It replaces any existing
     * mStream, which is set only when open returns 0.
     */
    private int createSourceStream(QStoryboard qStoryboard, int decoderType, VeMSize veMSize, QWatermark qWatermark) {
        EngineLogger.e("_BaseExportManager", "CreateSourceStream in");
        int width = veMSize.width;
        int height = veMSize.height;
        EngineLogger.i("_BaseExportManager", "width:" + width + ";height:" + height);
        // A null display context returns 2 without opening a stream.
        QDisplayContext displayContext = StackingBehavior.createDisplayContext(width, height, 2, null);
        if (displayContext == null) {
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "initSourceStream fail,width=" + width + ",height=" + height;
            if (qWatermark != null) {
                qWatermark.close();
            }
            return 2;
        }
        EngineLogger.e("_BaseExportManager", "createClipStream decoderType=" + decoderType);
        QSessionStreamOpenParam qSessionStreamOpenParam = new QSessionStreamOpenParam();
        qSessionStreamOpenParam.mDecoderUsageType = decoderType;
        qSessionStreamOpenParam.mFrameSize.mWidth = width;
        qSessionStreamOpenParam.mFrameSize.mHeight = height;
        QRect screenRect = displayContext.getScreenRect();
        // The render target is the screen rect's extent. For example, left 0 and right 1080 give a
        // width of 1080.
        qSessionStreamOpenParam.mRenderTargetSize.mWidth = screenRect.right - screenRect.left;
        qSessionStreamOpenParam.mRenderTargetSize.mHeight = screenRect.bottom - screenRect.top;
        qSessionStreamOpenParam.mResampleMode = displayContext.getResampleMode();
        qSessionStreamOpenParam.mRotation = displayContext.getRotation();
        // The previous stream is closed before a new one is opened, so that repeated calls do not
        // leave one open.
        if (this.mStream != null) {
            this.mStream.close();
            this.mStream = null;
        }
        QSessionStream qSessionStream = new QSessionStream();
        if (qWatermark != null) {
            qSessionStreamOpenParam.setWatermark(qWatermark);
        }
        int open = qSessionStream.open(1, qStoryboard, qSessionStreamOpenParam);
        // Once open has run, the stream holds the watermark, so the local reference is closed
        // here.
        if (open == 0) {
            this.mStream = qSessionStream;
            if (qWatermark != null) {
                qWatermark.close();
            }
            EngineLogger.e("_BaseExportManager", "CreateSourceStream out");
            return open;
        } else {
            EngineLogger.e("_BaseExportManager", "initSourceStream fail,open stream error =" + open + ",storyboard.getDuration =" + qStoryboard.getDuration());
            ProjectExportManager.lastError.errorDetail = ProjectExportManager.lastError.errorDetail + "initSourceStream fail,open stream error =" + open;
            if (qWatermark != null) {
                qWatermark.close();
            }
            return open;
        }
    }

    /**
     * The open result is only logged. Every title slot on the watermark gets the same text.
     */
    private QWatermark createWatermark(long watermarkId, int width, int height) {
        QWatermark qWatermark = new QWatermark();
        int open = qWatermark.open(EngineHolder.getEngine(), watermarkId, null, new QSize(width, height));
        String buildWatermarkText = buildWatermarkText(this.exportParams);
        int titleCount = qWatermark.getTitleCount();
        Log.i("_BaseExportManager", "[createWaterMark] id: " + watermarkId + " " + width + "x" + height + " res: " + open + " title: " + buildWatermarkText + " count: " + titleCount);
        for (int index = 0; index < titleCount; index++) {
            qWatermark.setTitle(index, buildWatermarkText);
        }
        return qWatermark;
    }

    /**
     * Returns "ID:" plus the username only when the flag is set and the username is non-empty.
     * Otherwise it returns a single space.
     */
    private String buildWatermarkText(VideoExportParamsModel videoExportParamsModel) {
        if (videoExportParamsModel != null && videoExportParamsModel.bShowNicknameInWaterMark && !TextUtils.isEmpty(videoExportParamsModel.username)) {
            return "ID:" + videoExportParamsModel.username;
        }
        return " ";
    }

    /**
     * Places "temp_engine_" plus the name and extension under the target's parent path, so the
     * final rename stays within one directory.
     */
    private String buildTempFilePath(String filePath) {
        return FileUtils.getFileParentPath(filePath) + "temp_engine_" + FileUtils.getFileName(filePath) + FileUtils.getFileExtFromAbPath(filePath);
    }

    /**
     * Static accessor that the anonymous observer in cancel uses to read the producer.
     */
    public static QProducer getProducer(BaseExportManager baseExportManager) {
        return baseExportManager.producer;
    }

    /**
     * Clears the finished latch, so that a later onExportFinished can emit events again.
     */
    public void resetFinished() {
            this.finished = false;

    }

    /**
     * Lowers the producer's CPU overload level to 1. It does nothing when there is no producer and
     * always returns 0.
     */
    public int reduceCpuLoad() {
        synchronized (this) {
            if (this.producer != null) {
                this.producer.setCPUOverloadLevel(1);
            }
        }
        return 0;
    }

    /**
     * Restores level 3 and resumes the producer. It returns the result of resume, or 0 when no
     * producer exists.
     */
    public int resumeCpuLoad() {
        int iRes;
        synchronized (this) {
            iRes = 0;
            if (this.producer != null) {
                this.producer.setCPUOverloadLevel(3);
                iRes = this.producer.resume();
            }
        }
        return iRes;
    }

    /**
     * Sets only the cancel code. The engine learns of it from the next value onSessionStatus
     * returns, and the terminal event becomes CANCEL.
     */
    public void markCancelled() {
        synchronized (this) {
            EngineLogger.e("_BaseExportManager", "cancel #1");
            this.cancelCode = 9428996;
        }
    }

    /**
     * Returns at once. The producer's cancel and deactiveStream run on a new thread under the same
     * lock that destroy uses, so they cannot overlap a release.
     */
    public int cancel() {
        synchronized (this) {
            EngineLogger.e("_BaseExportManager", "cancel #1");
            this.cancelCode = 9428996;
            Observable.just(Boolean.valueOf(true)).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(new Observer<Boolean>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(Boolean value) {
                    synchronized (BaseExportManager.this) {
                    if (BaseExportManager.this.getProducer(BaseExportManager.this) != null) {
                        EngineLogger.e("_BaseExportManager", "m_Producer.cancel enter");
                        BaseExportManager.this.getProducer(BaseExportManager.this).cancel();
                        EngineLogger.e("_BaseExportManager", "m_Producer.cancel exit");
                        EngineLogger.e("_BaseExportManager", "cancel, deactiveStream enter");
                        BaseExportManager.this.getProducer(BaseExportManager.this).deactiveStream();
                        EngineLogger.e("_BaseExportManager", "cancel, deactiveStream exit");
                    }
                    }
                }

                public void onError(Throwable e) {
                }

                public void onComplete() {
                }
            });
        }
        return 0;
    }

    /**
     * Teardown order is deactiveStream, stop, unInit, then the stream, then the storyboard. Each
     * part is null-checked and cleared, so repeated calls are harmless. After a successful rename
     * the temp file is gone and the delete is skipped.
     */
    public void destroy() {
        synchronized (this) {
            if (this.producer != null) {
                EngineLogger.e("_BaseExportManager", "destroy deactiveStream");
                this.producer.deactiveStream();
                EngineLogger.e("_BaseExportManager", "destroy stop");
                this.producer.stop();
                EngineLogger.e("_BaseExportManager", "destroy unInit enter");
                this.producer.unInit();
                EngineLogger.e("_BaseExportManager", "destroy unInit exit");
                this.producer = null;
            }
            if (this.mStream != null) {
                this.mStream.close();
                this.mStream = null;
            }
            if (this.mStoryboard != null) {
                this.mStoryboard.unInit();
                this.mStoryboard = null;
            }
            if (FileUtils.isFileExisted(this.tempExportFilePath)) {
                FileUtils.deleteFile(this.tempExportFilePath);
            }
        }
    }

    /**
     * Progress is computed in float, so a current time of 3000 over a duration of 12000 gives
     * 25.0. A duration of 0 yields NaN or Infinity under float rules.
     */
    public int onSessionStatus(QSessionState qSessionState) {
        int errorCode = qSessionState.getErrorCode();
        float currentTime = (float) qSessionState.getCurrentTime() / qSessionState.getDuration() * 100.0f;
        EngineLogger.e("_BaseExportManager", "export video onSessionStatus: state=" + qSessionState.getStatus() + ",errorCode" + errorCode + ";currPercent=" + currentTime);
        // Status 1 becomes READY. Status 4 is a stop, which finishes the export. Any status other
        // than 2 is ignored. Under status 2, an error is saved, and otherwise progress is
        // reported.
        if (qSessionState.getStatus() == 1) {
            dispatchEvent(new ExportEvent(ExportState.READY));
        } else if (qSessionState.getStatus() == 4) {
            this.lastPercent = currentTime;
            // A saved running error wins. Otherwise a zero code falls back to the OR of the
            // session's sub-errors.
            if (this.savedErrorCode != 0) {
                errorCode = this.savedErrorCode;
            }else if (errorCode == 0) {
                errorCode = combineErrors(qSessionState);
            }
            EngineLogger.e("_BaseExportManager", "_BaseExportManager STATUS_STOPPED ,ErrorCode:" + errorCode);
            // Diagnostics are skipped only for a clean cancel. errorDetail is overwritten with the
            // session's strUserData, replacing the text that startProducer appended.
            if ((errorCode != 0 || this.cancelCode != 9428996) && this.producer != null && ProjectExportManager.lastError != null) {
                QProducer.QProducerErrInfo qProducerErrInfo = (QProducer.QProducerErrInfo) this.producer.getProperty(24584);
                ProjectExportManager.lastError.setProducerErrInfo(qProducerErrInfo);
                ProjectExportManager.lastError.aPrcErr = qSessionState.aPrcErr;
                ProjectExportManager.lastError.errorDetail = qSessionState.strUserData;
                ProjectExportManager.lastError.vDecErr = qSessionState.vDecErr;
                ProjectExportManager.lastError.vPrcErr = qSessionState.vPrcErr;
            }
            onExportFinished(errorCode, "Error in engine export", true);
        } else if (qSessionState.getStatus() != 2) {
            qSessionState.getStatus();
        } else if (errorCode != 0) {
            // keep the error and ask the engine to stop; it is reported once the session has stopped
            this.savedErrorCode = errorCode;
            return 9428996;
        } else if (qSessionState.getStatus() == 0 && currentTime <= this.lastPercent) {
        } else {
            // Updates the progress baseline and sends RUNNING with the percentage.
            this.lastPercent = currentTime;
            dispatchEvent(new ExportEvent(ExportState.RUNNING, currentTime));
        }
        // Returning the cancel code on each status update is how markCancelled and cancel reach
        // the engine.
        return this.cancelCode;
    }

    /**
     * Bitwise OR of the three sub-errors. For example, vDecErr 0x10 and vPrcErr 0x1 give 0x11, and
     * all zeros give 0.
     */
    private int combineErrors(QSessionState qSessionState) {
        return qSessionState.aPrcErr | qSessionState.vDecErr | qSessionState.vPrcErr;
    }


    /**
     * Keeps the last parsed watermark code whose rawUserId matches neither auid nor duid, or null
     * if none does. It then builds the string with "0" and auid, falling back to duid when auid is
     * empty.
     */
    private String buildAudioInfo() {
        List<String> list = ClipUtils.getWatermarkCodes(this.mStoryboard);
        WaterMarkUtils.WaterMarkInfo waterMarkInfo = null;
        if (list != null) {
            for (String code : list) {
                WaterMarkUtils.WaterMarkInfo parseWaterMarkInfoFields = WaterMarkUtils.parseWaterMarkInfoFields(code);
                if (parseWaterMarkInfoFields != null && !TextUtils.equals(parseWaterMarkInfoFields.rawUserId, this.exportParams.auid) && !TextUtils.equals(parseWaterMarkInfoFields.rawUserId, this.exportParams.duid)) {
                    waterMarkInfo = parseWaterMarkInfoFields;
                }
            }
        }
        return WaterMarkUtils.buildWaterMarkString(waterMarkInfo, "0", TextUtils.isEmpty(this.exportParams.auid) ? this.exportParams.duid : this.exportParams.auid);
    }

    /**
     * A GIF export with a positive range length uses that range. For example, position 2000 and
     * length 3000 give QRange(2000, 3000). Every other case covers 0 to the storyboard duration.
     */
    public QRange buildExportRange(VideoExportParamsModel videoExportParamsModel, boolean isGifExp) {
        VeRange veRange;
        if (!isGifExp || videoExportParamsModel.gifParam == null) {
            veRange = null;
        }else{
            veRange = videoExportParamsModel.gifParam.mExpVeRange;
        }
        return veRange != null && veRange.getmTimeLength() > 0 ? new QRange(veRange.getmPosition(), veRange.getmTimeLength()) : new QRange(0, this.mStoryboard.getDuration());
    }

    /**
     * Posts the event to the main thread, so callbacks arrive there in posting order. The lock
     * covers only the posting step. The callback is read at delivery time, and a null callback
     * drops the event.
     */
    public void dispatchEvent(final ExportEvent exportEvent) {
        synchronized (this) {
            Observable.just(Boolean.valueOf(true)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(Boolean value) {
                    if (BaseExportManager.this.getCallback(BaseExportManager.this) == null) {
                        return;
                    }
                    switch (exportEvent.state) {
                        case READY:
                            BaseExportManager.this.getCallback(BaseExportManager.this).onExportReady();
                            return;
                        case RUNNING:
                            BaseExportManager.this.getCallback(BaseExportManager.this).onExportRunning(exportEvent.progress);
                            return;
                        case SUCCESS:
                            BaseExportManager.this.getCallback(BaseExportManager.this).onExportSuccess(exportEvent.filePath);
                            return;
                        case FAILED:
                            BaseExportManager.this.getCallback(BaseExportManager.this).onExportFailed(exportEvent.errCode, exportEvent.errMsg);
                            return;
                        case CANCEL:
                            BaseExportManager.this.getCallback(BaseExportManager.this).onExportCancel();
                            return;
                        case RELEASED:
                            BaseExportManager.this.getCallback(BaseExportManager.this).onExportReleased();
                            return;
                        default:
                            return;
                    }
                }

                public void onError(Throwable e) {
                }

                public void onComplete() {
                }
            });
        }
    }

    /**
     * Static accessor that dispatchEvent's observer uses. It may return null, and dispatchEvent
     * checks for that.
     */
    public static ExportCallback getCallback(BaseExportManager baseExportManager) {
        return baseExportManager.callback;
    }
}
