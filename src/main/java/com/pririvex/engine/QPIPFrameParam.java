/*
 * Java side of a native picture-in-picture frame: init creates the native object from a template
 * and open size, and the accessor methods forward element queries to it. The object carries a
 * reference count starting at 1; duplicate raises it and returns the same instance, and uninit
 * lowers it, destroying the native object only when it reaches zero. Each duplicate therefore
 * needs a matching uninit, and no native call should follow the final one.
 */
package com.pririvex.engine;

import teldedex.engine.base.IQTemplateAdapter;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;

public class QPIPFrameParam 
{
	protected int openW = 0;
	protected int openH = 0;
	protected int rotation = 0;
	/**
	 * Not written by any Java code here; only the native methods can change it.
	 */
	protected long handle = 0;
	/**
	 * Starts at 1 for the creator's own reference.
	 */
	protected int refCount = 1;
	protected long templateAdapterRef = 0;

	native private int native_Create(IQTemplateAdapter templateAdapter, long template, int openW, int openH, int rotation);
	native private void native_Destroy();
	native private long native_GetTemplate();
	native private int native_SetTemplate(long template, int openW, int openH);
	native private int native_GetElementCount();
	native private QRect native_GetElementRegion(int index);
	native private QPoint native_GetElementTipsLocation(int index);
	native private int native_GetElementSourceAlignment(int index);
	native private QPIPSource native_GetElementSource(int index);
	native private int native_SetElementSource(int index, QPIPSource src);
	native private int native_GetElementIndexByPoint(int x, int y);
	
	/**
	 * Distinct single-bit values, returned by getElementSourceAlignment.
	 */
	public static final int ALIGNMENT_DEFAULT = 0;
	public static final int ALIGNMENT_LEFT = 1;
	public static final int ALIGNMENT_RIGHT = 2;
	public static final int ALIGNMENT_TOP = 4;
	public static final int ALIGNMENT_BOTTOM = 8;
	public static final int ALIGNMENT_MIDDLE = 16;
	public static final int ALIGNMENT_HOR_CENTER = 32;
	public static final int ALIGNMENT_VER_CENTER = 64;
	
	public QPIPFrameParam()
	{
		
	}
	
	/**
	 * Records the open size and rotation before creating the native object, then returns the
	 * native result code unchanged.
	 */
	public int init(IQTemplateAdapter templateAdapter, long template, int openW, int openH, int rotation)
	{
		this.openW = openW;
		this.openH = openH;
		
		this.rotation = rotation;
		
		return native_Create(templateAdapter, template, openW, openH, rotation);
	}
	
	/**
	 * Calling this more times than duplicate plus one drives the count below zero, after which
	 * native_Destroy is never reached again.
	 */
	public void uninit()
	{
		if ( (--refCount) == 0)
			native_Destroy();
	}

	/**
	 * Example: after two duplicates the count is 3, and the third uninit is the one that destroys
	 * the native object.
	 */
	public  QPIPFrameParam duplicate()
	{
		refCount++;
		return this;
	}
	
	public long getTemplate()
	{
		return native_GetTemplate();
	}
	
	/**
	 * The stored open size is updated before the native call, so it changes even if the native
	 * call reports failure.
	 */
	public int setTemplate(long template, int openW, int openH)
	{
		this.openW = openW;
		this.openH = openH;
		return native_SetTemplate(template, openW, openH);
	}
	
	public int getElementCount()
	{
		return native_GetElementCount();
	}
	
	public QRect getElementDisplayRegion(int index)
	{
		return native_GetElementRegion(index);
	}
	
	public QPoint getElementTipsLocation(int index)
	{
		return native_GetElementTipsLocation(index);
	}
	
	public int getElementSourceAlignment(int index)
	{
		return native_GetElementSourceAlignment(index);
	}
	
	public QPIPSource getElementSource(int index)
	{
		return native_GetElementSource(index);
	}
	
	public int setElementSource(int index, QPIPSource src)
	{
		return native_SetElementSource(index, src);
	}
	
	public int getElementIndexByPoint(int x, int y)
	{
		return native_GetElementIndexByPoint(x, y);
	}
}
