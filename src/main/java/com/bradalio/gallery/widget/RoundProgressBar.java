/*
 * Draws a circular progress indicator: a base circle, a progress shape whose form depends on
 * style, and an optional bold percentage in the middle. Settings start from fixed values in init
 * and change through setters; the colour, size and width setters take effect only at the next
 * draw, while setProgress clamps to max and requests a redraw itself.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View
{
	/**
	 * 画笔对象
	 */
	public Paint paint;

	/**
	 * 圆环的颜色
	 */
	public int circleColor;
	
	/**
	 * 圆环进度的颜色
	 */
	public int circleProgressColor;
	
	/**
	 * 中间进度百分比的字符串的颜色
	 */
	public int textColor;
	
	/**
	 * 中间进度百分比的字符串的字号
	 */
	public float textSize;
	
	/**
	 * 圆环的宽度
	 */
	public float roundWidth;
	
	/**
	 * 最大进度
	 */
	public int max;
	
	/**
	 * 当前进度
	 */
	public int progress;
	
	/**
	 * 是否显示中间的进度
	 */
	public boolean textDisplayable;
	
	/**
	 * 进度的风格：0 空心，1 实心，2 圆环
	 */
	public int style;
	
	/**
	 * 进度圆弧所在的矩形
	 */
	public RectF progressRect;
	
	public RoundProgressBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	public final void init()
	{
		paint = new Paint();
		
		// Colours are packed ARGB ints; text size and ring width are raw pixel values, not scaled
		// by density.
		circleColor = -148972;
		circleProgressColor = -226547;
		textColor = -16711936;
		textSize = 15;
		roundWidth = 5;
		max = 100;
		textDisplayable = true;
		style = 0;
	}
	
	public int getCircleColor()
	{
		return circleColor;
	}
	
	public void setCircleColor(int circleColor)
	{
		this.circleColor = circleColor;
	}
	
	public int getCircleProgressColor()
	{
		return circleProgressColor;
	}
	
	public void setCircleProgressColor(int circleProgressColor)
	{
		this.circleProgressColor = circleProgressColor;
	}
	
	public int getTextColor()
	{
		return textColor;
	}
	
	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}
	
	public float getTextSize()
	{
		return textSize;
	}
	
	public void setTextSize(float textSize)
	{
		this.textSize = textSize;
	}
	
	public float getRoundWidth()
	{
		return roundWidth;
	}
	
	public void setRoundWidth(float roundWidth)
	{
		this.roundWidth = roundWidth;
	}
	
	public synchronized int getMax()
	{
		return max;
	}
	
	/**
	 * 设置进度的最大值
	 */
	public synchronized void setMax(int max)
	{
		// Zero is allowed; onDraw then draws no sweep.
		if (max < 0)
		{
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}
	
	public synchronized int getProgress()
	{
		return progress;
	}
	
	/**
	 * 实时更新进度
	 */
	public synchronized void setProgress(int progress)
	{
		if (progress < 0)
		{
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped, e.g. 150 with max 100 stores 100 and redraws.
		if (progress > max)
		{
			progress = max;
		}
		if (progress <= max)
		{
			this.progress = progress;
			// postInvalidate lets progress updates come from a worker thread.
			postInvalidate();
		}
		
	}
	
	public void setStyle(int style)
	{
		this.style = style;
	}
	
	public void setTextIsDisplayable(boolean textDisplayable)
	{
		this.textDisplayable = textDisplayable;
	}
	
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		// Centre and radius come from the width alone, so on a non-square view the circle is
		// centred on the width's midpoint both ways; the radius is pulled in by half the ring
		// width so the stroke stays inside.
		int centre = getWidth() / 2;
		int radius = (int)(centre - roundWidth / 2);
		
		// 绘制圆环
		paint.setColor(circleColor);
		// Style 2 fills the base circle; other styles draw only its ring.
		paint.setStyle(style == 2 ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(centre, centre, radius, paint);
		
		// 绘制进度
		paint.setStrokeWidth(roundWidth);
		paint.setColor(circleProgressColor);
		// Rebuilt on each draw, sized to the ring's centre line.
		progressRect = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
		int currentMax = max;
		// Integer sweep in degrees, e.g. progress 25 of 100 gives 90; a zero max gives no sweep
		// instead of dividing by zero.
		int sweep = currentMax == 0 ? 0 : 360 * progress / currentMax;
		switch (style)
		{
			case 0:
			{
				paint.setStyle(Paint.Style.STROKE);
				// Style 0: an open arc along the ring, starting at the top (-90 degrees) and going
				// clockwise.
				canvas.drawArc(progressRect, -90, sweep, false, paint);
				break;
			}
			case 1:
			{
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				// Style 1: a filled wedge from the top, skipped at zero progress.
				if (progress != 0)
					canvas.drawArc(progressRect, -90, sweep, true, paint);
				break;
			}
			case 2:
			{
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				if (progress != 0){
					// Style 2 draws a chord segment centred on the bottom of the circle (90
					// degrees), so it rises like a fill level: sweep 120 gives start 30, covering
					// 30 to 150; sweep 240 gives start 330, covering 330 through 90 to 210.
					int startAngle = sweep;
					startAngle /= 2;
					if(startAngle < 90){
						startAngle = Math.abs(90 - startAngle);
					} else {
						startAngle = 360 - Math.abs(90 - startAngle);
					}
					canvas.drawArc(progressRect, startAngle, sweep, false, paint);
				}
				break;
			}
		}
		
		// Resets the stroke so the text is drawn filled in its own colour.
		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// Float division then truncation, e.g. 1 of 3 gives 33; at 0 the text is skipped.
		int percent = (int)(((float)progress / (float)max) * 100);
		float textWidth = paint.measureText(percent + "%");
		
		if (textDisplayable && percent != 0)
		{
			// Centres the text horizontally, with its baseline half a text size below the centre
			// for rough vertical centring.
			canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint);
		}
	}
	
}
