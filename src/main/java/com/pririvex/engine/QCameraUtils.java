/*
 * Static helpers that build a camera engine by version number and deep-copy or duplicate the
 * engine's parameter and effect objects so a caller can keep its own copies. The Copy* methods
 * fill a caller-supplied target and return 0, or a nonzero code when a required reference is null;
 * the Duplicate* methods allocate and return new objects, or null. DuplicateEffect and
 * ReleaseEffectList work as a pair on picture-in-picture frames: duplicating a type-3 effect
 * raises the frame's reference count, and releasing the list lowers it. printLog appends text to a
 * fixed file path.
 */
package com.pririvex.engine;

import teldedex.engine.clip.QUserData;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stateless holder: every member is static and no fields are kept between calls.
 */
public class QCameraUtils
{
	/**
	 * Maps a version number to an engine instance; 2 and 3 build the same class with a different
	 * boolean flag, 4 and 5 use two other classes. Any other value, such as 1 or 6, throws instead
	 * of returning null.
	 */
	static public QBaseCamEngine CreateCamEngine(int version, String tempDirectory) throws Exception
	{
		QBaseCamEngine engine;
		switch (version)
		{
		case 2:
			engine = new QCamEngineHD(true, tempDirectory);
			break;
		case 3:
			engine = new QCamEngineHD(false, tempDirectory);
			break;
		case 4:
			engine = new QCamEngineHDExt(false, tempDirectory);
			break;
		case 5:
			engine = new QCamEngineHD_Camera2(true, tempDirectory);
			break;
		default:
			throw new Exception("required CamEngine's version is not support!");
		}
		return engine;
	}
	

	/**
	 * Returns -1 without touching outParam if either argument is null. Reference fields such as
	 * the adapters and context are shared with inParam, not duplicated.
	 */
	static public int CopyCameraConnectParam(QCameraConnectParam outParam, QCameraConnectParam inParam)
	{
		if ( (null == outParam) || (null == inParam) )
			return -1;
		
		outParam.iCameraID = inParam.iCameraID;
		outParam.sh_only_for_connect = inParam.sh_only_for_connect;
		outParam.templateAdapter = inParam.templateAdapter;
		outParam.fontFindingAdapter = inParam.fontFindingAdapter;
		outParam.appCtx = inParam.appCtx;
		outParam.FDInterval = inParam.FDInterval;
		outParam.FDMode = inParam.FDMode;
		outParam.cm = inParam.cm;
		// The strings are copied only when non-null and non-empty; otherwise outParam keeps
		// whatever value it already held rather than being cleared.
		if ( (null != inParam.FDDataFile) && (inParam.FDDataFile.length() != 0) )
		{
			outParam.FDDataFile = String.copyValueOf(inParam.FDDataFile.toCharArray());
		}
		
		if ( (null != inParam.strCameraID) && (inParam.strCameraID.length() != 0) )
		{
			outParam.strCameraID = String.copyValueOf(inParam.strCameraID.toCharArray());
		}
		
		return 0;
	}
	
	/**
	 * Each rectangle must already exist on both sides, because CopyQRect returns -1 when either is
	 * null. Copying stops at the first failure, so rectangles copied before it stay overwritten
	 * while the scalar fields below are left untouched.
	 */
	static public int CopyCameraDisplayParam(QCameraDisplayParam outParam, QCameraDisplayParam inParam)
	{
		if ( (null == outParam) || (null == inParam) )
			return -1;
		
		int iRtn = 0;
		iRtn = CopyQRect(outParam.rtWork, inParam.rtWork);
		if (0 != iRtn)
			return iRtn;
		
		iRtn = CopyQRect(outParam.rtDspSrcPick, inParam.rtDspSrcPick);
		if (0 != iRtn)
			return iRtn;
		
		iRtn = CopyQRect(outParam.rtDspDstRender, inParam.rtDspDstRender);
		if (0 != iRtn)
			return iRtn;
		
		iRtn = CopyQRect(outParam.viewPort, inParam.viewPort);
		if (0 != iRtn)
			return iRtn;
		
		outParam.iDVFRotationToView = inParam.iDVFRotationToView;
		outParam.sh_only_for_preview = inParam.sh_only_for_preview;
		outParam.iDeviceOrientation = inParam.iDeviceOrientation;
		outParam.iDeviceVFrameW = inParam.iDeviceVFrameW;
		outParam.iDeviceVFrameH = inParam.iDeviceVFrameH;
		outParam.exportFrameH = inParam.exportFrameH;
		outParam.exportFrameW = inParam.exportFrameW;
		outParam.flipState = inParam.flipState;

		outParam.msaaType = inParam.msaaType;
		return 0;
	}
	
	/**
	 * Returns -1 unless both params exist and inParam carries both an export path and a source
	 * pick rectangle, since those two are dereferenced unconditionally below.
	 */
	static public int CopyCameraExportParam(QCameraExportParam outParam, QCameraExportParam inParam)
	{
		if ( (null == inParam) || (null == outParam))
			return -1;
		
		if ( (null == inParam.exportFilePath) || (null == inParam.srcPickRect) )
			return -1;
		
		outParam.audioBPS = inParam.audioBPS;
		outParam.audioChannel = inParam.audioChannel;
		outParam.audioCodecType = inParam.audioCodecType;
		outParam.audioSamplingRate = inParam.audioSamplingRate;
		outParam.fileType = inParam.fileType;
		outParam.isUseHWEnc = inParam.isUseHWEnc;
		outParam.isWithEffect = inParam.isWithEffect;
		outParam.maxDuration = inParam.maxDuration;
		outParam.maxFileSize = inParam.maxFileSize;
		outParam.videoBitrates = inParam.videoBitrates;
		outParam.videoCodecType = inParam.videoCodecType;
		outParam.videoFPS = inParam.videoFPS;
		outParam.exportUnitCount = inParam.exportUnitCount;
		
		outParam.exportFilePath = String.copyValueOf(inParam.exportFilePath.toCharArray());
		// An empty or null watermark code leaves outParam's existing value in place.
		if ( (null != inParam.wmCode) && (inParam.wmCode.length() > 0) )
		{
			outParam.wmCode = String.copyValueOf(inParam.wmCode.toCharArray());
		}
		
		//copy second export param
		if(null != inParam.exportFilePathSecond)
		{
			// The second output's width and height are copied only together with its path, so they
			// keep their old values when no second path is set.
			outParam.exportFilePathSecond = String.copyValueOf(inParam.exportFilePathSecond.toCharArray());
			outParam.exportFrameWidthSecond = inParam.exportFrameWidthSecond;
			outParam.exportFrameHeightSecond = inParam.exportFrameHeightSecond;
		}
		
		if( (null != inParam.inputAudioFile) && (inParam.inputAudioFile.length() != 0) )
		{
			outParam.inputAudioFile = String.copyValueOf(inParam.inputAudioFile.toCharArray());
		}
		
		// Allocates a target rectangle when outParam has none, so the four coordinate copies below
		// cannot fail.
		if (null == outParam.srcPickRect)
			outParam.srcPickRect = new QRect();
		outParam.srcPickRect.left = inParam.srcPickRect.left;
		outParam.srcPickRect.right = inParam.srcPickRect.right;
		outParam.srcPickRect.top = inParam.srcPickRect.top;
		outParam.srcPickRect.bottom = inParam.srcPickRect.bottom;
		
		outParam.dubbingStartPos = inParam.dubbingStartPos;
		outParam.dubbingLength = inParam.dubbingLength;
		return 0;
	}
	
	/**
	 * Walks the list and calls uninit on each picture-in-picture frame found in a type-3 effect,
	 * undoing the reference count raised by DuplicateEffect. Null entries, other types and type-3
	 * effects whose source is not a frame are skipped; the array entries themselves are not
	 * cleared.
	 */
	static public void ReleaseEffectList(QCamEffect[] effectList)
	{
		if ( (effectList == null) || (effectList.length == 0) )
			return;
		
		for (int index = 0; index < effectList.length; index++)
		{
			QCamEffect pEffect = effectList[index];
			if (null == pEffect)
				continue;
			
			// type 3: picture-in-picture frame effect
			if (3 != pEffect.type)
				continue;
			
			if ( (null == pEffect.src) || (!(pEffect.src instanceof QPIPFrameParam)) )
				continue;
			
			QPIPFrameParam pipFrameParam = (QPIPFrameParam)(pEffect.src);
			pipFrameParam.uninit();
		}
	}
	
	/**
	 * Builds a new effect from scalar fields plus copies of its strings and sub-objects; returns
	 * null for a null input.
	 */
	static public QCamEffect DuplicateEffect(QCamEffect srcEffect)
	{
		if (srcEffect == null)
			return null;
		
		QCamEffect destEffect = new QCamEffect();
		destEffect.cfgIdx = srcEffect.cfgIdx;
		destEffect.type = srcEffect.type;
		destEffect.startPos = srcEffect.startPos;
		destEffect.isCyclicMode = srcEffect.isCyclicMode;
		destEffect.isExported2Video = srcEffect.isExported2Video;
		destEffect.ZOrder = srcEffect.ZOrder;
		destEffect.isNeedFD = srcEffect.isNeedFD;		
		destEffect.timeScale = srcEffect.timeScale;
		destEffect.isControlledByApp = srcEffect.isControlledByApp;
		destEffect.additionalStartLen = srcEffect.additionalStartLen;
		destEffect.additionalEndLen = srcEffect.additionalEndLen;
		
		destEffect.lyricMusicRangePos = srcEffect.lyricMusicRangePos;
		destEffect.lyricMusicRangeLen = srcEffect.lyricMusicRangeLen;
		
		if(srcEffect.lSubTemplateID != null)
		{
			// Only the first two template IDs are copied, so the source array must hold at least
			// two entries.
			destEffect.lSubTemplateID = new long[2];
			destEffect.lSubTemplateID[0] = srcEffect.lSubTemplateID[0];
			destEffect.lSubTemplateID[1] = srcEffect.lSubTemplateID[1];
		}
		
		// A picture-in-picture frame is not cloned: duplicate returns the same frame with its
		// reference count raised, so both effects share one native object until each one is
		// released.
		if ( (3 == srcEffect.type) && (null != srcEffect.src)
				&& (srcEffect.src instanceof QPIPFrameParam))
		{
			QPIPFrameParam srcFrameParam = (QPIPFrameParam)(srcEffect.src);
			destEffect.src = srcFrameParam.duplicate();
		}
		else if(null != srcEffect.src)
		{
			// Any non-null source that is not a type-3 frame is cast to String, so for those
			// effects src must be a String.
			destEffect.src = String.copyValueOf( ((String)srcEffect.src).toCharArray());			
		}
		
		// The user-data byte reference is shared, not copied; the wrapper is only rebuilt when it
		// has a non-zero length and a non-null array.
		if(srcEffect.TPData != null && srcEffect.TPData.dataLen != 0 && srcEffect.TPData.data != null)
		{
			destEffect.TPData = new QUserData();
			destEffect.TPData.dataLen = srcEffect.TPData.dataLen;
			destEffect.TPData.data = srcEffect.TPData.data;
		}
		
		if( (null != srcEffect.AVSrcAudio) && (srcEffect.AVSrcAudio.length() != 0) ) 
			destEffect.AVSrcAudio = String.copyValueOf(srcEffect.AVSrcAudio.toCharArray());
		
		if( (null != srcEffect.AVResPath) && (srcEffect.AVResPath.length() != 0) ) 
			destEffect.AVResPath = String.copyValueOf(srcEffect.AVResPath.toCharArray());
		
		if(null != srcEffect.lyricFile)
			destEffect.lyricFile = String.copyValueOf(srcEffect.lyricFile.toCharArray());
		
		if (null != srcEffect.mTextParam)
			destEffect.mTextParam = srcEffect.mTextParam.duplicate();
		
		// Copies into the range object already held by the new effect instead of replacing it.
		destEffect.AVSrcRange.copy(srcEffect.AVSrcRange);
		
		destEffect.isAVSrcRepeat = srcEffect.isAVSrcRepeat;
		destEffect.isAVResForceRebuild = srcEffect.isAVResForceRebuild;
		
		return destEffect;
	}
	
	/**
	 * Returns -1 and changes nothing if either rectangle is null; otherwise 0.
	 */
	static public int CopyQRect(QRect outRect, QRect inRect)
	{
		if ( (null == outRect) || (null == inRect) )
			return -1;
		
		outRect.left = inRect.left;
		outRect.top = inRect.top;
		outRect.right = inRect.right;
		outRect.bottom = inRect.bottom;
		
		return 0;
	}

	/**
	 * it is a util func to copy lyric paramter to new obj
	 */
	public static int CopyLyricsParam(QTRCLyricsFrame outLyricFrame, QTRCLyricsFrame inLyricFrame)
	{
		// Unlike the other copy helpers, failure is reported as 2, returned when either frame or
		// any of the font file, TRC file, temp directory, decryptor or display region of the input
		// is null.
		if ((null == outLyricFrame) || (null == inLyricFrame) )
			return 2;
		
		if ( (null == inLyricFrame.fontFile) || (null == inLyricFrame.TRCFile) 
				|| (null == inLyricFrame.tempDir) || (null == inLyricFrame.decryptor) )
			return 2;
		
		if(null == inLyricFrame.maxDisplayRegion)
		{
			return 2;
		}
		
		outLyricFrame.fontFile = String.copyValueOf(inLyricFrame.fontFile.toCharArray());
		outLyricFrame.TRCFile = String.copyValueOf(inLyricFrame.TRCFile.toCharArray());
		outLyricFrame.tempDir = String.copyValueOf(inLyricFrame.tempDir.toCharArray());
		
		outLyricFrame.bgColor = inLyricFrame.bgColor;
		outLyricFrame.foreColor = inLyricFrame.foreColor;
		outLyricFrame.startPos = inLyricFrame.startPos;
		outLyricFrame.length = inLyricFrame.length;
		// The decryptor listener is shared by reference between the two frames.
		outLyricFrame.decryptor = inLyricFrame.decryptor;
		// Allocates a region only when the target lacks one; a frame built by its constructor
		// already has one.
		if(null == outLyricFrame.maxDisplayRegion)
		{
			outLyricFrame.maxDisplayRegion = new QRect();
		}
			
		outLyricFrame.maxDisplayRegion.left = inLyricFrame.maxDisplayRegion.left;
		outLyricFrame.maxDisplayRegion.top = inLyricFrame.maxDisplayRegion.top;
		outLyricFrame.maxDisplayRegion.right = inLyricFrame.maxDisplayRegion.right;
		outLyricFrame.maxDisplayRegion.bottom = inLyricFrame.maxDisplayRegion.bottom;
		outLyricFrame.mode = inLyricFrame.mode;
		if(inLyricFrame.prepareChars != null)
		{
			outLyricFrame.prepareChars = String.copyValueOf(inLyricFrame.prepareChars.toCharArray());
		}
		
		return 0;
	}
	
	/**
	 * Returns a copy only for type 1 carrying a point or type 2 carrying an Integer; an unknown
	 * type or a mismatched auxiliary object yields null, not a partial copy.
	 */
	static public QCamEffectInquiryItem DuplicateEffectInquiryItem(QCamEffectInquiryItem inItem)
	{
		if (null == inItem)
			return null;
		
		QCamEffectInquiryItem outItem = new QCamEffectInquiryItem();
		outItem.type = inItem.type;
		outItem.ZOrder = inItem.ZOrder;
		
		switch (inItem.type)
		{
		case 1:
			{
				if (inItem.auxiliaryData instanceof QPoint)
				{
					outItem.auxiliaryData = new QPoint( (QPoint)(inItem.auxiliaryData));
				}
				else
					return null;
			}
			break;
		case 2:
			{
				if (inItem.auxiliaryData instanceof Integer)
				{
					outItem.auxiliaryData = ((Integer)(inItem.auxiliaryData)).intValue();
				}
				else
					return null;
			}
			break;
		default:
			return null;
		}
		
		return outItem;
	}
	
	/**
	 * A null or empty list yields null. Entries that DuplicateEffectInquiryItem rejects become
	 * null slots, so the output always has the input's length.
	 */
	static public QCamEffectInquiryItem[] DuplicateEffectInquiryList(QCamEffectInquiryItem[] inList)
	{
		if ( (null == inList) || (inList.length == 0) )
			return null;
		
		int index = 0;
		QCamEffectInquiryItem[] outArray = new QCamEffectInquiryItem[inList.length];
		for (index = 0; index < outArray.length; index++)
		{
			outArray[index] = DuplicateEffectInquiryItem(inList[index]);
		}
		
		return outArray;
	}
	
	/**
	 * Each slot is built by DuplicateEffect, so type-3 frames in the result share native objects
	 * with the input and must be released through ReleaseEffectList.
	 */
	static public QCamEffect[] DuplicateEffectList(QCamEffect[] inList)
	{
		if ( (null == inList) || (inList.length == 0) )
			return null;
		
		int index = 0;
		QCamEffect[] outArray = new QCamEffect[inList.length];
		for (index = 0; index < outArray.length; index++)
		{
			outArray[index] = DuplicateEffect(inList[index]);
		}
		
		return outArray;
	}
	
	/**
	 * Always returns a new item when given one; type and Z-order are copied, while data is filled
	 * only when it is non-null and matches the type's expected class.
	 */
	static public QCamEffectUpdateItem DuplicateEffectUpdateItem(QCamEffectUpdateItem inItem)
	{
		if (null == inItem)
			return null;
		
		QCamEffectUpdateItem outItem = new QCamEffectUpdateItem();
		outItem.type = inItem.type;
		outItem.ZOrder = inItem.ZOrder;
		if (null != inItem.data)
		{
			switch (inItem.type) 
			{
			// For types 1, 2, 3, 4, 5, 6, 7, 14 and 15 a mismatched data class is skipped
			// silently, leaving the new item's data unset.
			case 1:
				{
					if ( (inItem.data instanceof QFilterParam))
					{
						outItem.data = new QFilterParam( (QFilterParam)(inItem.data));
					}
				}
				break;
			case 2:
				{
					if ( (inItem.data instanceof QPIPSource) )
					{
						outItem.data = new QPIPSource( (QPIPSource)(inItem.data));
					}
				}
				break;
			case 3:
				{
					if (inItem.data instanceof QPIPSourceMode)
					{
						outItem.data = new QPIPSourceMode((QPIPSourceMode)(inItem.data));
					}
				}
				break;
			case 4:
				{
					if(inItem.data instanceof QTimeInfo)
					{
						QTimeInfo inData = (QTimeInfo)(inItem.data);
						QTimeInfo outData = new QTimeInfo();
						outData.uniformTimePos = inData.uniformTimePos;
						outData.timeScale = inData.timeScale;
						
						outItem.data = outData;
					}
				}
				break;	
			case 5:
			case 6:
			case 14:
				{
					if ( (inItem.data instanceof Integer))
					{
						// The unboxed value is re-boxed on assignment, so the item stores an
						// Integer.
						outItem.data = ((Integer)(inItem.data)).intValue();
					}
				}
				break;
			case 7:
				{
					if ( (inItem.data instanceof QCamEffectPasterInfo))
					{
						QCamEffectPasterInfo inData = (QCamEffectPasterInfo)(inItem.data);
						QCamEffectPasterInfo outData = new QCamEffectPasterInfo();
						outData.faceID = inData.faceID;
						outData.rotation = inData.rotation;
						// The region coordinates are written into the region held by the new
						// paster info, so that object must already exist after construction.
						outData.region.left = inData.region.left;
						outData.region.top = inData.region.top;
						outData.region.right = inData.region.right;
						outData.region.bottom = inData.region.bottom;
						
						outItem.data = outData;
					}
				}
				break;
			case 8:
				{
					// Type 8 always shares the source object.
					outItem.data = inItem.data;
				}
				break;
			case 9:
				{
					// Types 9 through 13 cast without an instanceof check, so data of another
					// class throws ClassCastException here.
					outItem.data = new QViewAngles((QViewAngles)(inItem.data));
				}
				break;
			case 10:
			case 11:
			case 12:
			case 13:
				outItem.data = new QCamTrajectory((QCamTrajectory)(inItem.data));
				break;
			case 15:
			{
				if(inItem.data instanceof QCamAppInputExpValue)
				{
					outItem.data = new QCamAppInputExpValue((QCamAppInputExpValue)(inItem.data));
				}
				break;
			}
			// Unlisted types keep a null data reference even when the source has data.
			default:
				break;
			}
		}
		
		return outItem;
	}
	
	static public QCamEffectUpdateItem[] DuplicateEffectUpdateList(QCamEffectUpdateItem[] inList)
	{
		if ( (null == inList) || (inList.length == 0) )
			return null;
		
		int index = 0;
		QCamEffectUpdateItem[] outArray = new QCamEffectUpdateItem[inList.length];
		for (index = 0; index < outArray.length; index++)
		{
			outArray[index] = DuplicateEffectUpdateItem(inList[index]);
		}
		
		return outArray;
	}	

	
	/**
	 * Opens the file in append mode on every call, writes the text and closes it; null or empty
	 * text does nothing.
	 */
	public static void printLog(String content)
	{
		if ( (null == content) || (content.length() == 0) )
			return;
		
    	Writer fw = null;
		try {
			// I/O errors are printed and swallowed at each step, so the method never throws; if
			// opening fails it returns early.
			fw = new FileWriter("/sdcard/dumpdata/log.txt", true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (null == fw)
			return;
        try {
			fw.write(content);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	// Close runs even after a failed write, so the handle is released either way.
    	try {
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
