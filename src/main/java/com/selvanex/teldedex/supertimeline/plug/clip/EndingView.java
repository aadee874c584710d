/*
 * Shows a fixed-size tile at the end of the timeline: a rounded background with an add icon and a
 * bold label. onMeasure limits the label to the width left after the insets, padding and icon;
 * onLayout centres the icon and label together as one block; onDraw paints the background.
 * onLayout and onDraw compute the same background rectangle from the hope size, so both stay in
 * step when the size changes. setString replaces the label text.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.EditorDrawableIds;

public class EndingView extends BaseClipView2 {
    /**
     * borderInset applies on every side of the background; leftInset is added on the left only.
     */
    private float borderInset;
    private TextView labelView;
    private RectF backgroundRect;
    private ImageView addIconView;
    private float cornerRadius;
    private float endingWidth;
    private float endingHeight;
    private Paint backgroundPaint;
    private float leftInset;
    private float horizontalPadding;
    private float extraSpacing;
    private float iconSize;
    
    public EndingView(final Context context, final TimelineContext timelineContext) {
        super(context, timelineContext);
        this.endingHeight = DensityUtil.dpToPx(this.getContext(), 58.0f);
        this.endingWidth = DensityUtil.dpToPx(this.getContext(), 100.0f);
        this.cornerRadius = DensityUtil.dpToPx(this.getContext(), 4.0f);
        this.backgroundPaint = new Paint();
        this.borderInset = DensityUtil.dpToPx(this.getContext(), 1.0f);
        this.leftInset = DensityUtil.dpToPx(this.getContext(), 4.0f);
        this.backgroundRect = new RectF();
        this.iconSize = DensityUtil.dpToPx(this.getContext(), 16.0f);
        this.extraSpacing = DensityUtil.dpToPx(this.getContext(), 35.0f);
        this.horizontalPadding = DensityUtil.dpToPx(this.getContext(), 8.0f);
        this.setWillNotDraw(false);
        this.initViews();
    }
    
    private void initViews() {
        this.backgroundPaint.setColor(-14606047);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        (this.addIconView = new ImageView(this.getContext())).setImageResource(EditorDrawableIds.superTimelineClipEndAdd);
        this.addIconView.setScaleType(ImageView.ScaleType.CENTER);
        this.addView((View)this.addIconView);
        (this.labelView = new TextView(this.getContext())).setText((CharSequence)"\u6dfb\u52a0\u7247\u5c3e");
        this.labelView.setTextSize(12.0f);
        this.labelView.setTextColor(-8355712);
        this.labelView.setTypeface(Typeface.DEFAULT_BOLD);
        this.labelView.setGravity(19);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the label takes
        // its measured text size.
        this.addView((View)this.labelView, -2, -2);
    }
    
    /**
     * The horizontal offset is always 0.
     */
    public int getXOffset() {
        return 0;
    }
    
    @Override
    public float getPreferredWidth() {
        return this.endingWidth;
    }
    
    @Override
    public void onScaleChanged(final float scale, final long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
    }
    
    @Override
    public float getPreferredHeight() {
        return this.endingHeight;
    }
    
    @Override
    public void onDraw(final Canvas canvas) {
        // At density 3 with a 300 px hope width, the rectangle runs from 15 to 297 horizontally
        // and from 3 to 3 px short of the bottom.
        this.backgroundRect.left = this.leftInset + this.borderInset;
        this.backgroundRect.top = this.borderInset;
        this.backgroundRect.right = this.getHopeWidth() - this.borderInset;
        this.backgroundRect.bottom = this.getHopeHeight() - this.borderInset;
        canvas.drawRoundRect(this.backgroundRect, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
    }
    
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        this.backgroundRect.left = this.leftInset + this.borderInset;
        this.backgroundRect.top = this.borderInset;
        this.backgroundRect.right = this.getHopeWidth() - this.borderInset;
        this.backgroundRect.bottom = this.getHopeHeight() - this.borderInset;
        // Icon and label are centred together as one block inside the background.
        final float textWidth = this.labelView.getMeasuredWidth();
        final float textBlockWidth = this.iconSize + textWidth;
        // The block width is capped at the background width minus 8 dp of padding on each side.
        // Example at density 3: a 282 px background leaves 234 px; an icon of 48 plus text of 150
        // gives 198, which fits, so offsetX = (282 - 198) / 2 = 42 and the icon's left edge is at
        // 15 + 42 = 57.
        final float contentWidth = (textBlockWidth > this.backgroundRect.width() - this.horizontalPadding * 2.0f) ? (this.backgroundRect.width() - this.horizontalPadding * 2.0f) : textBlockWidth;
        final int measuredHeight = this.labelView.getMeasuredHeight();
        final float offsetX = (this.backgroundRect.width() - contentWidth) / 2.0f;
        final float offsetY = (this.backgroundRect.height() - measuredHeight) / 2.0f;
        // The icon is a square of iconSize, centred on the whole view height rather than the
        // background height.
        this.addIconView.layout((int)(this.backgroundRect.left + offsetX), (int)((this.getHopeHeight() - this.iconSize) / 2.0f), (int)(this.backgroundRect.left + offsetX + this.iconSize), (int)((this.getHopeHeight() + this.iconSize) / 2.0f));
        // The label's right edge uses the measured text width, not the capped block width.
        this.labelView.layout((int)(this.backgroundRect.left + offsetX + this.iconSize), (int)(this.backgroundRect.top + offsetY), (int)(offsetX + this.backgroundRect.left + this.iconSize + textWidth), (int)(this.backgroundRect.top + offsetY + measuredHeight));
    }
    
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are limited to the hope width minus both border insets, the left inset, both
        // paddings and the icon, keeping the parent's modes. Example at density 3: 300 - 6 - 12 -
        // 48 - 48 = 186 px. The icon is measured with the same specs.
        this.measureChildren(View.MeasureSpec.makeMeasureSpec((int)(this.getHopeWidth() - this.borderInset * 2.0f - this.leftInset - this.horizontalPadding * 2.0f - this.iconSize), View.MeasureSpec.getMode(widthMeasureSpec)), View.MeasureSpec.makeMeasureSpec((int)this.hopeHeight, View.MeasureSpec.getMode(heightMeasureSpec)));
        this.setMeasuredDimension((int)this.hopeWidth, (int)this.hopeHeight);
    }
    
    public void setString(final String s) {
        this.labelView.setText((CharSequence)s);
    }
}
