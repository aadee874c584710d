/*
 * Base of a camera capture engine that puts an Android Camera and a native engine handle behind a
 * two-stage task pipeline. Public calls check their arguments on the caller's thread, fill fresh
 * parameter objects from them, then queue a WorkThreadTaskItem on a control thread that is started
 * on demand. mControlThreadCB switches on nTaskType, and most of its handlers forward a second,
 * waited-on item to the camera thread that onConnect creates and onDisconnect tears down.
 * mCameraWorkCB runs the device and native calls there, mostly inside mEngineSyncObj, and stores a
 * result code that flows back through the items and out as a message to mEventHandler. InitBasics
 * must succeed first, connect must precede preview, recording and effects, and release ends the
 * object's use; subclasses supply preview, picture, render activation and frame processing.
 */
package com.pririvex.engine;

import teldedex.engine.audioprovider.AudioSourceObserver;
import teldedex.engine.base.IQFontFinder;
import teldedex.engine.base.IQTemplateAdapter;
import teldedex.engine.base.QTemplateData;
import teldedex.utils.LogUtils;
import teldedex.utils.QCaptureParameters;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;
import teldedex.utils.WorkThread;
import teldedex.utils.WorkThreadTaskItem;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.List;

public abstract class QBaseCamEngine {
	
	private static final String TAG = "QVCE_JAVA_Base";
	
	/**
	 * Values for nPickRectMethod in calculatePickRect; they are handed to the native code
	 * unchanged, and nothing in this class branches on them.
	 */
	public static final int VIEW_PORT_PICK_RECT = 2;
	public static final int DEVICE_VIDEO_FRAME_PICK_RECT = 1;
	/**
	 * Keys for PerfBenchmark. In this class only CAM_DISCONNECT brackets the camera release in the
	 * disconnect paths, and PREVIEW_CB is released at connect and after a camera-thread recording
	 * start.
	 */
	public static final String BENCHMARK_CAM_CONNECT="CAM_CONNECT";
	public static final String BENCHMARK_CAM_DISCONNECT="CAM_DISCONNECT";
	public static final String BENCHMARK_PREVIEW_START="PREVIEW_START";
	public static final String BENCHMARK_CAM_DATA_PROCESS="CAM_DATA_PROCESS";
	public static final String BENCHMARK_PREVIEW_STOP="PREVIEW_STOP";
	public static final String BENCHMARK_CAM_REC_START="CAM_REC_START";
	public static final String BENCHMARK_CAM_REC_STOP="CAM_REC_STOP";
	public static final String BENCHMARK_CAM_PIC_CAPTURE="CAM_PIC_CAPTURE";
	public static final String BENCHMARK_PREVIEW_CB="PREVIEW_CB";
	/**
	 * A single-bit flag (1 << 0 is 1), so it can be OR-ed with other mode bits held in a long.
	 */
	public static final long   RECORDER_MODE_ENABLE_AMPLITUDE =1<<0;
	public static final String VIRTUAL_CAPTURE_PREX ="XY_Virtual_Capture://";
		
	/**
	 * Indexes into each int[] returned by Camera.Parameters.getSupportedPreviewFpsRange, whose
	 * values are frames per second times 1000; setCameraFPS reads every pair through these.
	 */
	protected static final int MIN_FPS_IDX = 0;
	protected static final int MAX_FPS_IDX = 1;
	protected final static int CE_TYPE_NONE	=	0;
	protected final static int CE_TYPE_VGA	=	1;
	protected final static int CE_TYPE_HD	=	2;
	protected final static int CE_TYPE_HD_EXT	=	3;
	/**
	 * Engine-held copies of the last connect, display and export parameters. mCCP is filled in
	 * internal_onConnect and read by setCameraFPS and setBasicConfigOnConnect. mCEP is filled when
	 * recording starts, and its videoCodecType later picks the stop path. This class never assigns
	 * mCDP, so updateDisplayParam returns -1 until something else sets it.
	 */
	protected QCameraConnectParam 	mCCP = null;
	protected QCameraDisplayParam	mCDP = null;
	protected QCameraExportParam	mCEP = null;
	/**
	 * Camera ids meant for comparison with mCCP.iCameraID. setCameraFPS and
	 * setBasicConfigOnConnect test the literal 1 directly rather than these names.
	 */
	protected static final int FRONT_CAMERA = 1;
	protected static final int BACK_CAMERA = 0;
	
	/**
	 * 内部使用的异步操作类型值
	 * */
	public static final class OPERATION_TASK_TYPE{
		
		/**
		 * Each value is the nTaskType of a WorkThreadTaskItem. Both switch statements read it: the
		 * control one in mControlThreadCB and the camera one in mCameraWorkCB. Values must
		 * therefore stay distinct, and one number names the matching step on either thread.
		 */
		public static final int CONNECT				= 1;
		public static final int DISCONNECT			= 2;
		public static final int STARTPREVIEW		= 3;
		public static final int STOPPREVIEW			= 4;
		public static final int STARTRECORD			= 5;
		public static final int STOPRECORD			= 6;
		public static final int PAUSERECORD			= 7;
		public static final int RESUMERECORD		= 8;
		/**
		 * ACTIVE and DEACTIVE are only queued to the camera thread from the control thread's
		 * RE_ACTIVE_RENDER_ENGINE case; no public method sends them directly.
		 */
		public static final int ACTIVE_RENDER_ENGINE	= 9;
		public static final int DEACTIVE_RENDER_ENGINE	= 10;
		public static final int UPDATE_DISPLAY_WITHOUT_SH = 11;
		public static final int RE_ACTIVE_RENDER_ENGINE= 12;
		/**
		 * Handled only in mCameraWorkCB, which hands the whole item to internal_onProcessData;
		 * nothing in this class enqueues it.
		 */
		public static final int PROCESS_DATA  = 13;
		public static final int CANCEL_RECORD = 14;
		public static final int SET_EFFECT = 15;
		public static final int UPDATE_EFFECT = 16;
		public static final int INQUIRE_EFFECT = 17;
		public static final int SET_FD_PARAM = 18;
		public static final int SET_FLIP_MODE = 19;
		public static final int DISCONNECT_FOR_SWITCH = 20;
		public static final int CONNECT_FOR_SWITCH = 21;
		public static final int STARTPREVIEW_FOR_SWITCH = 22;
		public static final int SET_BACKGROUND_MODE = 23;
		public static final int SET_OT_RECT = 24;
		public static final int UNINIT_OT_HANDLE = 25;
		public static final int SET_CAPTURE_PARAMETERS = 26;
		public static final int SET_3D_TRANSLATE = 27;
		public static final int SET_3D_ROTATE = 28;
		public static final int SET_3D_SCALE = 29;
		public static final int SET_3D_TRANSLATE_CUR = 30;
		public static final int SET_3D_ROTATE_CUR = 31;
		public static final int SET_3D_SCALE_CUR = 32;
		public static final int SET_3D_BOUNDBOX = 33;
		public static final int SET_FLIP_STATE = 34;
		public static final int SET_FD_ENABLE = 35;
		public static final int TAKE_PICTURE = 36;
		public static final int SET_BACKGROUND_COLOR = 37;
		public static final int SET_CAMERA_FREEZE = 38;
		public static final int START_PUBLISH = 39;
		public static final int STOP_PUBLISH = 40;
		public static final int SET_CAMERA_ASYNC_FD = 41;
	}
	
	/**
	 * 录制参数信息
	 * */
	public class RecordResumeItem
	{
		/**
		 * Holds resumeBackMillisecond from resumeRecording and is passed through to
		 * nativeCEBase_ResumeRecord. sm stays null when no mode was given, which selects the
		 * unlocked native call in onResumeRecording.
		 */
		int EUC = 0;
		QPIPSourceMode sm = null;
	}
	
	public class FDParamItem
	{
		/**
		 * Built only by setConfig for ids 12289, 12290 and 12291. The camera thread passes cfgID
		 * and cfgValue straight to nativeCEBase_SetConfig, so one task type serves all three ids.
		 */
		int	cfgID = 0;
		Object cfgValue = null;
	}
	
	public class RecordStartItem
	{
		/**
		 * Payload of STARTRECORD. Both fields are the new objects made in startRecording, and sm
		 * may be null when the caller gave none.
		 */
		QCameraExportParam cep		= null;
		QPIPSourceMode sm			= null;
	}
	
	/**
	 * 显示参数更新数据
	 * */
	public class DisplayUpdateItem
	{
		/**
		 * fp is the duplicate made in updateDisplayParam. The control thread calls uninit on it
		 * once the camera-thread task has finished, so the camera side must not keep it.
		 */
		QCameraDisplayParam cdp	= null;
		QPIPFrameParam fp		= null;
		boolean protectREOperation = true;
	}
	
	public class DivaItem
	{
		String filter = null;
		String lyrics = null;
	}
	
	/**
	 * 画中画更新通用类型
	 * */
	public class PIPUpdateItem
	{
		int				srcIdx	= 0;
		QPIPSource      pipSrc  = null;
	}
	
	public class TakPicItem
	{
		/**
		 * takePicture sets only path and front, so quality keeps its default of 90 on that path.
		 */
		int quality = 90;
		String path = null;
		boolean front = true;
	}
	
	public class TemplateParam
	{
		String file = null;
		int confixIdx = 0;
	}
	
	public static class QCam3DBoundBoxData
	{
		/**
		 * Carried by setConfig id 12311 and sent unchanged to nativeCEBase_SetConfig on the camera
		 * thread.
		 */
		public QCam3DHitTestRes mTestRes = null;
		public boolean mbDisplay = false;
	}
	
	public static class QCam3DHitTestRes
	{
		/**
		 * Passed with a point to nativeCEBase_3DHitTest, and held as mTestRes in the bound-box and
		 * transform payloads.
		 */
		public long mAtom3D = 0;
		public long m3DObj = 0;
	}
	
	public static class QCam3DTransformData
	{
		/**
		 * Payload for setConfig ids 12305 to 12310. The control thread forwards it only when the
		 * object really is this type; otherwise the task does nothing but post its event with code
		 * 2.
		 */
		public QCam3DHitTestRes mTestRes = null;
		public float[] mfValue = null;
	}

	protected final String CONTROL_T_NAME ="ControlThread"; 
	protected final String CAMERA_T_NAME ="CameraThread";
	/**
	 * Created per connection in onConnect, and interrupted and cleared by onDisconnect or
	 * stopCameraThread. Most on* forwarders return -1 while it is null, so effect, record and
	 * config tasks need a live connection.
	 */
	protected WorkThread mCameraWorkThread = null;
	/**
	 * Created on demand by autoStartControlThread and cleared by stopControlThread; the public
	 * operations queue onto it.
	 */
	protected WorkThread mControlThread = null;
	protected int mCaptureWidth = 0;
	protected int mCaptureHeight = 0;
	/**
	 * Receives a message after each control-thread task and from postEventFromNative; when it is
	 * null, those messages are simply not sent.
	 */
	protected Handler mEventHandler = null;
	/**
	 * Only cleared in this class. stopPreview resets it before queueing, and release and
	 * onDisconnect read it to decide whether to call onStopPreview.
	 */
	protected boolean mIsPreviewOn = false;
	/**
	 * Assigned by the connect paths under mEngineSyncObj, and released and nulled under the same
	 * lock on disconnect. While it is non-null, a further connect fails with 16385.
	 */
	protected Camera mCameraDevice = null;
	/**
	 * Locked around camera release and around most native record, effect, publish and display
	 * calls. release sets it to null, after which any synchronized block on it throws
	 * NullPointerException, so the object cannot be used after release.
	 */
	protected Object mEngineSyncObj = new Object(); //互斥量 camera和export时的同步
	protected int mNativeType = 0;
	//mAMDV: CameraMidware module descriptor value
	protected long mAMDV = 0;
	protected boolean mUsingSWEnc = false;
	protected Object mSurfaceTexture = null;
	protected AudioSourceObserver mAudioSourceObserver = null;
	protected QCamBgMusicInfoObserver mCamBgMusicInfoObserver = null;
	/**
	 * Written by the camera thread from SET_BACKGROUND_MODE. The value 1 makes
	 * DISCONNECT_FOR_SWITCH suspend rendering before the camera is released.
	 */
	protected int mBackGroundStatus = 0;
	/**
	 * Set on the control thread by onSetFDAsync, before the camera thread forwards the same value
	 * to native code; only Boolean.TRUE yields true.
	 */
	protected boolean mAsyncFD = false;
	/**
	 * Does no setup; InitBasics must follow before the native calls have a handle.
	 */
	public QBaseCamEngine(){}
	
	
	/**
	 * Stateless pass-through that needs no engine instance; the PICK_RECT constants above are the
	 * method values defined for it.
	 */
	public static QRect calculatePickRect(int _32bX, int _32bY, int _32bWidth, int _32bHeight, int _32bResultWidth, int _32bResultHeight, int nPickRectMethod)
	{
		return nativeCEBase_CalculatePickRect(_32bX,_32bY,_32bWidth,_32bHeight,_32bResultWidth,_32bResultHeight,nPickRectMethod);
	}
	private native static QRect nativeCEBase_CalculatePickRect(int _32bX, int _32bY, int _32bWidth, int _32bHeight, int _32bResultWidth, int _32bResultHeight, int nPickRectMethod);
	
	/**
	 * 3D hit test
	 * */
	public int CE3DHitTest(QPoint point,QCam3DHitTestRes res)
	{
		// Uses mAMDV without a zero check, so call it only after InitBasics has succeeded.
		return nativeCEBase_3DHitTest(mAMDV,point,res);
	}

	/**
	 * Creates the native engine and starts the control thread only on success. A zero handle
	 * leaves the object without native state and returns false.
	 */
	public boolean InitBasics(int iNativeType, boolean bUsingSWEnc,String fontDir)
	{
		mAMDV = nativeCEBase_Create(iNativeType,bUsingSWEnc,fontDir);
		if(0 == mAMDV)
		{
			LogUtils.e(TAG,"QCamEngine() nativeCE Create failes");
			return false;
		}
		else
		{
			autoStartControlThread();
			return true;
		}
	}
	
	/**
	 * Tears down in dependency order on the caller's thread. Recording, preview, the camera and
	 * the camera thread go first, then the control thread, and the native engine is destroyed only
	 * after both worker threads have been interrupted. The steps call the on* methods directly
	 * instead of queueing tasks.
	 */
	public void release()
	{

		// Runs even when nothing is recording; with mCEP null it just returns -1.
		onStopRecording();
		if(mIsPreviewOn)
			onStopPreview();
		onDisconnect();
		stopCameraThread();
		stopControlThread();
		if(0 != mAMDV)
		{
			LogUtils.d(TAG, "before call nativeCE_UnInit()");
			nativeCEBase_Destroy(mAMDV);
			LogUtils.d(TAG, "after call nativeCE_UnInit()");
		}
		mAMDV = 0;
		mCCP = null;
		mCDP = null;
		mCEP = null;
		mIsPreviewOn = false;
		// Clearing the lock, the callback and the handler leaves the instance unusable; a later
		// autoStartControlThread would build a thread with a null callback.
		mEngineSyncObj = null;
		mCameraWorkThread = null;
		mControlThread = null;
		mControlThreadCB = null;
		mEventHandler = null;
	}
	/**
	 * 对通用接口参数进行配置
	 * @return 0 when the config is queued, -1 when not initialized,
	 * 				otherwise the native result
	 */
	public int setConfig(int cfgID,Object ao)
	{
		if(0 == mAMDV)
			return -1;
		else if(cfgID == 12289 
				|| cfgID == 12290 
				|| cfgID == 12291)
		{
			// Ids 12289 to 12291 share one task type, so the id and value travel together in an
			// FDParamItem for the camera thread to pass to nativeCEBase_SetConfig. As in every
			// queued branch here, the item is created with false and not waited on. The method
			// returns 0 as soon as the task is queued, and the native result arrives only in the
			// event message.
			FDParamItem param = new FDParamItem();
			param.cfgID			= cfgID;
			param.cfgValue		= ao;
			autoStartControlThread();
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_FD_PARAM;
			item.taskParamObj = param;
			mControlThread.addTask("setFDParam", item);
		}
		else if (cfgID == 12292) {
			// Ids queued with a bare value are re-sent to nativeCEBase_SetConfig under the same id
			// by the camera thread, after the control thread has checked that a camera thread
			// exists.
			autoStartControlThread();
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_FLIP_MODE;
			item.taskParamObj = ao;
			mControlThread.addTask("setFlipFlag", item);
		}
		else if(cfgID == 12296)
		{
			// For 12296 the camera thread makes no native call. It turns the value into
			// mBackGroundStatus through String.valueOf and Integer.parseInt, so only values whose
			// text is an integer are accepted.
			autoStartControlThread();
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_BACKGROUND_MODE;
			item.taskParamObj = ao;
			mControlThread.addTask("setBackGroundStatus", item);
		}
		else if(cfgID == 12297)
		{
			autoStartControlThread();
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_OT_RECT;
			item.taskParamObj = ao;
			mControlThread.addTask("setOTRect", item);
		}
		else if(cfgID== 12298)
		{
			// Queued without a value; the camera thread passes the task item itself as the config
			// value.
			autoStartControlThread();
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.UNINIT_OT_HANDLE;
			mControlThread.addTask("uninitOTHandle", item);
		}
		else if(cfgID == 12302)
		{
			autoStartControlThread();
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_CAPTURE_PARAMETERS;
			item.taskParamObj = ao;
			mControlThread.addTask("setCaptureParameters", item);
		}
		else if(cfgID == 12305)
		{
			// From here on the branches do not call autoStartControlThread, so the control thread
			// must already be running, as it is after a successful InitBasics.
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_TRANSLATE;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DTranslate", item);
		}else if(cfgID == 12306)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_ROTATE;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DRotate", item);
		}else if(cfgID == 12307)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_SCALE;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DScale", item);
		}
		else if(cfgID == 12308)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_TRANSLATE_CUR;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DTranslateCur", item);
		}else if(cfgID == 12309)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_ROTATE_CUR;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DRotateCur", item);
		}else if(cfgID == 12310)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_SCALE_CUR;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DScaleCur", item);
		}
		else if(cfgID == 12311)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_3D_BOUNDBOX;
			item.taskParamObj = ao;
			mControlThread.addTask("set3DBoundBox", item);
		}
		else if(cfgID == 12312)
		{
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_FLIP_STATE;
			item.taskParamObj = ao;
			mControlThread.addTask("setFlipState", item);
		}
		else if (cfgID == 12314) {
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_FD_ENABLE;
			item.taskParamObj = ao;
			mControlThread.addTask("setFDEnable", item);
		}
		else if (cfgID == 12316) {
			LogUtils.d(TAG,"OPERATION_TASK_TYPE.SET_BACKGROUND_COLOR -- ");
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_BACKGROUND_COLOR;
			item.taskParamObj = ao;
			mControlThread.addTask("setBackGroundColor", item);
		}
		else if (cfgID == 12318) {
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_CAMERA_FREEZE;
			item.taskParamObj = ao;
			mControlThread.addTask("setCameraFreezeFlag", item);
		}
		else if (cfgID == 12320) {
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.SET_CAMERA_ASYNC_FD;
			item.taskParamObj = ao;
			LogUtils.e("CAMMM", "CAMMM= FDDFFD value "+ao);
			mControlThread.addTask("setCameraAsyncFD", item);
		} 
		else
		{
			// Any other id is applied at once on the caller's thread, without the queue or
			// mEngineSyncObj, and the native result is returned.
			return nativeCEBase_SetConfig(mAMDV,cfgID,ao);
		}
		return 0;
	}
	
	/**
	 * Returns -1 before InitBasics; otherwise it returns whatever the native call gives for the
	 * id, read synchronously on the caller's thread.
	 */
	public int getConfig(int iCfgID)
	{
		return mAMDV == 0 ? -1 : nativeCEBase_GetConfig(mAMDV,iCfgID);
	}
	
	/**
	 * Connect the camera asynchronously on the control thread with a copy of the param.
	 * @return 0 when queued, otherwise the error code
	 */
	public int connect(QCameraConnectParam cfgConnect)
	{
		// Rejects a null param or a null sh_only_for_connect with 16385. iCameraID is checked
		// later, on the camera thread, by internal_onConnect.
		if(null == cfgConnect || null == cfgConnect.sh_only_for_connect)
		{
			LogUtils.e(TAG,"connect error: invalid param!");
			return 16385;
		}
		// A new QCameraConnectParam filled by CopyCameraConnectParam is queued instead of
		// cfgConnect, and a nonzero copy result is returned as is.
		QCameraConnectParam paramCopy = new QCameraConnectParam();
		int ret = QCameraUtils.CopyCameraConnectParam(paramCopy, cfgConnect);
		if(ret != 0)
			return ret;
		LogUtils.d(TAG, "before call connect()");
		autoStartControlThread();
		// Built with false and never waited on, so connect returns 0 once the task is queued. The
		// result of opening the camera reaches the app only through the event message, whose arg2
		// is onConnect's code.
		WorkThreadTaskItem item = new WorkThreadTaskItem(false);
		item.nTaskType = OPERATION_TASK_TYPE.CONNECT;
		item.taskParamObj = paramCopy;
		mControlThread.addTask("connect",item);
		LogUtils.d(TAG, "end call connect()");
		return 0;
	}
	
	/**
	 *  switch cameras
	 */
	public int connectForSwitchCam(QCameraConnectParam cfgConnect)
	{
		// Unlike connect, this rejects an iCameraID of -1 up front. This path only succeeds after
		// disconnectForSwitchCam: onConnectForSwitchCam needs the camera thread that onDisconnect
		// would have removed, and internal_onConnectForSwitchCam refuses a camera that is still
		// open.
		if(null == cfgConnect || null == cfgConnect.sh_only_for_connect || -1 == cfgConnect.iCameraID)
		{
			LogUtils.e(TAG,"connect error: invalid param!");
			return 16385;
		}
		QCameraConnectParam paramCopy = new QCameraConnectParam();
		int ret = QCameraUtils.CopyCameraConnectParam(paramCopy, cfgConnect);
		if(ret != 0)
			return ret;
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(false);
		item.nTaskType = OPERATION_TASK_TYPE.CONNECT_FOR_SWITCH;
		item.taskParamObj = paramCopy;
		mControlThread.addTask("connect",item);
		
		return 0;
	}
	
	public int disconnect()
	{
		// With no camera thread, nothing is queued and 0 is returned.
		if(null == mCameraWorkThread)
			return 0;
		LogUtils.d(TAG, "before call disconnect()");
		autoStartControlThread();
		// Built with true and waited on, so the caller returns only after onDisconnect has run on
		// the control thread; the return value is 0 whatever happened.
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.DISCONNECT;
		mControlThread.addTask("disconnect",item);
		item.waitDone();
		LogUtils.d(TAG, "after call disconnect()");
		return 0;
	}
	/**
     * 切换前后置摄像头，断开连接
     */
	public int disconnectForSwitchCam()
	{
		// Queued without waiting. Unlike disconnect it keeps the camera thread, and it releases
		// the device only when both the device and the camera thread exist.
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(false);
		item.nTaskType = OPERATION_TASK_TYPE.DISCONNECT_FOR_SWITCH;
		mControlThread.addTask("switch_cam_disconnect",item);
		return 0;
	}
	
	/**
	 * start preview
	 * */
	public int startPreview(boolean sync , QCameraDisplayParam cdp)
	{
		// Invalid display arguments return 2 without queueing; the queued object is a new
		// QCameraDisplayParam filled from cdp.
		if(null == cdp|| null == cdp.viewPort || null == cdp.sh_only_for_preview)
		{
			LogUtils.e(TAG,"startPreivew error: invalid param");
			return 2;
		}
		QCameraDisplayParam cdpCopy = new QCameraDisplayParam();
		int nRet = QCameraUtils.CopyCameraDisplayParam(cdpCopy, cdp); 
		if(nRet != 0)
			return nRet;
		
		LogUtils.d(TAG, "before call startPreview()");
		
		autoStartControlThread();
		// sync is passed into the item and waitDone follows either way. The method returns 0 and
		// does not report onStartPreview's code, which appears only in the event message.
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.STARTPREVIEW;
		item.taskParamObj = cdpCopy;
		mControlThread.addTask("startPreview",item);
		item.waitDone();
		LogUtils.d(TAG, "after call startPreview()");
		return 0;
	}
	/**
     * 切换前后置摄像头，重新启动预览
     */
	public int startPreviewForSwitchCam(boolean sync, QCameraDisplayParam cdp)
	{
		if(null == cdp|| null == cdp.viewPort || null == cdp.sh_only_for_preview)
		{
			LogUtils.e(TAG,"startPreviewForSwitchCam error: invalid param");
			return 2;
		}
	
		// Same checks and filling as startPreview. On the control thread,
		// onStartPreviewForSwitchCam returns -1 when the camera thread is gone, so this must
		// follow connectForSwitchCam rather than disconnect.
		QCameraDisplayParam cdpCopy = new QCameraDisplayParam();
		int ret = QCameraUtils.CopyCameraDisplayParam(cdpCopy, cdp); 
		if(ret != 0)
			return ret;
		
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.STARTPREVIEW_FOR_SWITCH;
		item.taskParamObj = cdpCopy;
		mControlThread.addTask("startPreviewForSwitch",item);
		item.waitDone();
		return 0;
	}
	/**
	 * 停止预览
	 * */
	public int stopPreview(boolean sync)
	{
		LogUtils.d(TAG, "before call stopPreview()");
		// The flag is cleared on the caller's thread before the task is queued. A second call made
		// before the first task runs therefore returns 0 at once instead of queueing another stop.
		if(!mIsPreviewOn)
		{
			return 0;
		}
		mIsPreviewOn = false;
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.STOPPREVIEW;
		mControlThread.addTask("stopPreview", item);
		item.waitDone();
		LogUtils.d(TAG, "after call stopPreview()");
		return 0;
	}
	
	public int takePicture(String f,boolean front)
	{
		autoStartControlThread();
		TakPicItem tpi = new TakPicItem();
		tpi.path = f;
		tpi.front = front;
		// Always built with true, whatever the caller prefers, yet the method still returns 0;
		// onTakePicture's code goes to nTaskResultCode and to the event message.
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.TAKE_PICTURE;
		item.taskParamObj = tpi;
		mControlThread.addTask("takePicture", item);
		item.waitDone();
		LogUtils.d(TAG, "after call takePicture()");
		return 0;
	}
	
	public int capturePicture(String path, int quality){
		return -1;
	}
	
	/**
	 * start recording use para startRecord
	 * */
	 public int startRecording(boolean sync, QCameraExportParam cep, QPIPSourceMode sm)
	{
		if(null == cep)
			return 2;
		// A null cep returns 2, and a copy failure returns its code. sm is optional; when given,
		// it is duplicated with the QPIPSourceMode copy constructor, so the queued task holds a
		// new object.
		QCameraExportParam cepCopy = new QCameraExportParam();
		int ret = QCameraUtils.CopyCameraExportParam(cepCopy, cep);
		if(ret != 0)
		{
			LogUtils.e(TAG,"startRecoring err: copy cep fails");
			return ret;
		}
		QPIPSourceMode smCopy = null;
		if(null != sm)
			smCopy = new QPIPSourceMode(sm);
		RecordStartItem si = new RecordStartItem();
		si.cep = cepCopy;
		si.sm = smCopy;
		
		LogUtils.d(TAG, "before call startRecording()");
		autoStartControlThread();
		// After queueing the method returns 0; the outcome of onStartRecording is reported only
		// through the event message.
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.STARTRECORD;
		item.taskParamObj = si;
		mControlThread.addTask("startRecord", item);
		item.waitDone();
		LogUtils.d(TAG, "after call startRecording()");
		return 0;
	}
	
	/**
	 * pause recording
	 * */
	public int pauseRecording(boolean sync, QPIPSourceMode smChange)
	{
		//pause operation
		QPIPSourceMode smCopy = null;
		// A null smChange stays null, which makes onPauseRecording call the native pause without
		// taking mEngineSyncObj.
		if(null != smChange)
			smCopy = new QPIPSourceMode(smChange);
		LogUtils.d(TAG, "before call pauseRecording()");
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.PAUSERECORD;
		item.taskParamObj = smCopy;
		mControlThread.addTask("pauseRecord", item);
		item.waitDone();
		LogUtils.d(TAG, "after call pauseRecording()");
		return 0;
	}
	
	/**
	 * resume recording
	 * */
	public int resumeRecording(boolean sync, int resumeBackMillisecond, QPIPSourceMode cep)
	{
		LogUtils.d(TAG, "before call resumeRecording()");
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.RESUMERECORD;
		// resumeBackMillisecond travels as EUC. A null cep leaves sm null, and onResumeRecording
		// then resumes without the engine lock.
		RecordResumeItem ri = new RecordResumeItem();
		ri.EUC = resumeBackMillisecond;
		if(null != cep)
			ri.sm = new QPIPSourceMode(cep);
		item.taskParamObj = ri;
		mControlThread.addTask("resumeRecord", item);
		item.waitDone();
		LogUtils.d(TAG, "after call resumeRecording()");
		return 0;
	}
	
	/**
	 * stop recording
	 * */
	public int stopRecording(boolean sync)
	{
		LogUtils.d(TAG, "before call stopRecording()");
		autoStartControlThread();
		// When sync is false, the control thread lowers its own priority to background for the
		// duration of onStopRecording and restores it afterward.
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.STOPRECORD;
		mControlThread.addTask("stopRecord", item);
		item.waitDone();
		LogUtils.d(TAG, "after call stopRecording()");
		return 0;
	}
	 
	/**
     * 录制操作取消
     */
	public int cancelRecording(boolean sync)
	{
		LogUtils.d(TAG, "before call cancelRecording()");
		autoStartControlThread();
		// The cancel runs on the camera thread through onCancelRecord, which returns -1 without a
		// connection.
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.CANCEL_RECORD;
		mControlThread.addTask("cancelRecord", item);
		item.waitDone();
		LogUtils.d(TAG, "after call cancelRecording()");
		return 0;
	}
	/**
	 * startPublish推流开始
	 */
	public int startPublish(boolean sync)
	{
		LogUtils.d(TAG, "before call startPublish()");
		autoStartControlThread();
		// Publish start and stop both go through the control thread to the camera thread, which
		// calls the native publish entry under mEngineSyncObj. The forwarders return 0 whatever
		// native code reports, and that code reaches only the item and the event.
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.START_PUBLISH;
		mControlThread.addTask("startPublish", item);
		item.waitDone();
		LogUtils.d(TAG, "after call startPublish()");
		return 0;
	}
	/**
	 * stopPublish推流结束
	 */
	public int stopPublish(boolean sync)
	{
		LogUtils.d(TAG, "before call stopPublish()");
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.STOP_PUBLISH;
		mControlThread.addTask("stopPublish", item);
		item.waitDone();
		LogUtils.d(TAG, "after call stopPublish()");
		return 0;
	}

	/**
	 * Update the display param for preview.
	 * */
	public int updateDisplayParam(QCameraDisplayParam cdp,QPIPFrameParam fp)
	{
		// Returns -1 for a null cdp or while mCDP is null. The return value is only the result of
		// filling the new display param; the display update itself reports through the event
		// message.
		if(null == cdp || null == mCDP)
			return -1;

		DisplayUpdateItem item = new DisplayUpdateItem();
		item.protectREOperation = true;
		item.cdp = new QCameraDisplayParam();
		int ret = QCameraUtils.CopyCameraDisplayParam(item.cdp, cdp);
		if(ret != 0)
		{
			return ret;
		}
		// The queued item holds fp.duplicate(), not fp. The control thread calls uninit on that
		// duplicate once the camera thread has used it.
		if(null != fp)
			item.fp = fp.duplicate();
		// Equality of the preview holders decides the route. A different holder takes the
		// RE_ACTIVE route, which deactivates and then activates again on the camera thread; the
		// same holder takes the lighter UPDATE_DISPLAY_WITHOUT_SH route.
		boolean equal = cdp.sh_only_for_preview.equals(mCDP.sh_only_for_preview);
		autoStartControlThread();
		if(!equal)
		{
			//surface changed: re-activate the render engine
			WorkThreadTaskItem item1 = new WorkThreadTaskItem(false);
			item1.nTaskType = OPERATION_TASK_TYPE.RE_ACTIVE_RENDER_ENGINE;
			item1.taskParamObj = item;
			mControlThread.addTask("ReActive Render Engine",item1);
			// The re-activation path calls waitDone on its item, while the same-holder path below
			// returns right after queueing.
			item1.waitDone();
		}
		else
		{
			//update the preview display param
			WorkThreadTaskItem item1 = new WorkThreadTaskItem(false);
			item1.nTaskType = OPERATION_TASK_TYPE.UPDATE_DISPLAY_WITHOUT_SH;
			item1.taskParamObj = item;
			mControlThread.addTask("Update Display without SH",item1);
			return ret;
		}
		return ret;
	}
	
	public void autoStartControlThread()
	{
		// Recreates the thread when none exists or the old one has been interrupted, as
		// stopControlThread does. It runs at foreground priority with idle mode 1. Most public
		// queueing methods call this first, so the control thread comes back after
		// stopControlThread.
		if(mControlThread == null || mControlThread.isInterrupted())
		{
			mControlThread = new WorkThread(mControlThreadCB,CONTROL_T_NAME);
			mControlThread.setOSThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
			mControlThread.setIdleMode(1);
			mControlThread.start();
			LogUtils.d(TAG,"autoStartControlThread run");
		}
	}
	
	/**
     * 开始推流后调用添加音频数据
     */
	public void onAudioSourcePacket(byte[] data){
		// Forwards the buffer with 0 as the second argument; packets are dropped while no observer
		// is set.
		if(mAudioSourceObserver != null){
			mAudioSourceObserver.onSourcePacket(data,0);
		}
	}
	/**
	 * 读取背景音乐当前播放信息
	 * */
	public int readBgMusicInfo(QCamBgMusicInfo info){
		// -1 means no observer is set; otherwise the observer's own result is returned.
		if (mCamBgMusicInfoObserver != null) {
			return mCamBgMusicInfoObserver.readCurrentBgMusicInfo(info);
		}else {
			return -1;
		}
	}
		
	/**
	 * Runs each public task on the control thread; onEvent ignores events. onClearTask switches on
	 * nTaskType and calls the matching on* method, usually a forwarder that waits on the camera
	 * thread. It stores the code in item.nTaskResultCode unless the case cleared bUpdateResult,
	 * then reports to mEventHandler.
	 */
	protected WorkThread.WorkThreadCB mControlThreadCB = new WorkThread.WorkThreadCB()
	{
		@Override
		public void onEvent(int nEventType, int nEventCode0, int nEventCode1, WorkThreadTaskItem taskResultObj) throws Exception {
		}
		@Override
		public void onClearTask(WorkThreadTaskItem item) throws Exception {
			LogUtils.d(TAG,"mControlThread CB:before run Task:" + item.strTag);
			// nRet starts at 2. A case whose instanceof test fails without clearing bUpdateResult,
			// such as SET_EFFECT with a wrong array type, therefore writes 2 as the result.
			int nRet = 2;
			//some tasks report their result only through the event message
			boolean bUpdateResult = true;
			switch(item.nTaskType)
			{
			case OPERATION_TASK_TYPE.CONNECT:
				if(item.taskParamObj instanceof QCameraConnectParam)
				{
					QCameraConnectParam param = (QCameraConnectParam)item.taskParamObj;
					nRet = onConnect(param);
				}
				else
					bUpdateResult = false;
				break;
			// onDisconnect always returns 0, and the code is not written back, so the item's
			// result code stays as it was.
			case OPERATION_TASK_TYPE.DISCONNECT:
				nRet = onDisconnect();
				bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.STARTPREVIEW:
				if(item.taskParamObj instanceof QCameraDisplayParam)
				{
					QCameraDisplayParam param = (QCameraDisplayParam)item.taskParamObj;
					nRet = onStartPreview(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.STOPPREVIEW:
				nRet =  onStopPreview();
				break;
			case OPERATION_TASK_TYPE.STARTRECORD:
				if(item.taskParamObj instanceof RecordStartItem)
				{
					RecordStartItem param = (RecordStartItem)item.taskParamObj;
					nRet = onStartRecording(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.STOPRECORD:
				{
					// Only an async stop lowers the priority, because a sync caller is waiting on
					// the item. Failures to change the priority are swallowed so the stop still
					// runs.
					int iThreadPriority = Process.getThreadPriority(Process.myTid());
					boolean sync = item.isSyncTask();
					if (!sync){
						try {
							Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
						} catch (Exception e) {}
					}
					nRet = onStopRecording();
					if (!sync){
						try {
							Process.setThreadPriority(iThreadPriority);
						} catch (Exception e) {}
					}
				}
				break;
			case OPERATION_TASK_TYPE.PAUSERECORD:
				{
					QPIPSourceMode param = null;
					// The pause treats a missing or wrongly typed payload as null rather than
					// skipping the task.
					if(null != item.taskParamObj && item.taskParamObj instanceof QPIPSourceMode)
						param = (QPIPSourceMode)item.taskParamObj;
					nRet = onPauseRecording(param);
				}
				break;
			case OPERATION_TASK_TYPE.RESUMERECORD:
				if(item.taskParamObj instanceof RecordResumeItem)
				{
					RecordResumeItem param = (RecordResumeItem)item.taskParamObj;
					nRet = onResumeRecording(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.UPDATE_DISPLAY_WITHOUT_SH:
				{
					// Returning here skips both the result update and the event message, so a
					// display update that arrives after disconnect produces no event.
					if(null == mCameraWorkThread)
						return;
					if(item.taskParamObj instanceof DisplayUpdateItem)
					{
						DisplayUpdateItem param = (DisplayUpdateItem)item.taskParamObj;
						WorkThreadTaskItem itemUpdate = new WorkThreadTaskItem(true);
						itemUpdate.nTaskType = OPERATION_TASK_TYPE.UPDATE_DISPLAY_WITHOUT_SH;
						itemUpdate.taskParamObj = param;
						mCameraWorkThread.addTask("Update Display without SH", itemUpdate);
						itemUpdate.waitDone();
						nRet = itemUpdate.nTaskResultCode;
						// uninit runs after waitDone, once the camera thread has finished with the
						// frame param.
						if(param.fp != null)
							param.fp.uninit();
					}
					else
						bUpdateResult = false;
				}
				break;
			case OPERATION_TASK_TYPE.RE_ACTIVE_RENDER_ENGINE:
				{
					// Deactivation is queued and waited on before activation, and it runs even if
					// the payload turns out to be the wrong type. The result reported is the
					// activation's nTaskResultCode, which internal_onActiveRE is left to set.
					if(null == mCameraWorkThread)
						return;
					WorkThreadTaskItem itemDeActive = new WorkThreadTaskItem(true);
					itemDeActive.nTaskType = OPERATION_TASK_TYPE.DEACTIVE_RENDER_ENGINE;
					mCameraWorkThread.addTask("Deactive Render Engine", itemDeActive);
					itemDeActive.waitDone();
					if(item.taskParamObj instanceof DisplayUpdateItem)
					{
						DisplayUpdateItem param = (DisplayUpdateItem)item.taskParamObj;
						WorkThreadTaskItem itemActive = new WorkThreadTaskItem(true);
						itemActive.nTaskType = OPERATION_TASK_TYPE.ACTIVE_RENDER_ENGINE;
						itemActive.taskParamObj = param;
						mCameraWorkThread.addTask("Active Render Engine", itemActive);
						itemActive.waitDone();
						nRet = itemActive.nTaskResultCode;
						if(param.fp != null)
							param.fp.uninit();
					}
					else
						bUpdateResult = false;
				}
				break;
			case OPERATION_TASK_TYPE.CANCEL_RECORD:
				nRet=onCancelRecord();
				break;
			case OPERATION_TASK_TYPE.SET_EFFECT:
				if(item.taskParamObj instanceof QCamEffect[])
				{
					QCamEffect[] param = (QCamEffect[])item.taskParamObj;
					nRet=onSetEffect(param);
				}
				break;
			case OPERATION_TASK_TYPE.UPDATE_EFFECT:
				if(item.taskParamObj instanceof QCamEffectUpdateItem[])
				{
					QCamEffectUpdateItem[] param = (QCamEffectUpdateItem[])item.taskParamObj;
					nRet = onUpdateEffect(param);
				}
				break;
			case OPERATION_TASK_TYPE.INQUIRE_EFFECT:
				if(item.taskParamObj instanceof QCamEffectInquiryItem[])
				{
					QCamEffectInquiryItem[] param  = (QCamEffectInquiryItem[])item.taskParamObj;
					// The inquiry result goes into taskResultObj for inquireEffect to return. nRet
					// is forced to 0 because onInquireEffect returns objects, not a code.
					item.taskResultObj = onInquireEffect(param);
					nRet = 0;
				}
				break;
			case OPERATION_TASK_TYPE.SET_FD_PARAM:
				if(item.taskParamObj instanceof FDParamItem)
				{
					FDParamItem param = (FDParamItem)item.taskParamObj;
					nRet = onSetFDParam(param);
				}
				break;
			case OPERATION_TASK_TYPE.SET_FLIP_MODE:
				nRet = onSetFlipFlag(item.taskParamObj);
				break;
			case OPERATION_TASK_TYPE.DISCONNECT_FOR_SWITCH:
				nRet = onDisconnectForSwitchCam();
				break;
			case OPERATION_TASK_TYPE.CONNECT_FOR_SWITCH:
				if(item.taskParamObj instanceof QCameraConnectParam)
				{
					QCameraConnectParam param = (QCameraConnectParam)item.taskParamObj;
					nRet = onConnectForSwitchCam(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.STARTPREVIEW_FOR_SWITCH:
				if(item.taskParamObj instanceof QCameraDisplayParam)
				{
					QCameraDisplayParam param = (QCameraDisplayParam)item.taskParamObj;
					nRet = onStartPreviewForSwitchCam(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.SET_BACKGROUND_MODE:
				nRet = onSetBackGroundStatus(item.taskParamObj);
				break;
			case OPERATION_TASK_TYPE.SET_OT_RECT:
				if(item.taskParamObj instanceof QRect)
				{
					QRect param = (QRect)item.taskParamObj;
					nRet = onSetOTRect(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.UNINIT_OT_HANDLE:
				nRet = onUnInitOTHandle();
				break;
			case OPERATION_TASK_TYPE.SET_CAPTURE_PARAMETERS:
				if(item.taskParamObj instanceof QCaptureParameters)
				{
					QCaptureParameters param = (QCaptureParameters)item.taskParamObj;
					nRet = onSetCaptureParameters(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.SET_3D_TRANSLATE:
			case OPERATION_TASK_TYPE.SET_3D_ROTATE:
			case OPERATION_TASK_TYPE.SET_3D_SCALE:
			case OPERATION_TASK_TYPE.SET_3D_TRANSLATE_CUR:
			case OPERATION_TASK_TYPE.SET_3D_ROTATE_CUR:
			case OPERATION_TASK_TYPE.SET_3D_SCALE_CUR:
				if(item.taskParamObj instanceof QCam3DTransformData)
				{
					QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
					// The task type is passed on so that the camera thread can map it to ids 12305
					// to 12310. bUpdateResult is cleared even on success, so the code is reported
					// only as the event's arg2.
					nRet = onSet3DTransform(item.nTaskType,param);
				}
				bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.SET_3D_BOUNDBOX:
				if(item.taskParamObj instanceof QCam3DBoundBoxData)
				{
					QCam3DBoundBoxData param = (QCam3DBoundBoxData)item.taskParamObj;
					nRet = onSet3DBoundBox(param);
				}
				bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.SET_FLIP_STATE:
				nRet = onSetFlipState(item.taskParamObj);
				break;
			case OPERATION_TASK_TYPE.SET_FD_ENABLE:
				nRet = onSetFDEnable(item.taskParamObj);
				break;
			case OPERATION_TASK_TYPE.TAKE_PICTURE:
				if(item.taskParamObj instanceof TakPicItem)
				{
					TakPicItem param = (TakPicItem)item.taskParamObj;
					nRet =  onTakePicture(param);
				}
				else
					bUpdateResult = false;
				break;
			case OPERATION_TASK_TYPE.SET_BACKGROUND_COLOR:
				nRet = onSetBackGroundColor(item.taskParamObj);
				break;
			case OPERATION_TASK_TYPE.SET_CAMERA_FREEZE:
				nRet = onSetCameraFreezeFlag(item.taskParamObj);
				break;
			case OPERATION_TASK_TYPE.START_PUBLISH:
				nRet = onStartPublish();
				break;
			case OPERATION_TASK_TYPE.STOP_PUBLISH:
				nRet = onStopPublish();
				break;
			case OPERATION_TASK_TYPE.SET_CAMERA_ASYNC_FD:
				LogUtils.e("CAMMM", "CAMMM= FDDFFD SET_CAMERA_ASYNC_FD : " + item.taskParamObj);
				nRet = onSetFDAsync(item.taskParamObj);
				break;
			default:
				// Unknown task types count as success with 0, but the item's code is left as it
				// was.
				nRet = 0;
				bUpdateResult = false;
				break;
			}
			if(bUpdateResult)
				item.nTaskResultCode = nRet;
			if(null != mEventHandler)
			{
		    	// arg1 is the task type and arg2 its code, with the item itself as obj, so a
		    	// handler can match the message to the call that queued it.
		    	Message msg0 = mEventHandler.obtainMessage(536870914, item.nTaskType, nRet, item);
		    	mEventHandler.sendMessage(msg0);
		    	if(OPERATION_TASK_TYPE.SET_EFFECT == item.nTaskType)
		    	{
		    		// After an effect change, the native template list is fetched and posted as a
		    		// second message, but only when it is non-empty.
		    		QTemplateData[] templateDataList = nativeCEBase_GetDivaTemplateData(mAMDV);
		    		if(null != templateDataList && 0 != templateDataList.length)
		    		{
		    			Message msg1 = mEventHandler.obtainMessage(536870915, item.nTaskType, 0, templateDataList);
		    			mEventHandler.sendMessage(msg1);
		    		}
		    	}
			}
		}
	};
	
	public void stopControlThread()
	{
		// Interrupting the thread and dropping the reference is enough for autoStartControlThread
		// to build a new thread on its next call.
		if(null != mControlThread)
		{
			mControlThread.interrupt();
			mControlThread = null;
		}
	}
	
	public void stopCameraThread()
	{
		if(null != mCameraWorkThread)
		{
			mCameraWorkThread.interrupt();
			mCameraWorkThread = null;
		}
	}
	
	/**
	 * Starts a new camera thread for this connection and runs the device open on it, waiting for
	 * the result so the control thread can report it. The thread stays alive after a failed open
	 * until onDisconnect or stopCameraThread interrupts it.
	 */
	public int onConnect(QCameraConnectParam param)
	{
		(mCameraWorkThread = new WorkThread(mCameraWorkCB,CAMERA_T_NAME)).setOSThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		mCameraWorkThread.start();
		
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.CONNECT;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("InternalConnect", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	/**
	 * Switching reuses the existing camera thread; without one this returns -1 rather than
	 * creating a thread as onConnect does.
	 */
	public int onConnectForSwitchCam(QCameraConnectParam param)
	{
		if(null == mCameraWorkThread)
			return -1;
		
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.CONNECT_FOR_SWITCH;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("InternalConnect", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	public int onStartPreviewForSwitchCam(QCameraDisplayParam param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.STARTPREVIEW_FOR_SWITCH;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("InternalConnect", item);
		item.waitDone();
		return item.nTaskResultCode;
		
	}
	public abstract int onStartPreview(QCameraDisplayParam param);
	
	/**
	 * Runs on whichever thread calls it: the control thread for DISCONNECT, the caller for
	 * release. Preview is stopped first. The device is then released under mEngineSyncObj, so no
	 * locked camera-thread operation overlaps the release. Finally the camera thread is
	 * interrupted, which makes most later on* forwarders return -1.
	 */
	public int onDisconnect()
	{
		LogUtils.d(TAG, "enter onDisconnect()");
		if(mIsPreviewOn)
			onStopPreview();
		PerfBenchmark.startBenchmark(BENCHMARK_CAM_DISCONNECT);
		if(null != mCameraDevice)
		{
			synchronized(mEngineSyncObj)
			{
				mCameraDevice.release();
				mCameraDevice = null;
			}
		} 
		if(null != mCameraWorkThread)
		{
			mCameraWorkThread.interrupt();
			mCameraWorkThread = null;
		}
		PerfBenchmark.endBenchmark(BENCHMARK_CAM_DISCONNECT);
		LogUtils.d(TAG, "exit onDisconnect()");
		return 0;
	}
	
	public int onDisconnectForSwitchCam()
	{
		
		// Does nothing unless both the device and the camera thread exist. The camera thread first
		// handles DISCONNECT_FOR_SWITCH, which suspends rendering in background mode 1. The
		// subclass then stops preview, and only after that is the device released under the lock;
		// the camera thread is kept for the reconnect.
		if(null != mCameraDevice && mCameraWorkThread != null)
		{	
			WorkThreadTaskItem item = new WorkThreadTaskItem(true);
			item.nTaskType = OPERATION_TASK_TYPE.DISCONNECT_FOR_SWITCH;
			mCameraWorkThread.addTask("InternalDisConnect", item);
			item.waitDone();
			onStopPreviewForSwitchCam();
			synchronized(mEngineSyncObj)
			{
			
				PerfBenchmark.startBenchmark(BENCHMARK_CAM_DISCONNECT);
				if(null != mCameraDevice)
				{
					mCameraDevice.release();
					mCameraDevice = null;
				} 
				PerfBenchmark.endBenchmark(BENCHMARK_CAM_DISCONNECT);
			}
		}
		return 0;
	}
	
	public abstract int onStopPreview();
	public abstract int onStopPreviewForSwitchCam();
	public int onStartRecording(RecordStartItem param)
	{
		if(null == param || null == param.cep)
			return -1;
		// Creates the export file's parent directories first. A path with no directory part gives
		// a null parent; that exception, like any other here, makes the method return -1 before
		// recording starts.
		try{
			File file = new File(param.cep.exportFilePath);
			File parent = file.getParentFile();
			if(!parent.exists()){
				parent.mkdirs();
			}
		}catch(Exception e){
			return -1;
		}
		int ret = 0;
		// A videoCodecType of 0 starts recording right here on the control thread and keeps a copy
		// in mCEP. Any other value hands the task to the camera thread, which makes its own copy
		// in internal_onStartRecord; in that branch ret stays 0, so the camera thread's code is
		// not returned.
		if(param.cep.videoCodecType == 0)
		{
			if(null == mCEP)
				mCEP = new QCameraExportParam();
			QCameraUtils.CopyCameraExportParam(mCEP, param.cep); 
			//protected by the engine mutex
			synchronized(mEngineSyncObj)
			{
				ret = nativeCEBase_StartRecord(mAMDV,mCEP,param.sm);
				if(ret !=  0)
					LogUtils.e(TAG,"onStartRecording native startRecord fails");
			}
		}
		else
		{
			if(null == mCameraWorkThread)
				return -1;
			WorkThreadTaskItem item = new WorkThreadTaskItem(false);
			item.nTaskType = OPERATION_TASK_TYPE.STARTRECORD;
			item.taskParamObj = param;
			mCameraWorkThread.addTask("startRecord", item);
			item.waitDone();
		}
		return ret;
	}
	public int onStopRecording()
	{
		int ret = 0;
		// mCEP is null until a recording has started, so a stop with nothing started returns -1.
		// Its videoCodecType picks the same thread that onStartRecording used, so start and stop
		// stay paired.
		if(mCEP == null)
			return -1;
		if(mCEP.videoCodecType == 0)
		{
			synchronized(mEngineSyncObj)
			{
				ret = nativeCEBase_StopRecord(mAMDV);
			}
		}
		else
		{
			if(null == mCameraWorkThread)
				return -1;
			WorkThreadTaskItem item = new WorkThreadTaskItem(true);
			item.nTaskType = OPERATION_TASK_TYPE.STOPRECORD;
			mCameraWorkThread.addTask("stopRecord", item);
			item.waitDone();
		}
		return ret;
	}
	
	public int onPauseRecording(QPIPSourceMode param)
	{
		int ret = 0;
		// Only the call that passes a source mode takes mEngineSyncObj; a null mode calls the
		// native pause without the lock. onResumeRecording below follows the same rule.
		if(null == param)
		{
			ret = nativeCEBase_PauseRecord(mAMDV,null);
		}
		else
		{
			synchronized(mEngineSyncObj)
			{
				ret = nativeCEBase_PauseRecord(mAMDV,param);
			}
		}
		return ret;
	}

	public int onResumeRecording(RecordResumeItem param)
	{
		if(null == param)
			return -1;
		int ret = 0;
		if (param.sm == null) {
			ret = nativeCEBase_ResumeRecord(mAMDV,param.EUC,null);
		}else{
			synchronized(mEngineSyncObj)
			{
				ret = nativeCEBase_ResumeRecord(mAMDV,param.EUC,param.sm);		
			}
		}
		return ret;
	}
	
	public int onSetFDAsync(Object param){
		// Requires the camera thread. Because of the cast, a non-Boolean param throws
		// ClassCastException here, while null or Boolean.FALSE leaves mAsyncFD false.
		if(null == mCameraWorkThread)
			return -1;
		mAsyncFD = Boolean.TRUE.equals((Boolean)param);
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_CAMERA_ASYNC_FD;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetFDAsync", item);
		LogUtils.e("CAMMM","CAMMM= FDDFFD onSetFDAsync : "+mAsyncFD);
		item.waitDone();
		return item.nTaskResultCode;
	}
	/**
	 * This forwarder returns 0 after waiting and discards the camera thread's code. So do the
	 * background-status, flip-flag, cancel, set-effect, update-effect and publish forwarders. The
	 * 3D, flip-state, FD-enable, color, freeze, capture and OT forwarders return that code
	 * instead.
	 */
	public int onSetFDParam(FDParamItem param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_FD_PARAM;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("setFDParam", item);
		item.waitDone();
		return 0;
	}
	
	public int onSetBackGroundStatus(Object param)
	{
		// A null value is refused here, because the camera thread would turn it into the text null
		// and fail to parse it.
		if(null == param || null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_BACKGROUND_MODE;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetBackGroundStatus", item);
		item.waitDone();
		return 0;
	}
	
	public int onSetFlipFlag(Object param)
	{
		if(null == param || null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_FLIP_MODE;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetFlipFlag", item);
		item.waitDone();
		return 0;
	}
	
	public int onCancelRecord() {
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.CANCEL_RECORD;
		mCameraWorkThread.addTask("onCancelRecord", item);
		item.waitDone();
		return 0;
	}
	public abstract int onTakePicture(TakPicItem tpi);
	
	public int onSetEffect(QCamEffect[] effectArr)
	{
		if(null == mCameraWorkThread)
			return -1;
		// The camera thread passes the array to native code and then releases it, so effectArr
		// must not be used after this call.
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_EFFECT;
		item.taskParamObj = effectArr;
		mCameraWorkThread.addTask("setEffect", item);
		item.waitDone();
		return 0;
	}
	
	public int setEffect(boolean sync, QCamEffect[] effectArr)
	{
		// A null or empty list returns -1. The queued list is DuplicateEffectList's result, which
		// internal_onSetEffect releases after the native call, leaving the caller's array in the
		// caller's hands.
		if(null == effectArr || effectArr.length == 0)
			return -1;
		QCamEffect[] lst = QCameraUtils.DuplicateEffectList(effectArr);
		LogUtils.d(TAG, "before call setEffect()");
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.SET_EFFECT;
		item.taskParamObj = lst;
		mControlThread.addTask("setEffect", item);
		item.waitDone();
		LogUtils.d(TAG, "after call setEffect()");
		return 0;
	}
	
	public int updateEffect(boolean sync, QCamEffectUpdateItem[] effectUpdateArr)
	{
		if(null == effectUpdateArr || effectUpdateArr.length == 0)
			return -1;
		QCamEffectUpdateItem[] lst = QCameraUtils.DuplicateEffectUpdateList(effectUpdateArr);
		LogUtils.d(TAG, "before call updateEffect()");
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.UPDATE_EFFECT;
		item.taskParamObj = lst;
		mControlThread.addTask("updateEffect", item);
		item.waitDone();
		LogUtils.d(TAG, "after call updateEffect()");
		return 0;
	}

	
	public QCamEffectInquiryResult[] inquireEffect(boolean sync, QCamEffectInquiryItem[] effectInquiryArr)
	{
		// Returns null for empty input, and whenever sync is false, because the result is read
		// from taskResultObj only when sync is true.
		if(null == effectInquiryArr || effectInquiryArr.length == 0)
			return null;
		QCamEffectInquiryItem[] lst = QCameraUtils.DuplicateEffectInquiryList(effectInquiryArr);
		autoStartControlThread();
		WorkThreadTaskItem item = new WorkThreadTaskItem(sync);
		item.nTaskType = OPERATION_TASK_TYPE.INQUIRE_EFFECT;
		item.taskParamObj = lst;
		mControlThread.addTask("inquireEffect", item);
		item.waitDone();
		if(sync)
			return (QCamEffectInquiryResult[])item.taskResultObj;
		return null;
	}
	
	public int onUpdateEffect(QCamEffectUpdateItem[] effectUpdateArr)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.UPDATE_EFFECT;
		item.taskParamObj = effectUpdateArr;
		mCameraWorkThread.addTask("updateEffect", item);
		item.waitDone();
		return 0;
	}
	
	/**
	 * Returns null without a camera thread; otherwise it returns the array that
	 * internal_onInquireEffect placed in taskResultObj.
	 */
	public QCamEffectInquiryResult[] onInquireEffect(QCamEffectInquiryItem[] effectInquiryArr)
	{
		if(null == mCameraWorkThread)
			return null;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.INQUIRE_EFFECT;
		item.taskParamObj = effectInquiryArr;
		mCameraWorkThread.addTask("inquireEffect", item);
		item.waitDone();
		return (QCamEffectInquiryResult[])item.taskResultObj;
	}
	
	public int onSet3DTransform(int taskType,QCam3DTransformData param)
	{
		// taskType is one of the six 3D task values and is reused unchanged as the camera task's
		// type.
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = taskType;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("Set3DTransform", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	
	public int onSet3DBoundBox(QCam3DBoundBoxData param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_3D_BOUNDBOX;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("Set3DBoundBox", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	
	public int onSetFlipState(Object param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_FLIP_STATE;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetFlipState", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	
	public int onSetFDEnable(Object param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_FD_ENABLE;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetFDEnable", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	
	public int onSetBackGroundColor(Object param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_BACKGROUND_COLOR;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetBackGroundColor", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	
	public int onSetCameraFreezeFlag(Object param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_CAMERA_FREEZE;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetCameraFreezeFlag", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	
	public int onSetCaptureParameters(QCaptureParameters param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_CAPTURE_PARAMETERS;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetCaptureParameters", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	public int onSetOTRect(QRect param)
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.SET_OT_RECT;
		item.taskParamObj = param;
		mCameraWorkThread.addTask("SetOTRect", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	public int onUnInitOTHandle()
	{
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.UNINIT_OT_HANDLE;
		mCameraWorkThread.addTask("UnInitOTHandle", item);
		item.waitDone();
		return item.nTaskResultCode;
	}
	public int onStartPublish(){
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.START_PUBLISH;
		mCameraWorkThread.addTask("startPublish", item);
		item.waitDone();
		return 0;
	}
	public int onStopPublish(){
		if(null == mCameraWorkThread)
			return -1;
		WorkThreadTaskItem item = new WorkThreadTaskItem(true);
		item.nTaskType = OPERATION_TASK_TYPE.STOP_PUBLISH;
		mCameraWorkThread.addTask("stopPublish", item);
		item.waitDone();
		return 0;
	}
	/**
	 * Runs device and native work on the camera thread. onEvent marks an item failed with -1 when
	 * WorkThread reports event type -5. In onClearTask, cases that break end at the final line,
	 * which stores nRet; cases that return have already set the code or left it alone.
	 */
	protected WorkThread.WorkThreadCB mCameraWorkCB = new WorkThread.WorkThreadCB()
	{
		@Override
		public void onEvent(int nEventType,int nEventCode0,int nEventCode1,WorkThreadTaskItem taskResultObj) throws Exception {
			if(nEventType == -5)
				taskResultObj.nTaskResultCode = -1;
		}
		@Override
		public void onClearTask(WorkThreadTaskItem item) throws Exception {
			int nRet = 0;
			switch(item.nTaskType)
			{
				case OPERATION_TASK_TYPE.CONNECT:
				{
					if(item.taskParamObj instanceof QCameraConnectParam)
					{
						QCameraConnectParam param	= (QCameraConnectParam)item.taskParamObj;
						nRet = internal_onConnect(param);
						// A failed open is written right here and the case returns; success breaks
						// out to the shared write of 0 at the end.
						if(nRet != 0)
							LogUtils.e(TAG,"internal_onConnect camera failed");
						else
							break;
					}
					else
					{
						LogUtils.e(TAG,"mCameraWorkThread CONNECT err!! param is not QCameraConnectParam");
						item.nTaskResultCode = -1;
						return;
					}
					item.nTaskResultCode = nRet;
					return;
				}
				case OPERATION_TASK_TYPE.DISCONNECT_FOR_SWITCH:
				{
					// The code written is the suspend result, or 0 when not in background mode.
					if(mBackGroundStatus == 1)//背景模式下先暂停渲染
					{
						nRet	= nativeCEBase_RenderSuspend(mAMDV);
						if(nRet != 0){
							LogUtils.e(TAG,"CQD.connectForSwitchCam.nativeCEBase_RenderSuspend failed");
						}
					}
				}
				
				break;
				case OPERATION_TASK_TYPE.CONNECT_FOR_SWITCH:
				{
					if(item.taskParamObj instanceof QCameraConnectParam)
					{
						QCameraConnectParam param	= (QCameraConnectParam)item.taskParamObj;
						nRet = internal_onConnectForSwitchCam(param);
						if(nRet != 0)
							LogUtils.e(TAG,"internal_onConnectForSwitchCam camera failed");
						else
							break;
					}
					else
					{
						LogUtils.e(TAG,"mCameraWorkThread CONNECT_FOR_SWITCH err!! param is not QCameraConnectParam");
						item.nTaskResultCode = -1;
						return;
					}
					item.nTaskResultCode = nRet;
					return;
				}
				case OPERATION_TASK_TYPE.STARTPREVIEW_FOR_SWITCH:
				{
					// A wrong payload type returns without touching nTaskResultCode.
					if(item.taskParamObj instanceof QCameraDisplayParam)
					{
						QCameraDisplayParam param = (QCameraDisplayParam) item.taskParamObj;
						nRet = internal_onStartPreviewForSwitchCam(param);
					}
					else
						return;
				}
				break;
				case OPERATION_TASK_TYPE.STARTRECORD:
				{
					RecordStartItem param	= null;
					// On a wrong payload type, param stays null and internal_onStartRecord returns
					// -1 for it, so the task still completes with a failure code.
					if(item.taskParamObj instanceof RecordStartItem)
						param = (RecordStartItem)item.taskParamObj;
					else
						LogUtils.e(TAG,"mCameraWorkThread STARTRECORD err!! param is not QCameraExportParam");
					nRet = internal_onStartRecord(param);
				}
				break;
				case OPERATION_TASK_TYPE.STOPRECORD:
				{
					nRet = internal_onStopRecord();
					if(nRet != 0)
					{
						LogUtils.e(TAG,"onStopRecordInternal failed");
					}
				}
				break;
				case OPERATION_TASK_TYPE.ACTIVE_RENDER_ENGINE:
				{
					// The subclass receives the whole item and must set nTaskResultCode itself,
					// because the case returns before the shared write.
					internal_onActiveRE(item);
					return;
				}
				case OPERATION_TASK_TYPE.DEACTIVE_RENDER_ENGINE:
				{
					nRet = internal_onDeActiveRE();
					if(nRet != 0)
						LogUtils.e(TAG,"internal_onDeActiveRE failed");
				}
				break;
				case OPERATION_TASK_TYPE.UPDATE_DISPLAY_WITHOUT_SH:
				{
					if(item.taskParamObj instanceof DisplayUpdateItem)
					{
						nRet = internal_onUpdataDisplayIgnoreSH((DisplayUpdateItem) item.taskParamObj);
					}
					else
					{
						String msg = "mCameraWorkThread UPDATE_DISPLAY_WITHOUT_SH err!! param is not QCameraDisplayParam";
						LogUtils.e(TAG,msg);
						item.nTaskResultCode = -1;
						return;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_EFFECT:
				{
					if(item.taskParamObj instanceof QCamEffect[])
					{
						QCamEffect[] param = (QCamEffect[])item.taskParamObj;
						nRet = internal_onSetEffect(param);
					}
					else
					{
						String msg = "mCameraWorkThread SET_EFFECT err!!! input is not QCamEffect[]";
						LogUtils.e(TAG,msg);
						item.nTaskResultCode = -1;
						return;
					}
				}
				break;
				case OPERATION_TASK_TYPE.UPDATE_EFFECT:
				{
					if(item.taskParamObj instanceof QCamEffectUpdateItem[])
					{
						QCamEffectUpdateItem[] param = (QCamEffectUpdateItem[])item.taskParamObj;
						nRet = internal_onUpdateEffect(param);
					}
					else
					{
						String msg = "mCameraWorkThread UPDATE_EFFECT err!!! input is not QCamEffectUpdateItem[]";
						LogUtils.e(TAG,msg);
						item.nTaskResultCode = -1;
						return;
					}
				}
				break;
				case OPERATION_TASK_TYPE.INQUIRE_EFFECT:
				{
					if(item.taskParamObj instanceof QCamEffectInquiryItem[])
					{
						QCamEffectInquiryItem[] param = (QCamEffectInquiryItem[])item.taskParamObj;
						// Only taskResultObj is set here; the code keeps its previous value.
						item.taskResultObj = internal_onInquireEffect(param);
						return;
					}
					else
					{
						String msg = "mCameraWorkThread UPDATE_EFFECT err!!! input is not QCamEffectUpdateItem[]";
						LogUtils.e(TAG,msg);
						item.nTaskResultCode = -1;
						return;
					}
				}
				case OPERATION_TASK_TYPE.SET_FD_PARAM:
				{
					if(item.taskParamObj instanceof FDParamItem)
					{
						FDParamItem param = (FDParamItem)item.taskParamObj;
						nRet = internal_onSetFDParam(param);
					}
					else
					{
						Log.e(TAG,"mCameraWorkThread SET_FD_PARAM!!! input is not FDParamItem");
						item.nTaskResultCode = -1;
						return;
					}
				}
				break;
				case OPERATION_TASK_TYPE.PROCESS_DATA:
				{
					internal_onProcessData(item);
					return;
				}
				case OPERATION_TASK_TYPE.CANCEL_RECORD:
				{
					nRet = internal_onCancelRecord();
				}
				break;
				case OPERATION_TASK_TYPE.SET_FLIP_MODE:
				{
					nRet = nativeCEBase_SetConfig(mAMDV, 12292, item.taskParamObj);
				}
				break;
				case OPERATION_TASK_TYPE.SET_BACKGROUND_MODE:
				{
					// Going through String.valueOf accepts an Integer or a numeric String alike;
					// anything else throws NumberFormatException out of this callback.
					String para = String.valueOf(item.taskParamObj);
					mBackGroundStatus = Integer.parseInt(para);
				}
				break;
				case OPERATION_TASK_TYPE.SET_OT_RECT:
				{
					if(item.taskParamObj instanceof QRect)
					{
						QRect param = (QRect)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12297,param);
					}
					else
					{
						// In these config cases, 2 marks a wrong payload type, the same value the
						// control thread starts with.
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.UNINIT_OT_HANDLE:
				{   
					// The task item itself is the value passed with id 12298.
					nRet = nativeCEBase_SetConfig(mAMDV, 12298,item);
				}
				break;
				case OPERATION_TASK_TYPE.SET_CAPTURE_PARAMETERS:
				{
					if(item.taskParamObj instanceof QCaptureParameters)
					{
						QCaptureParameters param = (QCaptureParameters)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV,12302, param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_TRANSLATE:
				{
					if(item.taskParamObj instanceof QCam3DTransformData)
					{
						QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12305,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_ROTATE:
				{
					if(item.taskParamObj instanceof QCam3DTransformData)
					{
						QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12306,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_SCALE:
				{
					if(item.taskParamObj instanceof QCam3DTransformData)
					{
						QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12307,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_TRANSLATE_CUR:
				{
					if(item.taskParamObj instanceof QCam3DTransformData)
					{
						QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12308,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_ROTATE_CUR:
				{
					if(item.taskParamObj instanceof QCam3DTransformData)
					{
						QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12309,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_SCALE_CUR:
				{
					if(item.taskParamObj instanceof QCam3DTransformData)
					{
						QCam3DTransformData param = (QCam3DTransformData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12310,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_3D_BOUNDBOX:
				{
					if(item.taskParamObj instanceof QCam3DBoundBoxData)
					{
						QCam3DBoundBoxData param = (QCam3DBoundBoxData)item.taskParamObj;
						nRet = nativeCEBase_SetConfig(mAMDV, 12311,param);
					}
					else
					{
						nRet = 2;
					}
				}
				break;
				case OPERATION_TASK_TYPE.SET_FLIP_STATE:
				{
					nRet = nativeCEBase_SetConfig(mAMDV, 12312, item.taskParamObj);
				}
				break;
				case OPERATION_TASK_TYPE.SET_FD_ENABLE:
				{
					nRet = nativeCEBase_SetConfig(mAMDV, 12314, item.taskParamObj);
				}
				break;
				case OPERATION_TASK_TYPE.SET_BACKGROUND_COLOR:
				{
					LogUtils.d(TAG,"OPERATION_TASK_TYPE.SET_BACKGROUND_COLOR ++ ");
					nRet = nativeCEBase_SetConfig(mAMDV,12316, item.taskParamObj);
				}
				break;
				case OPERATION_TASK_TYPE.SET_CAMERA_FREEZE:
				{
					nRet = nativeCEBase_SetConfig(mAMDV, 12318, item.taskParamObj);
				}
				break;
				case OPERATION_TASK_TYPE.START_PUBLISH:
				{
					nRet = internal_onStartPublish();
				}
				break;
				case OPERATION_TASK_TYPE.STOP_PUBLISH:
				{
					nRet = internal_onStopPublish();
				}
				break;
				case OPERATION_TASK_TYPE.SET_CAMERA_ASYNC_FD:
				{
					Object para = item.taskParamObj;
					LogUtils.e("CAMMM","CAMMM= FDDFFD SET_CAMERA_ASYNC_FDdd  : "+para);
					nRet = nativeCEBase_SetConfig(mAMDV, 12320, para);
				}
				break;
				default:
				{
				}
				// Unknown task types return without writing any result code.
				return;
			}
			item.nTaskResultCode = nRet;
		}
	};
	
	/**
	 * Opens the device on the camera thread. Everything from the already-connected check to
	 * setBasicConfigOnConnect runs under mEngineSyncObj, so disconnect cannot release the device
	 * partway through. mCCP receives the connect param before Camera.open uses its camera id.
	 */
	public int internal_onConnect(QCameraConnectParam param)
	{
		if(null == param || null == param.sh_only_for_connect || param.iCameraID == -1)
		{
			LogUtils.e(TAG,"internal_onConnect error: invalid param!");
			return 16385;
		}
		synchronized(mEngineSyncObj)
		{
			PerfBenchmark.release(BENCHMARK_PREVIEW_CB);
			if(mCameraDevice != null)
			{
				LogUtils.e(TAG,"internal_onConnect Err: already connect!!");
				return 16385;
			}
			int nRet = 0;
			try{
		    	LogUtils.d(TAG,"before call Camera.open(), " + param.iCameraID);
		    	if(mCCP == null)
					mCCP = new QCameraConnectParam();
		    	nRet = QCameraUtils.CopyCameraConnectParam(mCCP, param);
		    	if(nRet != 0)
		    	{
		    		LogUtils.e(TAG, "internal_onConnect CopyCameraConnectParam err!");
		    		return -1;
		    	}
	        	// Camera.open throws when the camera cannot be opened. The outer catch then
	        	// releases whatever was opened and returns -1.
	        	mCameraDevice = Camera.open(mCCP.iCameraID);
	        	if(null == mCameraDevice)
	        		return -1;
	        	Camera.Parameters camParms = mCameraDevice.getParameters();
	        	try{
	        		// An empty flattened parameter string is treated as an unusable device: the
	        		// device is released here and the exception rethrown, so the outer catch
	        		// returns -1.
	        		if(null == camParms || TextUtils.isEmpty(camParms.flatten()))
	        			throw new Exception("CameraDevice Parameters is empty");
	        	}catch(Exception e){
	        		mCameraDevice.release();
	        		mCameraDevice = null;
	        		throw e;
	        	}
	        	// The returned code comes from setBasicConfigOnConnect, which reports only the
	        	// result of its last config call.
	        	nRet = setBasicConfigOnConnect(param);
	        	if(nRet != 0)
	        		LogUtils.e(TAG, "setBasicConfigOnConnect() err=0x" + Integer.toHexString(nRet));
	        	return nRet;
			}catch(Exception e)
	        {
	        	try{
	        		if(null != mCameraDevice)
	        		{
	        			mCameraDevice.release();
	        			mCameraDevice = null;
	        		}
	        	}catch(Throwable t){
	        		//do nothing
	        	}
	        	e.printStackTrace();
	        	return -1;
	        }
		}
	}
	/**
	 * Follows the same open sequence as internal_onConnect but does not call
	 * setBasicConfigOnConnect afterward.
	 */
	public int internal_onConnectForSwitchCam(QCameraConnectParam param)
	{
		if(null == param || null == param.sh_only_for_connect || param.iCameraID == -1)
		{
			LogUtils.e(TAG,"internal_onConnectForSwitchCam error: invalid param!");
			return 16385;
		}
		synchronized(mEngineSyncObj)
		{
			PerfBenchmark.release(BENCHMARK_PREVIEW_CB);
			if(mCameraDevice != null)
			{
				LogUtils.e(TAG,"internal_onConnect Err: already connect!!");
				return 16385;
			}
			int nRet = 0;
			try{
		    	LogUtils.d(TAG,"before call Camera.open(), " + param.iCameraID);
		    	
		    	if(mCCP == null)
					mCCP = new QCameraConnectParam();
		    	nRet = QCameraUtils.CopyCameraConnectParam(mCCP, param);
		    	if(nRet != 0)
		    	{
		    		LogUtils.e(TAG, "internal_onConnect CopyCameraConnectParam err!");
		    		return -1;
		    	}
		    		
	        	mCameraDevice = Camera.open(mCCP.iCameraID);
	        	
	        	if(null == mCameraDevice)
	        		return -1;
	        	Camera.Parameters camParms = mCameraDevice.getParameters();
	        	try{
	        		if(null == camParms || TextUtils.isEmpty(camParms.flatten()))
	        			throw new Exception("CameraDevice Parameters is empty");
	        	}catch(Exception e){
	        		mCameraDevice.release();
	        		mCameraDevice = null;
	        		throw e;
	        	}

	        	return nRet;
			}catch(Exception e)
	        {
	        	try{
	        		if(null != mCameraDevice)
	        		{
	        			mCameraDevice.release();
	        			mCameraDevice = null;
	        		}
	        	}catch(Throwable t){
	        		//do nothing
	        	}
	        	e.printStackTrace();
	        	return -1;
	        }
		}
	}
	public abstract int internal_onStartPreviewForSwitchCam(QCameraDisplayParam cdp);
	public abstract void internal_onProcessData(WorkThreadTaskItem item);

	public int internal_onUpdataDisplayIgnoreSH(DisplayUpdateItem param)
	{
		// Needs a current mCDP. The new display param is copied into mCDP before the native
		// update, so mCDP changes even if the native call then fails.
		if(null == param || null== param.cdp || null == mCDP)
			return -1;
		int nRet = QCameraUtils.CopyCameraDisplayParam(mCDP, param.cdp);
		if(nRet != 0)
			return nRet;
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_UpdateREWithoutSH(mAMDV, param.cdp,param.fp);
		}
	}
	public abstract void internal_onActiveRE(WorkThreadTaskItem item);
	
	public int internal_onDeActiveRE()
	{
		synchronized(mEngineSyncObj)
		{
			int nRet = 0;
			nRet = nativeCEBase_DeActiveRE(mAMDV);
			return nRet;
		}
	}

	public int internal_onStartRecord(RecordStartItem param)
	{
		if(null == param || null == param.cep)
			return -1;
		// The camera-thread start copies into mCEP so that onStopRecording later sees this
		// export's videoCodecType, then starts the native recorder under the lock.
		if(null == mCEP)
			mCEP = new QCameraExportParam();
		int nRet = QCameraUtils.CopyCameraExportParam(mCEP, param.cep); 
		if(0 != nRet)
		{
			LogUtils.e(TAG,"onStartRecording err: copy cep fails");
			return nRet;
		}
		//protected by the engine mutex
		synchronized(mEngineSyncObj)
		{
			nRet = nativeCEBase_StartRecord(mAMDV,mCEP,param.sm);
			if(nRet !=  0)
				LogUtils.e(TAG,"internal_onStartRecord native startRecord fails");
		}
		// The preview-callback benchmark is released after every start attempt, whether it
		// succeeded or not.
		PerfBenchmark.release(BENCHMARK_PREVIEW_CB);
		return nRet;
	}

	public int internal_onStopRecord()
	{
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_StopRecord(mAMDV);
		}
	}
	public int internal_onCancelRecord()
	{
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_CancelRecord(mAMDV); 
		}
	}
	
	public QCamEffectInquiryResult[] internal_onInquireEffect(QCamEffectInquiryItem[] effectInquiryArr)
	{
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_InquireEffect(mAMDV,effectInquiryArr);
		}
	}
	
	public int internal_onStartPublish()
	{
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_StartPublish(mAMDV);
		}
	}
	public int internal_onStopPublish()
	{
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_StopPublish(mAMDV);
		}
	}
	public int internal_onSetEffect(QCamEffect[] effectArr)
	{
		int nRet =  0;
		synchronized(mEngineSyncObj)
		{
			nRet =  nativeCEBase_SetEffect(mAMDV,effectArr);
		}
		// The effect list is released after the native call whatever its result; on the setEffect
		// path it is the duplicate made there.
		QCameraUtils.ReleaseEffectList(effectArr);
		return nRet;
	}
	
	public int internal_onUpdateEffect(QCamEffectUpdateItem[] effectUpdateArr)
	{
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_UpdateEffect(mAMDV,effectUpdateArr);
		}
	}
	
	public int internal_onSetFDParam(FDParamItem param)
	{
		if(null == param)
			return -1;
		synchronized(mEngineSyncObj)
		{
			return nativeCEBase_SetConfig(mAMDV,param.cfgID,param.cfgValue);
		}
	}
	
	/**
	 * set the basic native config when connecting
	 * */
	public int setBasicConfigOnConnect(QCameraConnectParam ccp)
	{		
		// Applies connect-time settings one after another. Each failure is only logged, and later
		// calls still run. nRet ends up as the last call's result: if the template adapter fails
		// but the id 12321 call succeeds, the method returns 0.
		int nRet = 0;
		nRet = nativeCEBase_SetTemplateAdapter(mAMDV, ccp.templateAdapter);
		if(nRet != 0)
			LogUtils.e(TAG, "nativeCE_SetTemplateAdapter err=" + nRet);
		
		// The font adapter, app context and FD data file are sent only when present, and the data
		// file only when its string is non-empty; FDInterval and FDMode are always sent.
		if(ccp.fontFindingAdapter != null)
		{
			nRet = nativeCEBase_SetFontFindingAdapter(mAMDV,ccp.fontFindingAdapter);
			if(nRet != 0)
				LogUtils.e(TAG, "nativeCEBase_SetFontFindingAdapter err=" + nRet);
		}
		
		if(ccp.appCtx != null)
		{
			nRet = nativeCEBase_SetConfig(mAMDV,16385,ccp.appCtx);
			if(nRet != 0)
				LogUtils.e(TAG, "nativeCEBase_SetConfig cfg=16385 err=" + nRet);
		}
		
		if(ccp.FDDataFile != null && ccp.FDDataFile.length() != 0)
		{
			nRet = nativeCEBase_SetConfig(mAMDV,16387,ccp.FDDataFile);
			if(nRet != 0)
				LogUtils.e(TAG, "nativeCEBase_SetConfig cfg=16387 err=" + nRet);
		}

    	nRet = nativeCEBase_SetConfig(mAMDV,16386,ccp.FDInterval);
    	if(nRet != 0)
			LogUtils.e(TAG, "nativeCEBase_SetConfig cfg=16386 err=" + nRet);
    	
    	nRet = nativeCEBase_SetConfig(mAMDV,16388,ccp.FDMode);
    	if(nRet != 0)
			LogUtils.e(TAG, "nativeCEBase_SetConfig cfg=16388 err=" + nRet);
    	
    	// Camera id 1 maps to Boolean.TRUE and every other id to Boolean.FALSE; mCCP holds the
    	// same param that was copied in internal_onConnect.
    	nRet = nativeCEBase_SetConfig(mAMDV,12321,mCCP.iCameraID == 1 ? Boolean.TRUE : Boolean.FALSE);
    	if(nRet != 0)
			LogUtils.e(TAG, "nativeCEBase_SetConfig cfg=12321 err=" + nRet);
    	
    	return nRet;
	}
	
	/**
	 * Chooses a preview fps range and writes it only into parameters; applying them to the camera
	 * is left to the caller. It reads mCCP, and with mCCP null the NullPointerException is caught
	 * and logged like any other, so nothing is set.
	 */
	public void setCameraFPS(Camera.Parameters parameters)
	{
		if(null == parameters)
			return;
		List<int[]> fpsList = null; 
		try
		{
			fpsList = parameters.getSupportedPreviewFpsRange();
			// Comparisons use >=, so later ties win. Trace with [15000,15000], [7000,30000],
			// [30000,30000]: the loop ends with minID 1 and maxID 2, and because minID is set, the
			// range 7000 to 30000 is chosen.
			if(1 == mCCP.iCameraID) 
			{
				if(fpsList == null)
					return ;
				//highest max fps, a variable range preferred over a fixed one
				int minID = -1;
				int maxID = -1;
				int fpsMaxInMax = 0;
				for(int i = 0; i<fpsList.size(); ++i)
				{
					int[] range = fpsList.get(i);
					if(range[MAX_FPS_IDX] >= fpsMaxInMax)
					{
						if(range[MAX_FPS_IDX] != range[MIN_FPS_IDX])
							minID = maxID = i;
						else
							maxID = i;
						fpsMaxInMax = range[MAX_FPS_IDX];
					}
				}
				if(-1 != minID)
				{
					int[] range = fpsList.get(minID);
					parameters.setPreviewFpsRange(range[MIN_FPS_IDX], range[MAX_FPS_IDX]);
				}
				else if(-1 != maxID)
				{
					int[] range = fpsList.get(maxID);
					parameters.setPreviewFpsRange(range[MIN_FPS_IDX], range[MAX_FPS_IDX]);
				}
			}else{
				// Other ids look for a range whose minimum is at least 30000. The first such range
				// is kept, and its maximum shrinks only for later ranges with the same minimum.
				// Failing that, the range with the largest min times max product is used. With
				// [15000,30000] and [30000,30000] the result is 30000 to 30000.
				if(fpsList == null)
					return ;
				int maxDiffID = -1;
				int maxDiff = 0;
				int fpsMaxInMax = 0;
				int fpsMaxInMin = 30000;
				for(int i = 0; i<fpsList.size(); ++i)
				{
					int[] range = fpsList.get(i);
					if(range[MIN_FPS_IDX] >= fpsMaxInMin)
					{
						if(0 == fpsMaxInMax)
						{
							fpsMaxInMax = range[MAX_FPS_IDX];
							fpsMaxInMin = range[MIN_FPS_IDX];
						}
						else if(fpsMaxInMin == range[MIN_FPS_IDX] && fpsMaxInMax > range[MAX_FPS_IDX])
						{
							fpsMaxInMax = range[MAX_FPS_IDX];
						}
					}
					if(maxDiff < range[MIN_FPS_IDX] * range[MAX_FPS_IDX])
					{
						maxDiff = range[MIN_FPS_IDX] * range[MAX_FPS_IDX];
						maxDiffID = i;
					}
				}
				// Fallback trace: [7000,30000] and [15000,24000] have no minimum of 30000, and
				// their products are 210000000 and 360000000, so 15000 to 24000 is set.
				if(0 == fpsMaxInMax && -1 != maxDiffID && maxDiffID < fpsList.size())
				{
					int[] range = fpsList.get(maxDiffID);
					fpsMaxInMin = range[MIN_FPS_IDX];
					fpsMaxInMax = range[MAX_FPS_IDX];
				}
				// An empty list leaves fpsMaxInMax at 0 and maxDiffID at -1, so nothing is set.
				if(0 != fpsMaxInMax)
					parameters.setPreviewFpsRange(fpsMaxInMin, fpsMaxInMax);
			}
		}catch(Exception e)
		{
			LogUtils.e(TAG,"setCameraFPS negotiate FPS exception");
		}
	}
	
	public void setEventHandler(Handler eventHandler)
	{
		this.mEventHandler = eventHandler;
	}
	
	public void setQCamBgMusicInfoObserver(QCamBgMusicInfoObserver observer){
		this.mCamBgMusicInfoObserver = observer;
	}
	/**
	 * 设置音频回调接口
	 * */
	public int setAudioSourceObserver(AudioSourceObserver audioSourceObserver){
		this.mAudioSourceObserver = audioSourceObserver;
		return 0;
	}
	
	public void postEventFromNative(int what, int arg1, int arg2, Object obj)
	{
		// Forwards what, arg1, arg2 and obj unchanged; with no handler set, the event is dropped.
		if(null != mEventHandler)
		{
	    	Message msg = mEventHandler.obtainMessage(what, arg1, arg2, obj);
	    	mEventHandler.sendMessage(msg);
		}
	}
	
	public Object getCamera()
	{
		// Returns the Camera typed as Object, or null while no device is open.
		return mCameraDevice;
	}
	
	public int getRecordDuration()
	{
		// Returns 0 before InitBasics instead of calling native code.
		if(0 == mAMDV)
			return 0;  
		return nativeCEBase_GetRecordDuration(mAMDV);
	}
	
	public int getRecordStatus(QRecorderStatus qrs)
	{
		return nativeCEBase_GetRecordStatus(mAMDV,qrs);
	}

	
	
	//JNI IMPORT FUNCTION==================START=================//
	public native int nativeCEBase_3DHitTest(long AndroidCameraMidware,QPoint point,QCam3DHitTestRes res);
	/**
	 * Returns the handle stored in mAMDV, with 0 meaning failure as InitBasics checks. Every other
	 * native method here takes that handle as its first argument, and this class always passes
	 * mAMDV.
	 */
	public native long nativeCEBase_Create(int nMRType, boolean needRealtimeEncode,String fontPath);
	public native int nativeCEBase_Destroy(long AndroidCameraMidware);
	public native int nativeCEBase_SetEffect(long AndroidCameraMidware, QCamEffect[] effectArr);
	public native QCamEffectInquiryResult[] nativeCEBase_InquireEffect(long AndroidCameraMidware, QCamEffectInquiryItem[] effectInquiryArr);
	public native int nativeCEBase_UpdateEffect(long AndroidCameraMidware, QCamEffectUpdateItem[] effectUpdateArr);
	public native int nativeCEBase_SetConfig(long AndroidCameraMidware,int nCfgID, Object cfgValue);
	public native int nativeCEBase_SetTemplateAdapter(long AndroidCameraMidware, IQTemplateAdapter tempAdapter);
	public native int nativeCEBase_SetFontFindingAdapter(long AndroidCameraMidware,IQFontFinder fontFinder);
    public native int nativeCEBase_RenderResume(long AndroidCameraMidware, SurfaceHolder surface);
    public native int nativeCEBase_RenderSuspend(long AndroidCameraMidware);
    public native int nativeCEBase_UpdateREWithoutSH(long AndroidCameraMidware, QCameraDisplayParam param,QPIPFrameParam fp);
    public native int nativeCEBase_GetConfig(long AndroidCameraMidware,int nCfgID);
    public native int nativeCEBase_GetRecordDuration(long AndroidCameraMidware);
    public native int nativeCEBase_SetDeviceVideoFrameSize(long AndroidCameraMidware, int nWidth, int nHeight);
    public native int nativeCEBase_DeActiveRE(long AndroidCameraMidware);
    public native QTemplateData[] nativeCEBase_GetDivaTemplateData(long AndroidCameraMidware);
    public native int nativeCEBase_StartRecord(long AndroidCameraMidware,QCameraExportParam exportParam,QPIPSourceMode sm);
    public native int nativeCEBase_PauseRecord(long AndroidCameraMidware,QPIPSourceMode sm);
    public native int nativeCEBase_ResumeRecord(long AndroidCameraMidware,int resumeBackMillisecond, QPIPSourceMode sm);
	public native int nativeCEBase_StopRecord(long AndroidCameraMidware);
	public native int nativeCEBase_CancelRecord(long AndroidCameraMidware);
	public native int nativeCEBase_StartPublish(long AndroidCameraMidware);
	public native int nativeCEBase_StopPublish(long AndroidCameraMidware);
	public native int nativeCEBase_GetRecordStatus(long AndroidCameraMidware,QRecorderStatus qrs);
}
