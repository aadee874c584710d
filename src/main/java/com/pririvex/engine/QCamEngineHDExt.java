package com.pririvex.engine;

import teldedex.utils.LogUtils;
import teldedex.utils.WorkThreadTaskItem;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Recording engine that hands the camera to android MediaRecorder and only mirrors start and stop
 * into native code. Pause, resume and cancel always return -1.
 */
class QCamEngineHDExt extends QCamEngineHD
{
    private static final String TAG = "QVCE_JAVA_HDExt";

    private android.media.MediaRecorder mr = null;

    private boolean mIsRecording = false;
    private long mRecStartTS = 0;

    public QCamEngineHDExt()
    {

    }

    public QCamEngineHDExt(boolean bSWEnc, String strInitPri)
    {
        mNativeType = 3;
        mUsingSWEnc = bSWEnc;
        InitBasics(3, bSWEnc, strInitPri);
    }

    private int initRecoder()
    {
        if(null == mCameraDevice)
        {
            return -1;
        }

        mr = new android.media.MediaRecorder();

        // The camera must be unlocked before setCamera so MediaRecorder can use it.
        // internal_onStopRecord, or a failed prepare or start, locks it again after release.
        mCameraDevice.unlock();
        mr.setCamera(mCameraDevice);

        // MediaRecorder needs the sources set before setOutputFormat, and the encoders, size,
        // rates and output file set after it. Reordering these calls throws IllegalStateException.
        mr.setVideoSource(android.media.MediaRecorder.VideoSource.CAMERA);
        mr.setAudioSource(android.media.MediaRecorder.AudioSource.CAMCORDER);

        mr.setOutputFormat(android.media.MediaRecorder.OutputFormat.MPEG_4);

        mr.setVideoEncoder(android.media.MediaRecorder.VideoEncoder.H264);
        mr.setVideoSize(mCDP.exportFrameW, mCDP.exportFrameH);
        // videoFPS is held in thousandths: 30000 gives 30 fps, and 29970 truncates to 29.
        mr.setVideoFrameRate(mCEP.videoFPS/1000);
        mr.setVideoEncodingBitRate(mCEP.videoBitrates);
        int rot;
        // Camera ID 1 gets 90 degrees and every other ID gets 270. setOrientationHint accepts only
        // 0, 90, 180 or 270.
        if(1 == mCCP.iCameraID)
        {
            rot = 90;
        }
        else
        {
            rot = 270;
        }
        mr.setOrientationHint(rot);

        mr.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AAC);
        mr.setAudioChannels(1);
        mr.setAudioEncodingBitRate(96000);
        mr.setAudioSamplingRate(44100);

        mr.setOutputFile(mCEP.exportFilePath);

        return 0;
    }

    @Override
    public int internal_onStartRecord(RecordStartItem taskParamObj)
    {
        if(null == taskParamObj || null == taskParamObj.cep)
        {
            return -1;
        }

        //copy export param
        if(null == mCEP)mCEP = new QCameraExportParam();
        int iRet = QCameraUtils.CopyCameraExportParam(mCEP, taskParamObj.cep);
        if(0 != iRet)
        {
            LogUtils.e(TAG, "onStartRecording err: copy cep fails");
            return iRet;
        }

        //start recording
        if(null == mr)
        {
            // A recorder left from an earlier start is reused as is. internal_onStopRecord and a
            // failed prepare or start set mr to null, so normally each recording is configured
            // from the current mCEP.
            iRet = initRecoder();
            if(0 != iRet)
                return iRet;
        }
        // When prepare or start fails, mIsRecording stays false: the recorder is released, the
        // camera locked again and -1 returned without the native start.
        try
        {
            mr.prepare();
            mr.start();
            mIsRecording = true;
            mRecStartTS = System.currentTimeMillis();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        if(!mIsRecording)
        {
            mr.release();
            mr = null;
            mCameraDevice.lock();
            return -1;
        }

        synchronized (mEngineSyncObj)
        {
            iRet = nativeCEHDExt_FakeStartRecord(mAMDV);
        }
        PerfBenchmark.release("PREVIEW_CB");
        return iRet;
    }

    @Override
    public int internal_onStopRecord()
    {
        int iRet;
        synchronized (mEngineSyncObj)
        {
            //internal suc, no need to judge it in current logic
            iRet = nativeCEHDExt_FakeStopRecord(mAMDV);
        }
       
        // Without a recorder nothing is stopped, event 1 is not posted and the camera is not
        // relocked. A stop that throws (no data recorded) still releases and relocks, and
        // returns -1.
        if(null != mr)
        {
            try
            {
                mr.stop();
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
                iRet = -1;
            }
            mr.release();
            mr = null;
            mCameraDevice.lock();
            postEventFromNative(1,0, 0, null);
            mIsRecording = false;
        }
        return iRet;
    }

    @Override
    public void internal_onProcessData(WorkThreadTaskItem taskParamObj)
    {
        super.internal_onProcessData(taskParamObj);

        if(mIsRecording)
        {
            //report elapsed recording time
            {
                long ts = System.currentTimeMillis();
                // Milliseconds since start, e.g. 2500 after 2.5 s. The int cast holds about 24.8
                // days.
                int timeGap = (int)(ts - mRecStartTS);
                postEventFromNative(2, timeGap, 0, null);
            }
        }
    }

    @Override
    public int onStartRecording(RecordStartItem taskParamObj)
    {
        if(null == taskParamObj || null == taskParamObj.cep)
        {
            return -1;
        }

        try
        {
            // getParentFile returns null for a path with no directory part. The resulting
            // exception is caught and -1 is returned.
            File fs = (new File(taskParamObj.cep.exportFilePath)).getParentFile();
            if(!fs.exists())fs.mkdirs();
        }
        catch (Exception ex)
        {
            return -1;
        }

        WorkThreadTaskItem task = new WorkThreadTaskItem(false);
        task.nTaskType = 5;
        task.taskParamObj = taskParamObj;
        mCameraWorkThread.addTask("startRecord", task);
        // Blocks until the work thread finishes the task, then returns 0 whatever the task itself
        // produced.
        task.waitDone();
        return 0;
    }

    @Override
    public int pauseRecording(boolean bPause, QPIPSourceMode pipMode)
    {
        return -1;
    }

    @Override
    public int resumeRecording(boolean iCamera1RtCamera2, int interval, QPIPSourceMode pipMode)
    {
        return -1;
    }

    @Override
    public int cancelRecording(boolean bCancel)
    {
        return -1;
    }

    @Override
    public int onStopRecording()
    {
        if(null == mCEP)
        {
            return -1;
        }
        if(null == mCameraWorkThread)
        {
            return -1;
        }
        WorkThreadTaskItem task = new WorkThreadTaskItem(true);
        task.nTaskType = 6;
        mCameraWorkThread.addTask("stopRecord", task);
        task.waitDone();
        return 0;
    }

    @Override
    public int getConfig(int configID)
    {
        if(13 != configID)return -1;
        return 0;
    }

    private native int nativeCEHDExt_FakeStartRecord(long amdv);
    private native int nativeCEHDExt_FakeStopRecord(long amdv);
}
