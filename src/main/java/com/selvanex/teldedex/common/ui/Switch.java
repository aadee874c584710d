/*
 * Draws a two-state switch inside a checkbox: a track drawable at the right end of the view, a
 * thumb drawable that slides along it, and on/off text centred on the thumb. onMeasure sizes the
 * track and thumb from the wider of the two text layouts, onLayout places the track and resets
 * thumbPosition from the checked state, and onDraw paints from those fields. A touch that starts
 * on the thumb and moves past the touch slop becomes a drag that moves thumbPosition. On release,
 * a fling or the side of the midpoint the thumb is on decides the new checked state.
 */
package com.selvanex.teldedex.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.selvanex.teldedex.utils.ClickGuard;
import unnamed.AttrIds;
import unnamed.ResStyle;

public class Switch extends AppCompatCheckBox {
    /**
     * Merged into the drawable state whenever the switch is checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private int mAlpha;
    private int mMinFlingVelocity;
    private final Rect mTempRect;
    private int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private TextPaint textPaint;
    private int switchMinWidth;
    private int switchPadding;
    private int switchTextPadding;
    private CharSequence textOff;
    private CharSequence textOn;
    private Layout offTextLayout;
    private Layout onTextLayout;
    private ColorStateList switchTextColors;
    private Drawable thumbDrawable;
    private int thumbLeft;
    /**
     * Offset of the thumb from its start edge in pixels. It is 0 when unchecked and
     * getThumbScrollRange when checked, and fractional while dragging.
     */
    private float thumbPosition;
    private int thumbRight;
    private int thumbTop;
    private int thumbWidth;
    private int thumbBottom;
    /**
     * 0 idle, 1 down on the thumb but not yet past the slop, 2 dragging.
     */
    private int touchMode;
    private float touchX;
    private float touchY;
    private Drawable trackDrawable;
    private int trackHeight;
    private int trackWidth;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.switchStyle);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One tracker serves every gesture; onTouchEvent clears it when a gesture ends without a
        // drag.
        this.mVelocityTracker = VelocityTracker.obtain();
        this.mTempRect = new Rect();
        this.mAlpha = 255;
        this.textPaint = new TextPaint(1);
        this.textPaint.density = getResources().getDisplayMetrics().density;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ResStyle.switchAttrs, defStyleAttr, 0);
        this.thumbDrawable = obtainStyledAttributes.getDrawable(ResStyle.switchThumb);
        this.trackDrawable = obtainStyledAttributes.getDrawable(ResStyle.switchTrack);
        this.textOn = obtainStyledAttributes.getText(ResStyle.switchTextOn);
        this.textOff = obtainStyledAttributes.getText(ResStyle.switchTextOff);
        this.switchPadding = obtainStyledAttributes.getDimensionPixelSize(ResStyle.switchThumbTextPadding, 0);
        this.switchMinWidth = obtainStyledAttributes.getDimensionPixelSize(ResStyle.switchMinWidth, 0);
        this.switchTextPadding = obtainStyledAttributes.getDimensionPixelSize(ResStyle.switchTextPadding, 0);
        int resourceId = obtainStyledAttributes.getResourceId(ResStyle.switchTextAppearance, 0);
        // Recycled before the text appearance is applied, because that step obtains its own
        // TypedArray.
        obtainStyledAttributes.recycle();
        if (resourceId != 0) {
            setSwitchTextAppearance(context, resourceId);
        }
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.mTouchSlop = viewConfiguration.getScaledTouchSlop();
        this.mMinFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        refreshDrawableState();
        // Re-applies the current state so that thumbPosition matches it; onLayout recomputes it
        // once sizes are known.
        setChecked(isChecked());
    }

    private void applyChecked(boolean isChecked) {
        setChecked(isChecked);
    }

    private boolean hitThumb(float x, float y) {
        int left = this.thumbLeft;
        int top = this.thumbTop;
        int bottom = this.thumbBottom;
        this.thumbDrawable.getPadding(this.mTempRect);
        int slop = this.mTouchSlop;
        // The hit box is the thumb plus its drawable padding, widened by the touch slop above,
        // below and to the right, and in left-to-right layouts also to the left. Example:
        // thumbLeft 100, thumbPosition 20.4 rounding to 20, slop 8, thumbWidth 40 and padding 2
        // and 2 give start 112, end 156 and hit end 164. The bounds are exclusive.
        int thumbStart = ClickGuard.isRtl() ? ((this.thumbRight - ((int) (this.thumbPosition + 0.5f))) - ((this.thumbWidth + this.mTempRect.left) + this.mTempRect.right)) : ((((int) (this.thumbPosition + 0.5f)) + left) - slop);
        int thumbEnd = thumbStart + (this.thumbWidth + this.mTempRect.left) + this.mTempRect.right;
        int hitEnd = thumbEnd + slop;
        return ((float) thumbStart) < x && x < ((float) hitEnd) && ((float) (top - slop)) < y && y < ((float) (bottom + slop));
    }

    private void cancelTouch(MotionEvent motionEvent) {
        // A copy with action 3 (ACTION_CANCEL) goes to the checkbox, so it ends its press without
        // treating the release as a click that toggles the state.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        obtain.setAction(3);
        super.onTouchEvent(obtain);
        obtain.recycle();
    }

    private void finishTouch(MotionEvent motionEvent) {
        boolean targetCheckedState;
        this.touchMode = 0;
        // Only a release on an enabled switch commits. A cancel, or a disabled view, snaps the
        // thumb back through applyChecked(isChecked()).
        boolean commit = motionEvent.getAction() == MotionEvent.ACTION_UP && isEnabled();
        cancelTouch(motionEvent);
        if (commit) {
            // Velocity is in pixels per second. A fling faster than the minimum picks the state by
            // direction alone, with positive x meaning checked; otherwise the thumb's position
            // decides.
            this.mVelocityTracker.computeCurrentVelocity(1000);
            float xVelocity = this.mVelocityTracker.getXVelocity();
            if (Math.abs(xVelocity) > ((float) this.mMinFlingVelocity)) {
                targetCheckedState = xVelocity > 0.0f;
            } else {
                targetCheckedState = getTargetCheckedState();
            }
            applyChecked(targetCheckedState);
            return;
        }
        applyChecked(isChecked());
    }

    private boolean getTargetCheckedState() {
        // Integer division halves the range: with a range of 61 the midpoint is 30, so a thumb at
        // 30 counts as checked and one at 29.9 does not.
        return this.thumbPosition >= ((float) (getThumbScrollRange() / 2));
    }

    private int getThumbScrollRange() {
        // Returns 0 while trackDrawable is null, before mTempRect is touched.
        if (this.trackDrawable == null) {
            return 0;
        }
        this.trackDrawable.getPadding(this.mTempRect);
        // Example: trackWidth 120, thumbWidth 50 and track padding 4 on each side give 62.
        return (this.trackWidth - this.thumbWidth) - this.mTempRect.left - this.mTempRect.right;
    }

    private Layout makeTextLayout(CharSequence text) {
        // The layout width is the text's desired width rounded up, so the layout is exactly as
        // wide as the unwrapped text.
        return new StaticLayout(text, this.textPaint, (int) Math.ceil((double) Layout.getDesiredWidth(text, this.textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
    }

    private void setFontFamily(int family, int style) {
        Typeface typeface;
        // Values other than 1 to 3, including the -1 passed when the attribute is absent, leave
        // the typeface null.
        switch (family) {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.MONOSPACE;
                break;
            default:
                typeface = null;
                break;
        }
        setSwitchTypeface(typeface, style);
    }

    /**
     * A positive style derives a styled face. Requested style bits that the face lacks turn on
     * fake bold (bit 1) and a -0.25 skew (bit 2). A style of zero or below clears both effects.
     */
    public void setSwitchTypeface(Typeface typeface, int style) {
        boolean skewX = false;
        if (style > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(style);
            } else {
                typeface = Typeface.create(typeface, style);
            }
            setSwitchTypeface(typeface);
            // Example: style 3 with a face whose style is 1 gives ~1 & 3 = 2, so only the skew is
            // faked.
            int appliedStyle = (~(typeface != null ? typeface.getStyle() : 0)) & style;
            TextPaint textPaint = this.textPaint;
            textPaint.setFakeBoldText((appliedStyle & 1) != 0);
            if ((appliedStyle & 2) != 0) {
                skewX = true;
            }
            textPaint.setTextSkewX(skewX ? -0.25f : 0.0f);
            return;
        }
        this.textPaint.setFakeBoldText(false);
        this.textPaint.setTextSkewX(0.0f);
        setSwitchTypeface(typeface);
    }

    public void setSwitchTypeface(Typeface typeface) {
        // Comparing by reference skips relayout when the same typeface is set again.
        if (this.textPaint.getTypeface() != typeface) {
            this.textPaint.setTypeface(typeface);
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState2 = getDrawableState();
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setState(drawableState2);
        }
        if (this.trackDrawable != null) {
            this.trackDrawable.setState(drawableState2);
        }
        invalidate();
    }

    @Override
    public int getCompoundPaddingRight() {
        // Reserves the track's width on the right side for the switch, plus the text padding only
        // when the checkbox has label text of its own.
        int compoundPaddingRight = super.getCompoundPaddingRight() + this.trackWidth;
        return !TextUtils.isEmpty(getText()) ? compoundPaddingRight + this.switchTextPadding : compoundPaddingRight;
    }

    public CharSequence getTextOff() {
        return this.textOff;
    }

    public CharSequence getTextOn() {
        return this.textOn;
    }

    @Override
    public int[] onCreateDrawableState(int i) {
        // Asks for one spare slot so the checked state can be merged into the array.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
        if (isChecked()) {
            mergeDrawableStates(onCreateDrawableState, CHECKED_STATE);
        }
        return onCreateDrawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int thumbStart;
        int thumbEnd;
        super.onDraw(canvas);
        int left = this.thumbLeft;
        int top = this.thumbTop;
        int right = this.thumbRight;
        int bottom = this.thumbBottom;
        // Both drawables must be set by the style before drawing.
        this.trackDrawable.setBounds(left, top, right, bottom);
        this.trackDrawable.setAlpha(this.mAlpha);
        this.trackDrawable.draw(canvas);
        canvas.save();
        this.trackDrawable.getPadding(this.mTempRect);
        int innerLeft = this.mTempRect.left + left;
        int innerTop = this.mTempRect.top + top;
        int innerRight = right - this.mTempRect.right;
        int innerBottom = bottom - this.mTempRect.bottom;
        // The clip narrows to the track's inner edges horizontally but keeps the full height. Save
        // and restore undo both the clip and the later translate.
        canvas.clipRect(innerLeft, top, innerRight, bottom);
        this.thumbDrawable.getPadding(this.mTempRect);
        int offset = (int) (this.thumbPosition + 0.5f);
        // In right-to-left layouts the thumb moves from the right edge.
        if (ClickGuard.isRtl()) {
            thumbStart = ((innerRight - offset) - this.thumbWidth) - this.mTempRect.left;
            thumbEnd = right - offset;
        } else {
            // Example: left 100, offset 0, track padding left 4, thumbWidth 50 and thumb padding
            // right 2 give a thumb from 100 to 156.
            thumbStart = left + offset;
            thumbEnd = offset + innerLeft + this.thumbWidth + this.mTempRect.right;
        }
        this.thumbDrawable.setBounds(thumbStart, top, thumbEnd, bottom);
        this.thumbDrawable.setAlpha(this.mAlpha);
        this.thumbDrawable.draw(canvas);
        if (this.switchTextColors != null) {
            this.textPaint.setColor(this.switchTextColors.getColorForState(getDrawableState(), this.switchTextColors.getDefaultColor()));
        }
        this.textPaint.drawableState = getDrawableState();
        // The label follows the side of the midpoint the thumb is on, so it flips mid-drag rather
        // than waiting for the checked state. It is centred on the thumb and on the track's inner
        // height.
        Layout layout = getTargetCheckedState() ? this.onTextLayout : this.offTextLayout;
        canvas.translate((float) (((thumbEnd + thumbStart) / 2) - (layout.getWidth() / 2)), (float) (((innerTop + innerBottom) / 2) - (layout.getHeight() / 2)));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int trackBottom;
        int trackTop;
        super.onLayout(changed, left, top, right, bottom);
        // Any layout pass snaps the thumb to the end that matches the checked state.
        this.thumbPosition = isChecked() ? (float) getThumbScrollRange() : 0.0f;
        int switchRight = getWidth() - getPaddingRight();
        int switchLeft = switchRight - this.trackWidth;
        // Example for centre gravity: paddingTop 10, height 100 and paddingBottom 6 give a centre
        // of 52, so a 30-pixel track spans 37 to 67.
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                int center = ((getPaddingTop() + getHeight()) - getPaddingBottom()) / 2;
                trackTop = center - (this.trackHeight / 2);
                trackBottom = this.trackHeight + trackTop;
                break;
            case Gravity.BOTTOM:
                trackBottom = getHeight() - getPaddingBottom();
                trackTop = trackBottom - this.trackHeight;
                break;
            default:
                trackTop = getPaddingTop();
                trackBottom = this.trackHeight + trackTop;
                break;
        }
        // The thumb* fields hold the track's rectangle; hitThumb and onDraw derive the thumb from
        // it.
        this.thumbLeft = switchLeft;
        this.thumbTop = trackTop;
        this.thumbBottom = trackBottom;
        this.thumbRight = switchRight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the AT_MOST mode of MeasureSpec.
        boolean widthAtMost = MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE;
        boolean heightAtMost = MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Text layouts are built on measure whenever they are missing.
        if (this.onTextLayout == null) {
            this.onTextLayout = makeTextLayout(this.textOn);
        }
        if (this.offTextLayout == null) {
            this.offTextLayout = makeTextLayout(this.textOff);
        }
        this.trackDrawable.getPadding(this.mTempRect);
        int maxTextWidth = Math.max(this.onTextLayout.getWidth(), this.offTextLayout.getWidth());
        // Example: labels 30 and 40 wide, switchPadding 6 and track padding 3 on each side give 80
        // + 24 + 6 = 110, raised to switchMinWidth if that is larger. The thumb is then 12 + 40 =
        // 52 wide.
        int switchWidth = Math.max(this.switchMinWidth, (maxTextWidth * 2) + (this.switchPadding * 4) + this.mTempRect.left + this.mTempRect.right);
        int intrinsicHeight = this.trackDrawable.getIntrinsicHeight();
        this.thumbWidth = (this.switchPadding * 2) + maxTextWidth;
        if (widthAtMost) {
            widthSize = Math.min(widthSize, switchWidth);
        }
        if (heightAtMost) {
            heightSize = Math.min(heightSize, intrinsicHeight);
        }
        this.trackWidth = switchWidth;
        this.trackHeight = intrinsicHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Grows the height to the track's intrinsic height when the checkbox measured shorter.
        if (getMeasuredHeight() < intrinsicHeight) {
            setMeasuredDimension(getMeasuredWidth(), intrinsicHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event feeds the tracker so that finishTouch can read the release velocity.
        this.mVelocityTracker.addMovement(motionEvent);
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // A down on the thumb only arms a drag. It still falls through to the checkbox so
                // that the press state shows.
                if (isEnabled() && hitThumb(x, y)) {
                    this.touchMode = 1;
                    this.touchX = x;
                    this.touchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A finished drag is consumed here. Anything else resets the mode and lets the
                // checkbox handle the release as a normal click.
                if (this.touchMode == 2) {
                    finishTouch(motionEvent);
                    return true;
                }
                this.touchMode = 0;
                this.mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                switch (this.touchMode) {
                    case 1:
                        float moveX = motionEvent.getX();
                        float moveY = motionEvent.getY();
                        // Moving past the slop on either axis starts a drag. The parent is then
                        // stopped from intercepting, and the start point moves to the current
                        // finger position so the thumb does not jump.
                        if (Math.abs(moveX - this.touchX) > ((float) this.mTouchSlop) || Math.abs(moveY - this.touchY) > ((float) this.mTouchSlop)) {
                            this.touchMode = 2;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            this.touchX = moveX;
                            this.touchY = moveY;
                            return true;
                        }
                        break;
                    case 2:
                        float dragX = motionEvent.getX();
                        // touchX moves only when the thumb does, so finger motion past an end is
                        // remembered. Example: with a range of 60 and the thumb at 60, moving 20
                        // further and then 10 back leaves the thumb at 60.
                        float clamp = Math.max(0.0f, Math.min(this.thumbPosition + (dragX - this.touchX), (float) getThumbScrollRange()));
                        if (clamp != this.thumbPosition) {
                            this.thumbPosition = clamp;
                            this.touchX = dragX;
                            invalidate();
                        }
                        return true;
                }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Alpha from 0 to 255, applied to the track and thumb in onDraw; the text is not affected.
     * This overloads View.setAlpha(float) rather than overriding it.
     */
    public void setAlpha(int alpha) {
        this.mAlpha = alpha;
        invalidate();
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        // Keeps thumbPosition at the matching end; finishTouch and the constructor rely on this to
        // snap the thumb.
        this.thumbPosition = isChecked ? (float) getThumbScrollRange() : 0.0f;
        invalidate();
    }

    public final void setSwitchTextAppearance(Context context, int resId) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, ResStyle.textAppearanceAttrs);
        ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(ResStyle.textAppearanceTextColor);
        if (colorStateList != null) {
            this.switchTextColors = colorStateList;
        } else {
            // Without a colour in the appearance, the checkbox's own text colours are used.
            this.switchTextColors = getTextColors();
        }
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(ResStyle.textAppearanceTextSize, 0);
        // Zero means no size was given, and an equal size is skipped to avoid a needless layout.
        if (!(dimensionPixelSize2 == 0 || ((float) dimensionPixelSize2) == this.textPaint.getTextSize())) {
            this.textPaint.setTextSize((float) dimensionPixelSize2);
            requestLayout();
        }
        setFontFamily(obtainStyledAttributes.getInt(ResStyle.textAppearanceTypeface, -1), obtainStyledAttributes.getInt(ResStyle.textAppearanceTextStyle, -1));
        obtainStyledAttributes.recycle();
    }

    public void setTextOff(CharSequence textOff) {
        this.textOff = textOff;
        // Clearing the layout makes the next onMeasure rebuild it with the new text.
        this.offTextLayout = null;
        requestLayout();
    }

    public void setTextOn(CharSequence textOn) {
        this.textOn = textOn;
        // Clearing the layout makes the next onMeasure rebuild it with the new text.
        this.onTextLayout = null;
        requestLayout();
    }

    @Override
    public boolean verifyDrawable(Drawable drawable) {
        // Lets the thumb and track drawables invalidate this view.
        return super.verifyDrawable(drawable) || drawable == this.thumbDrawable || drawable == this.trackDrawable;
    }
}
