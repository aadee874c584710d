/*
 * Plain parameter holder for lyrics display, read and filled by QCameraUtils.CopyLyricsParam.
 */
package com.pririvex.engine;

import teldedex.utils.ITRCLyricsDecryptListener;
import teldedex.utils.QRect;

/**
 * The class is the encapsulation of some lyrics params
 *
 */
public class QTRCLyricsFrame 
{
	public String fontFile;
	public String TRCFile;
	public String tempDir;
	public int bgColor;
	public int foreColor;
	public int startPos;
	public int length;
	public ITRCLyricsDecryptListener decryptor ;
	public QRect maxDisplayRegion;
	public int mode;
	public String prepareChars;
	/**
	 * Allocates the display region up front so copy helpers can write coordinates into it without
	 * allocating; all other references start null.
	 */
	public QTRCLyricsFrame()
	{
		maxDisplayRegion = new QRect();
		decryptor = null;
		fontFile = null;
		mode = 0;
		prepareChars = null;
		TRCFile = null;
		tempDir = null;
		bgColor = 0;
		foreColor = 0;
		startPos = 0;
		length = 0;
	}
}
