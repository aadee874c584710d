/*
 * Drives camera preview and still capture for a native engine, identified by the handle mAMDV,
 * with optional asynchronous face detection. Starting preview configures camera parameters under
 * mEngineSyncObj. The camera work thread then activates the render engine and returns a
 * SurfaceTexture, and the camera is attached to it. A processData task is then queued; it
 * re-queues itself while mIsPreviewOn is true. Stopping clears mIsPreviewOn first so that chain
 * ends, then stops the face-detect thread and deactivates the render engine. The switch-camera
 * variants reuse the SurfaceTexture saved in mSurfaceTexture instead of activating the render
 * engine again.
 */
package com.pririvex.engine;

import teldedex.utils.LogUtils;
import teldedex.utils.WorkThreadTaskItem;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Message;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class QCamEngineHD extends QBaseCamEngine {
    private static final String TAG = "QVCE_JAVA_HD";
    private FaceDetectThread mFDThread = null;
    public QCamEngineHD() {
    }

    public QCamEngineHD(boolean useSWEnc, String tempDir) {
        mNativeType = 2;
        mUsingSWEnc = useSWEnc;
        InitBasics(mNativeType, useSWEnc, tempDir);
    }

    /**
     * Picks a preview format: NV21 if supported, otherwise YV12, otherwise RGB_565; 0 if none of them.
     */
    private static int getFormat(List<Integer> formats) {
        for (Integer f : formats) {
            if (f == ImageFormat.NV21) {
                return f;
            }
        }
        // Any NV21 entry has already been returned, so this loop picks between YV12 and RGB_565.
        // RGB_565 is taken only while YV12 is unset, and a later YV12 replaces it, so YV12 wins in
        // any order. For example, [RGB_565, YV12] gives RGB_565 and then YV12.
        int fmt = 0;
        for (Integer f : formats) {
            if (f == ImageFormat.YV12) {
                fmt = f;
            } else if (f == ImageFormat.NV21) {
                fmt = f;
                break;
            } else if (f == ImageFormat.RGB_565 && fmt != ImageFormat.YV12) {
                fmt = f;
            }
        }
        return fmt;
    }

    @Override
    public int onStartPreview(QCameraDisplayParam dp) {
        // Error 16385 means the connect parameters or the camera device are missing; error 2 means
        // the display parameters are unusable.
        if (mCCP == null || mCCP.sh_only_for_connect == null || mCameraDevice == null) {
            LogUtils.e("QVCE_JAVA_HD", "onStartPreview Error: no enough param for startPreview");
            return 16385;
        }
        // A zero product rejects a zero width or height, which also keeps the aspect-ratio
        // division in setupForCapture defined.
        if (dp == null || dp.sh_only_for_preview == null || dp.viewPort == null || dp.iDeviceVFrameW * dp.iDeviceVFrameH == 0) {
            LogUtils.e("QVCE_JAVA_HD", "onStartPreview Error: input display param invalid");
            return 2;
        }
        if (mIsPreviewOn) {
            return 0;
        }
        synchronized (mEngineSyncObj) {
            Camera.Parameters params = mCameraDevice.getParameters();
            params.setPreviewSize(dp.iDeviceVFrameW, dp.iDeviceVFrameH);
            LogUtils.d("QVCE_JAVA_HD", "preview size : " + dp.iDeviceVFrameW + " x " + dp.iDeviceVFrameH);
            int fmt = getFormat(params.getSupportedPreviewFormats());
            // When getFormat finds none of its three formats, the code falls back to 17, the value
            // of ImageFormat.NV21.
            params.setPreviewFormat(fmt != 0 ? fmt : 17);
            setCameraFPS(params);
            // Sets the JPEG picture size and mCaptureWidth/mCaptureHeight for onTakePicture. Its
            // false result, returned when JPEG is unsupported, is ignored and preview still
            // starts.
            setupForCapture(params, dp.iDeviceVFrameW, dp.iDeviceVFrameH);

            // A rejected parameter set is logged and preview is not started.
            try {
                mCameraDevice.setParameters(params);
            } catch (Exception e) {
                LogUtils.e("QVCE_JAVA_HD", "call CameraDevice.setParameters() failed:" + e.getMessage());
                return -1;
            }

            // A nonzero native result is returned unchanged to the caller, and preview is not
            // started.
            int r = nativeCEBase_SetDeviceVideoFrameSize(mAMDV, dp.iDeviceVFrameW, dp.iDeviceVFrameH);
            if (r != 0) {
                LogUtils.e("QVCE_JAVA_HD", "onStartPreview nativeCE_SetDeviceVideoFrameSize err!");
                return r;
            }

            DisplayUpdateItem item1 = new DisplayUpdateItem();
            item1.cdp = dp;
            // internal_onActiveRE takes mEngineSyncObj only when protectREOperation is set. This
            // thread already holds that lock and blocks in waitDone below, so the flag must stay
            // false.
            item1.protectREOperation = false;

            final WorkThreadTaskItem item = new WorkThreadTaskItem(true);
            item.nTaskType = 9;
            item.taskParamObj = item1;

            mCameraWorkThread.addTask("activeRenderEngine", item);
            item.waitDone();
            // The work thread leaves the SurfaceTexture in taskResultObj, and null means
            // activation failed.
            if (item.taskResultObj == null) {
                LogUtils.e("QVCE_JAVA_HD", "In onStartPreview() active RE error! no surface texture created!");
                return -1;
            }
            try {
                MyCameraPreviewCB pv = null;
                // The detector thread is started before the callback that feeds it is installed.
                // If setPreviewTexture throws, the thread is told to quit so it does not stay
                // parked.
                if (mAsyncFD) {
                    mFDThread = new FaceDetectThread(mAMDV, dp.iDeviceVFrameW, dp.iDeviceVFrameH);
                    mFDThread.start();
                    pv = new MyCameraPreviewCB(mFDThread);
                }
                mCameraDevice.setPreviewTexture((SurfaceTexture) item.taskResultObj);
                if (mAsyncFD) {
                    mCameraDevice.setPreviewCallback(pv);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                if (null != mFDThread) {
                    mFDThread.bye();
                    mFDThread = null;
                }
                return -1;
            }
            mCameraDevice.startPreview();
            PerfBenchmark.release("PREVIEW_CB");
        }
        // The flag is set only after startPreview succeeds. The first processData task is queued
        // next, and each run queues the following one while the flag stays true.
        mIsPreviewOn = true;
        final WorkThreadTaskItem item = new WorkThreadTaskItem(false);
        item.nTaskType = 13;
        mCameraWorkThread.addTask("processData", item);
        item.waitDone();
        return 0;
    }


    @Override
    public int onStopPreview() {
        if (mCameraDevice == null || mCameraWorkThread == null) {
            return 0;
        }

        // The flag is cleared before taking the lock, so a running internal_onProcessData stops
        // re-queuing itself once it releases the lock.
        mIsPreviewOn = false;
        synchronized (mEngineSyncObj) {
            mCameraDevice.stopPreview();
            LogUtils.d("QVCE_JAVA_HD", "after call CameraDevice.stopPreview()");
            LogUtils.d("QVCE_JAVA_HD", "before call CameraDevice.stopPreview()");
        }

        // bye wakes the detector, and the join waits at most 50 ms. The preview callback is then
        // removed so no more frames reach the discarded thread.
        if (null != mFDThread) {
            mFDThread.bye();
            try {
                mFDThread.join(50); // Wait at most 50 ms
            } catch (Exception ignored) {

            }
            mFDThread = null;
            mCameraDevice.setPreviewCallback(null);
        }

        // Task type 10 releases the render engine that task type 9 activated in onStartPreview.
        final WorkThreadTaskItem item = new WorkThreadTaskItem(true);
        item.nTaskType = 10;
        mCameraWorkThread.addTask("deactive render engine", item);
        item.waitDone();

        if (mEventHandler != null) {
            Message msg = mEventHandler.obtainMessage(536883202, 0, 0, null);
            mEventHandler.sendMessage(msg);
        }

        LogUtils.d("QVCE_JAVA_HD", "exit onStopPreview()");
        return 0;
    }

    @Override
    public int onTakePicture(TakPicItem take) {
        LogUtils.d("QVCE_JAVA_HD", "enter onTakePicture() : " + Thread.currentThread().getName());
        // Capture requires a running preview; otherwise it returns -1 without touching the camera.
        if (!mIsPreviewOn) {
            return -1;
        }
        // The capture size captured here is the one setupForCapture chose during the last preview
        // start.
        MyCameraCaptureCB pv = new MyCameraCaptureCB(mAMDV, take.path, mCaptureWidth, mCaptureHeight, take.front);
        // The wait is outside the engine lock: the capture callback runs on the camera thread,
        // whose frame processing takes that lock.
        synchronized (mEngineSyncObj) {
            LogUtils.d("QVCE_JAVA_HD", "enter onTakePicture()... " + mCaptureWidth + " x " + mCaptureHeight + " path: " + take.path);
            mCameraDevice.takePicture(null, null, pv);
        }
        // Blocks until onPictureTaken has passed the JPEG to native code and released the
        // semaphore; the returned result is the native result.
        pv.waitComplete();
        LogUtils.d("QVCE_JAVA_HD", "after mCameraDevice.takePicture() : " + pv.result);
        return pv.result;
    }


    /**
     * Returns false and leaves picture settings and mCaptureWidth/mCaptureHeight unchanged when
     * the camera lists no JPEG picture format.
     */
    private boolean setupForCapture(Camera.Parameters params, int vWidth, int vHeight) {
        int bestWidth = 0, bestHeight = 0;

        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        boolean support = false;

        for (int f : params.getSupportedPictureFormats()) {
            if (f == ImageFormat.JPEG) {
                support = true;
                break;
            }
        }
        if (!support) {
            return false;
        }
        params.setPictureFormat(ImageFormat.JPEG);

        int factor = 0;
        float ratio = (float) vWidth / vHeight;
        LogUtils.e(TAG, "preview ratio : " + ratio);

        // Largest picture size with the preview's aspect ratio whose longer side stays below 4000
        for (Camera.Size sz : pictureSizes) {
            float r = Math.abs((float) sz.width / sz.height - ratio);
            // A size matches when its aspect ratio is within 0.01 of the preview's. For a 1280x720
            // preview, 1.778, the size 1920x1080 matches and 4000x3000 (1.333) does not.
            if (r > 1.0e-2) {
                continue;
            }
            int ln = sz.width > sz.height ? sz.width : sz.height;
            // Continuing the 1280x720 example, 4032x2268 is skipped because its longer side is not
            // below 4000. 3840x2160 then beats 1920x1080, so 3840x2160 is chosen.
            if (ln < 4000 && (factor == 0 || ln > factor)) {
                factor = ln;
                bestWidth = sz.width;
                bestHeight = sz.height;
                LogUtils.e(TAG, "update size .." + sz.width + " : " + sz.height);
            }
        }
        LogUtils.e(TAG, "set size => " + bestWidth + " : " + bestHeight + " .. " + ((float) bestWidth / bestHeight) + " [ " + bestWidth + "x" + bestHeight + "]");
        params.setPictureSize(bestWidth, bestHeight);
        mCaptureWidth = bestWidth;
        mCaptureHeight = bestHeight;

        return true;
    }

    @Override
    public void internal_onProcessData(final WorkThreadTaskItem tskItem) {
        // The native processing step and the re-queue both run under the engine lock, so preview
        // start and stop cannot change the camera mid-step.
        synchronized (mEngineSyncObj) {
            if (mIsPreviewOn) {
                tskItem.nTaskResultCode = nativeCEHD_ProcessData(mAMDV);
                final WorkThreadTaskItem item = new WorkThreadTaskItem(false);
                item.nTaskType = 13;
                mCameraWorkThread.addTask("processData", item);
                item.waitDone();
            }
        }
    }

    @Override
    public void internal_onActiveRE(WorkThreadTaskItem tskItem) {
        if (null == tskItem) {
            return;
        }
        SurfaceTexture st = null;
        if (tskItem.taskParamObj instanceof DisplayUpdateItem) {
            DisplayUpdateItem item = (DisplayUpdateItem) tskItem.taskParamObj;
            if (item.cdp == null) {
                tskItem.nTaskResultCode = -1;
                return;
            }

            // mCDP is created on first use and then overwritten with a copy of each new display
            // parameter set. If the copy fails, the native activation is skipped.
            if (mCDP == null) {
                mCDP = new QCameraDisplayParam();
            }
            int r = QCameraUtils.CopyCameraDisplayParam(mCDP, item.cdp);
            if (r != 0) {
                tskItem.nTaskResultCode = -1;
                return;
            }

            if (item.protectREOperation) {
                synchronized (mEngineSyncObj) {
                    st = nativeCEHD_ActiveRE(mAMDV, item.cdp, item.fp);
                }
            } else {
                st = nativeCEHD_ActiveRE(mAMDV, item.cdp, item.fp);
            }
        } else {
            LogUtils.e(TAG, "mCameraWorkThread ACTIVE_RENDER_ENGINE err!! param is not QCameraDisplayParam");
            tskItem.nTaskResultCode = -1;
            return;
        }
        if (st == null) {
            LogUtils.e(TAG, "internal_onActiveRE return null SurfaceTexture");
        }

        // The texture is kept in mSurfaceTexture even when it is null, and the switch-camera start
        // attaches the camera to whatever is stored there.
        mSurfaceTexture = st;
        tskItem.taskResultObj = st;
        if (null == st) {
            tskItem.nTaskResultCode = -1;
        } else {
            tskItem.nTaskResultCode = 0;
        }
    }

    @Override
    public int internal_onStartPreviewForSwitchCam(QCameraDisplayParam displayParam) {

        QCameraDisplayParam dp = displayParam;
        if (mCCP == null || mCCP.sh_only_for_connect == null || mCameraDevice == null) {
            LogUtils.e(TAG, "internal_onStartPreviewForSwitchCam Error: no enough param for startPreview, mCCP " +
                    mCCP + "mCameraDevice " + mCameraDevice);
            return 16385;
        }
        if (dp == null || dp.sh_only_for_preview == null || dp.viewPort == null || dp.iDeviceVFrameW * dp.iDeviceVFrameH == 0) {
            LogUtils.e(TAG, "internal_onStartPreviewForSwitchCam Error: input display param invalid");
            return 2;
        }
        // Status 2 resumes native rendering on the new preview surface before the preview-on
        // check, so it runs even when preview is already on.
        if (mBackGroundStatus == 2) {
            nativeCEBase_RenderResume(mAMDV, displayParam.sh_only_for_preview);
            mBackGroundStatus = 0;
        }

        if (mIsPreviewOn) {
            return 0;
        }
        synchronized (mEngineSyncObj) {

            Camera.Parameters params = mCameraDevice.getParameters();
            params.setPreviewSize(dp.iDeviceVFrameW, dp.iDeviceVFrameH);
            int fmt = getFormat(params.getSupportedPreviewFormats());
            params.setPreviewFormat(fmt != 0 ? fmt : 17);
            setCameraFPS(params);
            setupForCapture(params, dp.iDeviceVFrameW, dp.iDeviceVFrameH);
            try {
                mCameraDevice.setParameters(params);
            } catch (Exception e) {
                LogUtils.e(TAG, "call CameraDevice.setParameters() failed:" + e.getMessage());
                return -1;
            }
            try {
                MyCameraPreviewCB pv = null;
                if (mAsyncFD) {
                    mFDThread = new FaceDetectThread(mAMDV, dp.iDeviceVFrameW, dp.iDeviceVFrameH);
                    mFDThread.start();
                    pv = new MyCameraPreviewCB(mFDThread);
                }
                mCameraDevice.setPreviewTexture((SurfaceTexture) mSurfaceTexture);
                if (mAsyncFD) {
                    mCameraDevice.setPreviewCallback(pv);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                if (null != mFDThread) {
                    mFDThread.bye();
                    mFDThread = null;
                }
                return -1;
            }
            mCameraDevice.startPreview();

            // The new display rotation is sent to the native engine with config key 12293, and key
            // 12294 is set to 0.
            nativeCEBase_SetConfig(mAMDV, 12293, dp.iDVFRotationToView);
            nativeCEBase_SetConfig(mAMDV, 12294, 0);

            PerfBenchmark.release("PREVIEW_CB");
        }
        mIsPreviewOn = true;
        final WorkThreadTaskItem item = new WorkThreadTaskItem(false);
        item.nTaskType = 13;
        mCameraWorkThread.addTask("processData", item);
        item.waitDone();
        return 0;
    }

    @Override
    public int onStopPreviewForSwitchCam() {
        if (mCameraDevice == null || mCameraWorkThread == null) {
            return 0;
        }
        synchronized (mEngineSyncObj) {
            mCameraDevice.stopPreview();
            mIsPreviewOn = false;
        }
        if (null != mFDThread) {
            mFDThread.bye();
            try {
                mFDThread.join(50); // Wait at most 50 ms
            } catch (Exception ignored) {

            }
            mFDThread = null;
            mCameraDevice.setPreviewCallback(null);
        }

        return 0;
    }

    /**
     * Forwards every preview frame buffer to the face-detect thread without copying it.
     */
    public class MyCameraPreviewCB implements Camera.PreviewCallback {
        private FaceDetectThread fdThread = null;

        public MyCameraPreviewCB(FaceDetectThread thread) {
            super();
            fdThread = thread;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            fdThread.commit(data);
        }
    }

    /**
     * Runs native picture saving on the camera's picture callback and lets the requesting thread
     * wait for it. The semaphore starts with zero permits, so waitComplete blocks until the single
     * release in onPictureTaken.
     */
    public class MyCameraCaptureCB implements Camera.PictureCallback {
        private String path = null;
        private long handle = 0;
        private int width = 0;
        private int height = 0;
        public int result;
        private boolean front;
        private Semaphore semOne;

        public MyCameraCaptureCB(long hdl, String s, int w, int h, boolean front) {
            super();
            handle = hdl;
            path = s;
            width = w;
            height = h;
            this.front = front;
            semOne = new Semaphore(0);
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            result = nativeCEHD_TakePicture(handle, path, data, width, height, front);
            semOne.release();
        }

        /**
         * An interrupted acquire is swallowed, so the method can return before onPictureTaken has
         * set result.
         */
        public void waitComplete() {
            try {
                semOne.acquire();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A one-slot mailbox between the preview callback and native face detection. Only the newest
     * frame is kept, so detection drops frames when it runs slower than the preview.
     */
    public class FaceDetectThread extends Thread {
        private boolean mBye = false;
        private long mAMDV = 0;
        private byte[] image = null;
        private final Lock lock = new ReentrantLock();
        private final Condition notEmpty = lock.newCondition();
        private int width;
        private int height;

        public FaceDetectThread(long handle, int w, int h) {
            super();
            setName("FaceDetectYUV");
            mAMDV = handle;
            width = w;
            height = h;
            LogUtils.d(TAG, "thread init " + handle + ", width: " + w + ", height: " + h);
        }

        public void bye() {
            try {
                lock.lock();
                mBye = true;
                notEmpty.signal();
            } catch (Exception ie) {
            } finally {
                lock.unlock();
            }
        }

        /**
         * Replaces any frame not yet taken by run, and frames committed after bye are ignored.
         */
        public void commit(byte[] data) {
            try {
                lock.lock();
                if (!mBye) {
                    image = data;
                    notEmpty.signal();
                }
            } catch (Exception ie) {
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void run() {
            LogUtils.e(TAG, "FD thread enter run()");
            while (true) {
                byte[] data = null;
                try {
                    lock.lock();
                    // The loop guards against spurious wakeups. bye takes priority over a pending
                    // frame, so a frame left in the slot at shutdown is never processed.
                    while (!mBye && image == null) {
                        notEmpty.await();
                    }
                    if (mBye) {
                        LogUtils.d(TAG, "FD thread aborted ");
                        return;
                    } else {
                        data = image;
                        image = null;
                    }
                } catch (Exception ex) {
                } finally {
                    lock.unlock();
                }
                // Detection runs outside the lock, so commit from the camera thread is not blocked
                // while a frame is being analysed.
                nativeCEHD_FaceDetect(mAMDV, data, width, height);
            }
        }
    }

    /**
     * Returns the SurfaceTexture the camera renders into, or null on failure.
     */
    private native SurfaceTexture nativeCEHD_ActiveRE(long handle, QCameraDisplayParam dp, QPIPFrameParam pipFrameParam);

    private native int nativeCEHD_ProcessData(long handle);

    private native int nativeCEHD_TakePicture(long handle, String path, byte[] data, int w, int h, boolean front);

    private native int nativeCEHD_FaceDetect(long handle, byte[] data, int w, int h);
}
