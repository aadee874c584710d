/*
 * Drives an Android camera2 device for the engine's preview. onConnect starts a work thread whose
 * Handler receives every device and capture-session callback, then blocks on mConnectSem until the
 * device opens or fails. onStartPreview asks that thread to activate the render engine, wraps the
 * returned SurfaceTexture in a Surface, and blocks on mPreviewSem until a repeating preview
 * request runs on a new capture session. onStopPreview and onDisconnect close the session and the
 * device, again waiting on the same semaphores for the close callbacks. onConnect comes first: it
 * creates mCameraWorkThread and mWorkHandler, and until it opens the device onStartPreview returns
 * 16385.
 */
package com.pririvex.engine;

import teldedex.utils.LogUtils;
import teldedex.utils.WorkThread;
import teldedex.utils.WorkThreadTaskItem;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;
import java.util.concurrent.Semaphore;

class QCamEngineHD_Camera2 extends QCamEngineHD
{
    private static final String TAG = "QVCE_JAVA_HD_CAMERA2";

    //protect data for camera
    protected CameraDevice mCamera2 = null;

    /**
     * Set only in the session's onConfigured callback and cleared by onStopPreview;
     * startPreviewInWorkThread treats a null value after its wait as a failed configuration.
     */
    protected CameraCaptureSession mSession = null;
    protected CaptureRequest mRequest = null;
    /**
     * Pairs device callbacks with waits: onOpened, onClosed and a CameraAccessException from
     * openCamera each release one permit, and connectCameraInWorkThread and onDisconnect each
     * acquire one. It starts with zero permits, so each of those calls blocks until its callback
     * has run.
     */
    protected Semaphore mConnectSem = null;
    /**
     * Pairs session callbacks with waits: onConfigured, onConfigureFailed and onClosed release,
     * while startPreviewInWorkThread and onStopPreview acquire.
     */
    protected Semaphore mPreviewSem = null;
    protected boolean mIsConnecting = false;
    /**
     * Built on the looper of mCameraWorkThread, so the device and session callbacks run on that
     * thread rather than on the caller's.
     */
    private Handler mWorkHandler = null;
    /**
     * Kept as a field so that the onConfigured callback can set CONTROL_MODE and build the
     * repeating request from it.
     */
    private CaptureRequest.Builder mPreviewBuilder = null;
    boolean mOpened = false;

    public QCamEngineHD_Camera2(boolean bSWEnc, String strInitPri)
    {
        mNativeType = 2;
        mUsingSWEnc = bSWEnc;
        InitBasics(2, bSWEnc, strInitPri);
        mConnectSem = new Semaphore(0);
        mPreviewSem = new Semaphore(0);
    }

    /**
     * Returns the CameraDevice, which is null before onOpened has run and after onDisconnect.
     */
    @Override
    public Object getCamera()
    {
        //here return a refer for CAMERA device
        return mCamera2;
    }

    @Override
    public int onConnect(QCameraConnectParam ccp)
    {
        //create workhandler here
        mCameraWorkThread = new WorkThread(mCameraWorkCB, "CameraThread");
        mCameraWorkThread.setOSThreadPriority(0);
        mCameraWorkThread.start();
        // The Handler has to exist before connecting, because openCamera posts its device
        // callbacks to it.
        mWorkHandler = new Handler(mCameraWorkThread.getLooper());

        // Returns 0 even when the device did not open; mCamera2 then stays null and the basic
        // config below still runs.
        int iRet = connectCameraInWorkThread(ccp);
        if(0 != iRet)
        {
            Log.d(TAG, "connectCameraInWorkThread() res=0x" + Integer.toHexString(iRet));
            return iRet;
        }
        iRet = setBasicConfigOnConnect(ccp);
        if(0 != iRet)
        {
            Log.d(TAG, "setBasicConfigOnConnect() res=0x" + Integer.toHexString(iRet));
        }
        return iRet;
    }

    @Override
    public int onDisconnect()
    {
        synchronized (mEngineSyncObj)
        {
            //close current camera and wait for the close callback
            if(null != mCamera2)
            {
                // close() does not wait for the device. The wait below ends when onClosed runs on
                // the work thread, and mCamera2 is cleared even if the wait is interrupted.
                mCamera2.close();
                try
                {
                    mConnectSem.acquire();
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                mCamera2 = null;
            }
        }
        return 0;
    }

    @Override
    public int onStartPreview(QCameraDisplayParam cdp)
    {
        if(null == mCamera2)
        {
            LogUtils.e(TAG, "onStartPreview Error: no enough param for startPreview");
            return 16385;
        }

        // Checks run in order: no device gives 16385, then an incomplete display param or a zero
        // frame area gives 2. For example, a 1280x0 device frame fails here.
        if(null == cdp || null == cdp.sh_only_for_preview || null == cdp.viewPort || cdp.iDeviceVFrameW*cdp.iDeviceVFrameH==0)
        {
            LogUtils.e(TAG, "onStartPreview Error: input display param invalid");
            return 2;
        }

        // A second start while previewing returns 0 without touching the session or the render
        // engine.
        if(mIsPreviewOn)
        {
            return 0;
        }

        synchronized (mEngineSyncObj)
        {
            int iRet = super.nativeCEBase_SetDeviceVideoFrameSize(mAMDV, cdp.iDeviceVFrameW, cdp.iDeviceVFrameH);
            if(0 != iRet)
            {
                LogUtils.e(TAG, "onStartPreview nativeCE_SetDeviceVideoFrameSize err!");
                return iRet;
            }

            //change native info to tell nativeCE that it's working on CEHD mode
            nativeCEBase_SetConfig(mAMDV, 16389, new Boolean(true));

            // Task 9 runs on the work thread and, per the cast below, returns the SurfaceTexture
            // the render engine created; the capture session cannot be built until that texture
            // exists.
            QBaseCamEngine.DisplayUpdateItem ceItem = new QBaseCamEngine.DisplayUpdateItem();
            ceItem.cdp = cdp;
            ceItem.protectREOperation = false;

            WorkThreadTaskItem task = new WorkThreadTaskItem(true);
            task.nTaskType = 9;
            task.taskParamObj = ceItem;
            mCameraWorkThread.addTask("activeRenderEngine", task);
            task.waitDone();

            SurfaceTexture st = null;
            if(null != task.taskResultObj)st = (SurfaceTexture)task.taskResultObj;
            else
            {
                LogUtils.e(TAG, "In onStartPreview() active RE error! no surface texture created!");
                return -1;
            }
            // Runs while mEngineSyncObj is still held, and blocks until the session callback on
            // the work thread reports configured or failed.
            iRet = startPreviewInWorkThread(st);
            if(0 != iRet)
            {
                return iRet;
            }
        }
        Log.d(TAG, "Execute Camera.startPreview in thread(" + Thread.currentThread().getId() + "id)");
        // The flag is set only after the session is running, so after a failure above a later call
        // is not cut short by the check on mIsPreviewOn.
        mIsPreviewOn = true;

        //trigger process data once
        WorkThreadTaskItem task = new WorkThreadTaskItem(false);
        // Task 13 is queued once and waited for, so the first processing pass has run when this
        // method returns.
        task.nTaskType = 13;
        mCameraWorkThread.addTask("processData", task);
        task.waitDone();
        return 0;

    }

    @Override
    public int onStopPreview()
    {
        if(null == mCameraWorkThread)
        {
            return 0;
        }

        mIsPreviewOn = false;

        WorkThreadTaskItem task = new WorkThreadTaskItem(true);
        task.nTaskType = 10;
        mCameraWorkThread.addTask("deactive render engine", task);
        task.waitDone();

        // The session's onClosed callback releases the preview Surface and then mPreviewSem, so
        // this wait ends only once the surface is gone. With no session, only the render engine is
        // deactivated.
        if(null != mSession)
        {
            mSession.close();
            try
            {
                mPreviewSem.acquire();
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            mSession = null;
        }

        // The event is posted whether or not a session existed.
        if(null != mEventHandler)
        {
            Message m = mEventHandler.obtainMessage(536883202, 0, 0);
            mEventHandler.sendMessage(m);
        }
        LogUtils.d(TAG, "exit onStopPreview()");
        return 0;
    }

    /**
     * Logs every SurfaceTexture output size that camera mCCP.strCameraID supports, one line per
     * size with its index. It returns without logging sizes when mCCP or its CameraManager is
     * missing or the characteristics cannot be read.
     */
    @SuppressWarnings("deprecation")
    public void dbgPrintCameraParameter()
    {
        if(null == mCCP || null == mCCP.cm)
        {
            Log.e(TAG, "dbgPrintCameraParameter() error:mCCP=null or mCCP.cm=null");
            return;
        }
        CameraCharacteristics m_Camera2Characteristics = null;
        try
        {
            m_Camera2Characteristics = mCCP.cm.getCameraCharacteristics(mCCP.strCameraID);
        }
        catch (CameraAccessException e)
        {
            e.printStackTrace();
            return;
        }
        StreamConfigurationMap streamConfigurationMap = m_Camera2Characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    
        Size[] allShowSize = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
        Log.d(TAG, "---------------------------------------Camera2 OutputSize for SurfaceTexture---------------------------------------");
        for (int i = 0; i < allShowSize.length; i++)
        {
            Log.d(TAG, "#" + i + ": w=" + allShowSize[i].getWidth() + " h=" + allShowSize[i].getHeight());
        }
        Log.d(TAG, "------------------------------------------------------------------End------------------------------------------------------------------");
        Log.d(TAG, " ");
    }
    
    //some sub-call functions of some important logistic functions
    private int connectCameraInWorkThread(QCameraConnectParam ccp)
    {
        // A missing parameter or CameraManager gives 16385 before any wait, so the semaphore is
        // left untouched.
        if(null == ccp || null == ccp.cm)
        {
            LogUtils.e(TAG, "internal_onConnect error: invalid param!");
            return 16385;
        }

        try
        {
            // openCamera returns at once; the outcome arrives through this callback on
            // mWorkHandler.
            ccp.cm.openCamera(ccp.strCameraID,
                    new CameraDevice.StateCallback()
            {
                @Override
                public void onOpened(CameraDevice camera)
                {
                    mCamera2 = camera;
                    mConnectSem.release();
                    Log.d(TAG, "DeviceStateCB: onOpened()");
                }

                @Override
                public void onDisconnected(CameraDevice camera)
                {
                    LogUtils.i(TAG, "CameraDevice.StateCallback onDisconnected");
                    // Closing here leads to onClosed, which releases mConnectSem, so a pending
                    // open wait also ends on disconnect or error, with mCamera2 left null.
                    camera.close();
                    Log.d(TAG, "DeviceStateCB: onDisconnected()");
                }

                @Override
                public void onError(CameraDevice camera, int error)
                {
                    Log.e(TAG, "CameraDevice.StateCallback onErr=" + error);
                    camera.close();
                    Log.d(TAG, "DeviceStateCB: onError()");
                }

                @Override
                public void onClosed(CameraDevice camera)
                {
                    super.onClosed(camera);
                    mConnectSem.release();
                    Log.d(TAG, "DeviceStateCB: onClosed()");
                }
            },
                    mWorkHandler);
        } catch (CameraAccessException e)
        {
            e.printStackTrace();
            // Releases the permit here, because no callback follows a failed openCamera call.
            mConnectSem.release();
        }

        try
        {
            // Blocks the calling thread until onOpened, onClosed or the catch above releases a
            // permit. An interrupt ends the wait early, and the method still returns 0.
            mConnectSem.acquire();
        } catch (InterruptedException e)
        {
            Log.e(TAG, "in onConnect() mConnectSem.acquire() exception");
            e.printStackTrace();
        }

        return 0;
    }

    private int startPreviewInWorkThread(SurfaceTexture st)
    {
        if(null == mCamera2)
        {
            Log.e(TAG, "In startPreviewInWorkThread null == mCamera2");
            return -1;
        }
        if(null == st)
        {
            Log.e(TAG, "In startPreviewInWorkThread null == st");
            return -1;
        }
        // The Surface lives as long as the session: it is released on each failure path below and
        // in the session's onClosed.
        final Surface previewSurface = new Surface(st);

        try
        {
            mPreviewBuilder = mCamera2.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (CameraAccessException e)
        {
            e.printStackTrace();
            previewSurface.release();
            return -1;
        }
        mPreviewBuilder.addTarget(previewSurface);

        try
        {
            mCamera2.createCaptureSession(
                    Collections.singletonList(previewSurface),
                    new CameraCaptureSession.StateCallback()
            {
                @Override
                public void onConfigured(CameraCaptureSession session)
                {
                    mSession = session;
                    // CONTROL_MODE_AUTO is set on the builder only after configuration, just
                    // before the repeating request is built from it.
                    mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                    try
                    {
                        // An exception here is only printed; mSession is already set, so the
                        // caller still gets 0.
                        mSession.setRepeatingRequest(mPreviewBuilder.build(), null, mWorkHandler);
                    } catch (CameraAccessException e)
                    {
                        e.printStackTrace();
                    }
                    mPreviewSem.release();
                }

                @Override
                public void onClosed(CameraCaptureSession session)
                {
                    Log.d(TAG, "CaptureSession.StateCallback OnClose()");
                    super.onClosed(session);
                    previewSurface.release();
                    mPreviewSem.release();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session)
                {
                    Log.d(TAG, "onConfigureFailed");
                    // Also releases, so the wait ends. mSession stays null, so the method
                    // returns -1.
                    mPreviewSem.release();
                }

                @Override
                public void onActive(CameraCaptureSession session)
                {
                    super.onActive(session);
                }

                @Override
                public void onReady(CameraCaptureSession session)
                {
                    super.onReady(session);
                }
            },
                    mWorkHandler);
        } catch (CameraAccessException e)
        {
            e.printStackTrace();
            previewSurface.release();
            return -1;
        }

        try
        {
            // Waits for onConfigured, onConfigureFailed or onClosed, all delivered on
            // mWorkHandler.
            mPreviewSem.acquire();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        if(null == mSession)
        {
            previewSurface.release();
            return -1;
        }

        return 0;
    }
}
