/*
 * Describes one source shown in a picture-in-picture element: its kind, trim range, crop region,
 * rotation, shade opacity and the source object itself. The copy constructor copies the string
 * path for file-based kinds and shares the source reference for the other kinds.
 */
package com.pririvex.engine;

import teldedex.utils.QRect;

public class QPIPSource 
{
	public static final int TYPE_VIDEO_FILE = 1;
	public static final int TYPE_IMAGE_FILE = 0;
	public static final int TYPE_CAMERA_DATA = 2;
	public static final int TYPE_STORYBOARD = 3;
	
	public int type = TYPE_VIDEO_FILE;
	public int trimPos = 0;
	/**
	 * A value of -1 is the default trim length.
	 */
	public int trimLen = -1;
	public QRect cropRegion = null;
	public int rotation = 0;
	public int shadeOpacity = 0;
	public Object src = null;
	
	public int idx = 0;

	/**
	 * Starts with a crop region of (0,0)-(10000,10000) and no source object.
	 */
	public QPIPSource()
	{
		cropRegion = new QRect();
		cropRegion.left = 0;
		cropRegion.top = 0;
		cropRegion.right = 10000;
		cropRegion.bottom = 10000;
		src = null;
	}
	
	public QPIPSource(QPIPSource r)
	{
		this.type = r.type;
		this.trimPos = r.trimPos;
		this.trimLen = r.trimLen;
		this.rotation = r.rotation;
		this.cropRegion = new QRect(r.cropRegion);
		this.shadeOpacity = r.shadeOpacity;
		// For image and video files src must be a String; a null or empty path leaves this copy's
		// src null.
		if ( (TYPE_VIDEO_FILE == r.type) || (TYPE_IMAGE_FILE == r.type) )
		{
			String photoFile = (String)r.src;
			if ( (null != photoFile) && (photoFile.length() > 0) )
				this.src = String.copyValueOf(photoFile.toCharArray());
			else
				return;
		}
		else
			this.src = r.src;
	}
	
	public int getType()
	{
		return type;
	}
	
	public int getTrimPos()
	{
		return trimPos;
	}
	
	public int getTrimLength()
	{
		return trimLen;
	}
	
	public QRect getCropRegion()
	{
		return cropRegion;
	}
	
	public int getRotation()
	{
		return rotation;
	}
	
	public int getSahderOpacity()
	{
		return shadeOpacity;
	}
	
	public Object getSrc()
	{
		return src;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	public void setTirmPos(int trimPos)
	{
		this.trimPos = trimPos;
	}
	
	public void setTrimLength(int trimLength)
	{
		this.trimLen = trimLength;
	}
	
	/**
	 * Stores the given rectangle itself, so later edits by the caller change this source.
	 */
	public void setCropRegion(QRect cropRegion)
	{
		this.cropRegion = cropRegion;
	}
	
	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}
	
	public void setShaderOpacity(int opacity)
	{
		this.shadeOpacity = opacity;
	}
	
	public void setSrc(Object src)
	{
		this.src = src;
	}
}
