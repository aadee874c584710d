/*
 * Saves captured bitmaps on a background worker thread. requestCaptureBitmap starts the worker if
 * needed and queues a CaptureParameter; the worker's onClearTask hands each item to processItem.
 * processItem rotates the bitmap, optionally writes it as JPEG or PNG with an EXIF model tag,
 * resets thread priority and reports the result to a weakly held callback.
 * setCapturePictureCallback must be called before any item is processed, because processItem reads
 * mCaptureCBRef without a null check.
 */
package com.pririvex.engine;

import teldedex.utils.LogUtils;
import teldedex.utils.WorkThread;
import teldedex.utils.WorkThreadTaskItem;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CapturePicture {
	private WorkThread mProcessThread = null;
	private final String CPWT_NAME = "CapturePicture";
	private static final int SAVE_QUALITY = 90;
	private WeakReference<CapturePictureCallback> mCaptureCBRef = null;
	/**
	 * onEvent ignores every event, and onClearTask casts the task item to CaptureParameter, so
	 * each item queued on this worker must be of that type.
	 */
	private WorkThread.WorkThreadCB mSaveCB = new WorkThread.WorkThreadCB() {
		@Override
		public void onEvent(int nEventID, int arg1, int arg2, WorkThreadTaskItem obj) throws Exception {
			
		}
		@Override
		public void onClearTask(WorkThreadTaskItem obj) throws Exception {
			processItem((CaptureParameter)obj);
		}
	};
		
	/**
	 * Per-request data read by processItem: the source bitmap, the destination name, the rotation
	 * to apply and the original orientation written into EXIF.
	 */
	public static class CaptureParameter extends WorkThreadTaskItem {
		private final Bitmap m_Bitmap;
		private final String m_strSaveName;
		private final int m_nDegrees;
		private final int m_nOriDegrees;
		private final int m_nSaveWidth;
		private final int m_nSaveHeight;
		
		public CaptureParameter(String strSaveName, Bitmap bmp, boolean bAdjustTexture, int nAttachW,
				int nAttachH,int nDegrees,int nOriDegrees) {
			m_nSaveWidth = nAttachW;
			m_nSaveHeight = nAttachH;
			m_strSaveName = strSaveName;
			m_Bitmap = bmp;	
			m_nDegrees = nDegrees;
			m_nOriDegrees = nOriDegrees;
		}
	}
	
	/**
	 * Always returns 0, and failures surface only through the callback. The save name also serves
	 * as the key passed to addTask.
	 */
	public int requestCaptureBitmap(final String strSaveName, final Bitmap captureBitmap,
			final boolean bCloseAfterUse, final int nAttachW, final int nAttachH,
			final int nDegrees,final int nOriDegrees){
		autoStartThread();
		CaptureParameter param = new CaptureParameter(strSaveName, captureBitmap,
				bCloseAfterUse, nAttachW, nAttachH,nDegrees,nOriDegrees);
		mProcessThread.addTask(strSaveName, param);
		return 0;
	}
	
	/**
	 * Returns true when saving failed. Returns false on success, and also for a null item or a
	 * missing or recycled bitmap; those early exits fire no callback.
	 */
	public boolean processItem(CaptureParameter param){
		if(param == null)
			return false;	
		boolean bError = true;
		final Bitmap captureBitmap = param.m_Bitmap;
		if(captureBitmap == null || captureBitmap.isRecycled()){
			return false;
		}
		
		final String strSaveName = param.m_strSaveName;
		// virtual captures are handed to the callback without being written to disk
		boolean bNeedSave = !TextUtils.isEmpty(strSaveName) && !strSaveName.startsWith("XY_Virtual_Capture://");
		if (bNeedSave) {
			// Creates the parent directory before writing. A name without a slash is opened
			// relative to the working directory, and directory errors are swallowed so the open
			// below reports them.
			int nLast = strSaveName.lastIndexOf("/");
			if (nLast != -1) {
				File file = null;
				try {
					String filePath = strSaveName.substring(0, nLast);
					file = new File(filePath);
					if(!file.exists()){
						file.mkdirs();
					}
				} catch (Exception e) {
				}
			}
		}
		int w = captureBitmap.getWidth();
		int h = captureBitmap.getHeight();
		//rotate capture
		Bitmap rotateBitmap = null;
		// A non-zero angle produces a rotated copy and recycles the source unless createBitmap
		// handed back the same instance; for example, 90 degrees turns a 640x480 capture into
		// 480x640.
		if(param.m_nDegrees != 0){
			Matrix matrix = new Matrix();
			matrix.postRotate(param.m_nDegrees);	
			rotateBitmap = Bitmap.createBitmap(captureBitmap, 0, 0, w, h, matrix, true);
			if(rotateBitmap != captureBitmap){
				captureBitmap.recycle();
			}
		}else{
			rotateBitmap = captureBitmap;
		}
		// When saving is skipped for an empty or virtual name, the else branch clears bError and
		// the rotated bitmap is still delivered with result 0.
		if (bNeedSave && rotateBitmap != null) {
			File file = new File(strSaveName);
			BufferedOutputStream out = null;
			try {
				 out = new BufferedOutputStream(
						new FileOutputStream(file));
			} catch (FileNotFoundException e) {
				e.printStackTrace();		
				rotateBitmap.recycle();
				try {
					Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
				} catch (Exception e1) {
				}
				CapturePictureCallback cb = mCaptureCBRef.get();
				if(cb != null){
					cb.onCapturePictureCallback(strSaveName, -1, null);
				}
				LogUtils.e(CPWT_NAME,"Capture file failed:");
				return true;
			}
			if(bNeedSave && out!= null){
				Bitmap.CompressFormat cfmt = Bitmap.CompressFormat.JPEG;
				// Picks PNG when the upper-cased name contains ".PNG" anywhere, for example
				// "shot.png" or "a.PNG.jpg"; any other name is saved as JPEG at quality 90, which
				// PNG encoding ignores.
				if (strSaveName.toUpperCase().lastIndexOf(".PNG") != -1) {
					cfmt = Bitmap.CompressFormat.PNG;
				}
				boolean bCompressed = rotateBitmap.compress(cfmt, SAVE_QUALITY, out);
				try {
					out.flush();
					out.close();
					// The stream is closed first because ExifInterface reopens the saved file by
					// name. The model tag becomes "AcmeVideo@" plus the original degrees, for
					// example "AcmeVideo@90".
					ExifInterface xyCapture = new ExifInterface(strSaveName);
					xyCapture.setAttribute(ExifInterface.TAG_MODEL,
							"AcmeVideo" + "@" + param.m_nOriDegrees);
					xyCapture.saveAttributes();
					// Success needs compress() to return true and the EXIF write to finish; any
					// IOException in flush, close or EXIF marks the capture as failed.
					bError = !bCompressed;
				} catch (IOException e) {
					bError = true;
					try {
						out.close();
					} catch (IOException e1) {
					}
					e.printStackTrace();
				}
			}
		}else{
			bError = false;
		}
		
		try {
			Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		} catch (Exception e) {
		}
		
		// The callback receives 0 or -1 together with the rotated bitmap, even after a failed
		// save; this method does not recycle that bitmap.
		CapturePictureCallback cb = mCaptureCBRef.get();
		if(cb != null){
			int ret = bError ? -1 : 0;
			cb.onCapturePictureCallback(strSaveName, ret, rotateBitmap);
		}		
		if(bError){
			LogUtils.e(CPWT_NAME,"Capture file failed:" + strSaveName);
		}
		
		return bError;
	}
	
	public interface CapturePictureCallback {
		public int onCapturePictureCallback(String strSaveName, 
				int result, Bitmap captureBitmap);
	}
	
	/**
	 * Held weakly, so the caller must keep its own strong reference; once the callback is
	 * collected, results are dropped.
	 */
	public void setCapturePictureCallback(CapturePictureCallback cb){
		mCaptureCBRef = new WeakReference<CapturePictureCallback>(cb);
	}
	
	public void autoStartThread() {
		// Builds and starts a fresh worker when none exists or the previous one was interrupted;
		// otherwise the running worker is reused.
		if (mProcessThread == null || mProcessThread.isInterrupted()) {
			mProcessThread = new WorkThread(mSaveCB, CPWT_NAME);
			mProcessThread.setIdleMode(1);
			mProcessThread.start();
		}
	}
	
	/**
	 * Interrupts and drops the worker, then calls the inherited finalize; a later
	 * requestCaptureBitmap starts a new worker.
	 */
	public void release(){
		if(mProcessThread != null){
			mProcessThread.interrupt();
			mProcessThread = null;
		}
		try {
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as release without the finalize call; the next requestCaptureBitmap creates a new
	 * worker.
	 */
	public void stop(){
		if(mProcessThread != null){
			mProcessThread.interrupt();
			mProcessThread = null;
		}
	}
	
}
