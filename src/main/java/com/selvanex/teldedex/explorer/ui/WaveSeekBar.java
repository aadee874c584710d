/*
 * Draws a waveform between two draggable thumbs that pick a sub-range of an integer range, and
 * labels each thumb with its value formatted as time. The selection is kept as fractions from 0 to
 * 1 in normalizedMin and normalizedMax; normalizeX, normalizedToX, normalizedToValue and
 * valueToNormalized convert between touch x, fractions and range values, leaving edgePadding free
 * at both ends. setRange or setData supply the range, setData also the wave samples, and
 * setProgressValue a cursor that is drawn while the view is pressed. onTouchEvent picks a thumb
 * with getThumbAt, moves it through the clamping setters and reports START, MOVE and END to the
 * WaveChangeListener. onDraw paints the cursor, the wave bars, the thumbs and then their labels,
 * with the thumb draw calls setting the label positions.
 */
package com.selvanex.teldedex.explorer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.TimeFormatUtils;

import unnamed.ColorResources;
import unnamed.DimenIds;
import unnamed.EditorDrawableIds;

/**
 * 波谱进度条
 */
public class WaveSeekBar extends AppCompatImageView {
  /**
   * Fill paint for the cursor, wave bars and thumb bitmaps; onDraw switches its colour per bar
   * between the unselected value and selectedColor.
   */
  private final Paint paint;
  private final Paint textPaint;
  /**
   * Label paint for the thumb being dragged, textPaint for the other; setRange sets up both with
   * the same size and centre alignment.
   */
  private final Paint selectedTextPaint;
  private Rect textBounds;
  private final int selectedColor;
  /**
   * thumbWidth comes from DimenUtils.dpToPx(13); halfThumbWidth and edgePadding derive from it,
   * and lineHeight from the 41 dp thumb height.
   */
  private final float thumbWidth;
  private final float halfThumbWidth;
  private final float halfThumbHeight;
  private final float lineHeight;
  /**
   * Margin of 2 * thumbWidth at each end: fraction 0 maps to x = edgePadding and fraction 1 to
   * width - edgePadding.
   */
  private final float edgePadding;

  /**
   * Both thumbs use the same normal and pressed drawables; the pressed bitmap is drawn using the
   * normal bitmap's size as its source rect.
   */
  private final Bitmap thumbMinNormal;
  private final Bitmap thumbMaxNormal;
  private final Bitmap thumbMinPressed;
  private final Bitmap thumbMaxPressed;
  private final Bitmap progressThumb;
  /**
   * Range ends as given by the caller; rangeMin and rangeMax hold the double copies that every
   * conversion uses.
   */
  private Integer absoluteMinValue;
  private Integer absoluteMaxValue;
  private double rangeMin;
  private double rangeMax;
  /**
   * Selection as fractions of the range; the setNormalized setters keep them at least minGap
   * apart, while setData and onRestoreInstanceState assign them directly.
   */
  private double normalizedMin;
  private double normalizedMax;
  /**
   * Thumb centre x values, written by drawMinThumb and drawMaxThumb on each frame and read by
   * onDraw right after for the labels.
   */
  private float minLabelX;
  private float maxLabelX;
  /**
   * Thumb held by the current gesture, or null; it decides which setter moveCurrentThumb calls and
   * which label uses selectedTextPaint.
   */
  private Thumb currentThumb;
  private WaveChangeListener waveChangeListener;

  private Rect bitmapRect;
  private RectF destRect;

  private int touchSlop;
  private boolean isDragging;
  private float lastTouchX;
  private boolean notifyWhileDragging;
  /**
   * Smallest fraction allowed between the thumbs; onDraw resets it on each frame, so the 0.1 set
   * by setData only lasts until the next draw.
   */
  private double minGap;
  /**
   * Cursor position in range units; it stays null until setData or setProgressValue, and
   * getProgressValue unboxes it.
   */
  private Integer progressValue;
  private final RectF progressRect;
  /**
   * Bar heights as fractions of the wave area, one sample per drawn bar, read from left to right.
   */
  private double waveData[];

  /**
   * Pointer whose x drives the drag; it is replaced on ACTION_DOWN, on ACTION_POINTER_DOWN and
   * when that pointer lifts.
   */
  private int mActivePointerId;

  public WaveSeekBar(Context context) {
    this(context, null);
  }

  public WaveSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Paint(1) is Paint.ANTI_ALIAS_FLAG.
   */
  public WaveSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.paint = new Paint(1);
    this.textPaint = new Paint(1);
    this.selectedTextPaint = new Paint(1);
    this.textBounds = new Rect();
    this.thumbMinNormal = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.waveSeekDragBarNormal);
    this.thumbMaxNormal = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.waveSeekDragBarNormal);
    this.thumbMinPressed = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.waveSeekDragBarPressed);
    this.thumbMaxPressed = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.waveSeekDragBarPressed);
    this.progressThumb = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.xyuiMusicTrimSeekCursor);

    this.selectedColor = getResources().getColor(ColorResources.colorFf5e13);

    this.thumbWidth = DimenUtils.dpToPx(getContext(), 13.0F);
    this.halfThumbWidth = (0.5F * this.thumbWidth);
    this.halfThumbHeight = (DimenUtils.dpToPx(getContext(), 41.0F) * 0.5F);
    this.lineHeight = (0.1F * this.halfThumbHeight);
    this.edgePadding = (2.0F * this.thumbWidth);
    this.absoluteMinValue = 0;
    this.absoluteMaxValue = 100;
    this.normalizedMin = 0;
    this.normalizedMax = 1.0D;
    this.minLabelX = 0.0f;
    this.maxLabelX = 0.0f;
    this.currentThumb = null;
    this.bitmapRect = new Rect();
    this.destRect = new RectF();
    this.notifyWhileDragging = true;
    this.progressRect = new RectF();
    this.mActivePointerId = 255;
    // setRange must run before any draw or touch: it sets rangeMin and rangeMax, both text paints
    // and touchSlop.
    setRange(absoluteMinValue, absoluteMaxValue);
  }

  /**
   * Converts a touch x into a fraction of the track, clamped to 0..1. With width 1000 and
   * edgePadding 52, x = 500 gives 448 / 896 = 0.5 and x = 20 gives 0; a view no wider than both
   * paddings always gives 0.
   */
  private double normalizeX(float x) {
    int i = getWidth();
    if (i <= 2.0F * this.edgePadding) {
      return 0.0D;
    }
    double d = (x - this.edgePadding) / (i - 2.0F * this.edgePadding);
    return Math.min(1.0D, Math.max(0.0D, d));
  }

  /**
   * Truncates toward zero: with range 0..100, 0.257 gives 25.
   */
  private int normalizedToValue(double normalized) {
    return (int) (this.rangeMin + normalized * (this.rangeMax - this.rangeMin));
  }

  private float normalizedToX(double normalized) {
    int i = getWidth();
    return (float) (this.edgePadding + normalized * (i - 2.0F * this.edgePadding));
  }

  private void onSecondaryPointerUp(MotionEvent event) {
    // Bits 8 to 15 of the action hold the index of the pointer that went up, the same bits as
    // ACTION_POINTER_INDEX_MASK.
    int i = (event.getAction() & 0xFF00) >> 8;
    if (event.getPointerId(i) == this.mActivePointerId) {
      // the active pointer went up, continue with the other one
      int j = (i == 0) ? 1 : 0;
      // lastTouchX restarts from the new pointer, so the touchSlop check in ACTION_MOVE measures
      // from there.
      this.lastTouchX = event.getX(j);
      this.mActivePointerId = event.getPointerId(j);
    }
  }

  /**
   * A zero-width range maps every value to 0 instead of dividing by zero; with range 0..1000, 250
   * gives 0.25.
   */
  private double valueToNormalized(Integer value) {
    if (0.0D == this.rangeMax - this.rangeMin) {
      return 0.0D;
    }
    return (value.doubleValue() - this.rangeMin) / (this.rangeMax - this.rangeMin);
  }

  /**
   * Only flips isDragging; onTouchEvent pairs these calls with setPressed and moveCurrentThumb.
   */
  public void startDrag() {
    this.isDragging = true;
  }

  public void stopDrag() {
    this.isDragging = false;
  }

  public int getAbsoluteMaxValue() {
    return this.absoluteMaxValue;
  }

  public int getAbsoluteMinValue() {
    return this.absoluteMinValue;
  }

  public int getProgressValue() {
    return this.progressValue;
  }

  /**
   * Both selected values are truncated through normalizedToValue, so they can differ from what
   * setSelectedMaxValue or setSelectedMinValue received.
   */
  public int getSelectedMaxValue() {
    return normalizedToValue(this.normalizedMax);
  }

  public int getSelectedMinValue() {
    return normalizedToValue(this.normalizedMin);
  }

  @Override
  public void onDraw(Canvas canvas) {
    synchronized (this) {
      super.onDraw(canvas);
      // Keeps the thumbs about two thumb widths apart through the clamping setters; width 1000 and
      // thumbWidth 26 give 0.052.
      this.minGap = (this.thumbWidth * 2.0F / getWidth());
      this.progressRect.left = (0.0F + this.edgePadding);
      this.progressRect.top = ((getHeight() - this.lineHeight) * 0.5F);
      this.progressRect.right = (getWidth() - this.edgePadding);
      this.progressRect.bottom = ((getHeight() + this.lineHeight) * 0.5F);

      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(-13553359);
      this.paint.setAntiAlias(true);
      float f1;
      float f2;
      // The cursor is drawn only while the view is pressed and progressValue is above 0, centred
      // on the value's x and on the vertical middle.
      if ((this.progressValue != null) && (this.progressValue.doubleValue() > 0.0D) && (isPressed())) {
        f1 = normalizedToX(valueToNormalized(this.progressValue));
        f2 = getHeight() * 0.5F - 0.5F * this.progressThumb.getHeight();
        canvas.drawBitmap(this.progressThumb, f1 - 0.5F * this.progressThumb.getWidth(), f2, this.paint);
      }
      // one bar every 6 px; positions beyond the wave data get a flat bar
      if ((this.waveData != null) && (this.waveData.length > 0)) {
        // The wave area is 48% of the height and centred, with f1 as its top margin: a height of
        // 200 gives f3 = 96 and f1 = 52.
        float f3 = 0.48F * getHeight();
        f1 = (getHeight() - f3) / 2.0F;
        float f4 = this.edgePadding;
        int j = (int) f4;
        int k = 0;
        while (j < getWidth() - this.edgePadding) {
          // j % 6 tests absolute x, so bars sit on multiples of 6 px and are 2 px wide; k moves
          // one sample forward per bar.
          if (j % 6 == 0) {
            // Bars outside the thumbs' x use the unselected colour, and bars between them use
            // selectedColor.
            if ((j < normalizedToX(this.normalizedMin)) || (j > normalizedToX(this.normalizedMax))) {
              this.paint.setColor(-13553359);
            } else {
              this.paint.setColor(this.selectedColor);
            }
            if (k > this.waveData.length - 1) {
              f4 = (float) (getHeight() * 0.5D - 5.0D);
              canvas.drawRect(j, f4, j + 2, f4 + 10.0F, this.paint);
              k++;
            } else {
              double d = this.waveData[k];
              f2 = (float) d;
              // A sample that is zero or would be less than 2 px tall (d * f3 < 2) gets the same
              // flat 10 px bar as missing data; with f3 = 96 that covers d < 0.0209.
              if ((d == 0.0D) || (d / 2.0D * f3 < 1.0D)) {
                k++;
                f2 = (float) (getHeight() * 0.5D - 5.0D);
                canvas.drawRect(j, f2, j + 2, f2 + 10.0F, this.paint);
              } else {
                k++;
                // The bar is d * f3 tall and centred: with height 200, f3 = 96 and d = 0.5 its top
                // is 0.25 * 96 + 52 = 76 and its bottom 124, around y = 100.
                float f6 = (float) ((0.5D - d / 2.0D) * f3) + f1;
                canvas.drawRect(j, f6, j + 2, f6 + f2 * f3, this.paint);
              }
            }
          }
          j++;
        }
      }
      // Thumbs go before the labels because drawMinThumb and drawMaxThumb set the minLabelX and
      // maxLabelX this frame's labels use.
      f2 = normalizedToX(this.normalizedMin);
      // f5, and f1 below, are the thumbs' top edge; each label's baseline sits one text height
      // above it.
      float f5 = getHeight() * 0.5F - this.halfThumbHeight;
      boolean bool = Thumb.MIN.equals(this.currentThumb);
      drawMinThumb(f2, bool, canvas);

      f2 = normalizedToX(this.normalizedMax);
      f1 = getHeight() * 0.5F - this.halfThumbHeight;
      bool = Thumb.MAX.equals(this.currentThumb);
      drawMaxThumb(f2, bool, canvas);

      String str = TimeFormatUtils.formatTime(getSelectedMinValue());
      if (!TextUtils.isEmpty(str)) {
        // The text is centre-aligned, so thumb centre + 1 is the middle of the label.
        this.textPaint.getTextBounds(str, 0, str.length(), this.textBounds);
        int i1 = this.textBounds.height();
        Paint localPaint;
        // The label of the thumb being dragged is drawn with selectedTextPaint.
        if (Thumb.MIN.equals(this.currentThumb)) {
          localPaint = this.selectedTextPaint;
          canvas.drawText(str, 1.0F + this.minLabelX, f5 - i1, localPaint);
        } else {
          localPaint = this.textPaint;
          canvas.drawText(str, 1.0F + this.minLabelX, f5 - i1, localPaint);
        }

      }

      String maxStr = TimeFormatUtils.formatTime(getSelectedMaxValue());
      if (!TextUtils.isEmpty(maxStr)) {
        this.textPaint.getTextBounds(maxStr, 0, maxStr.length(), this.textBounds);
        int i2 = this.textBounds.height();
        Paint localPaint;
        if (Thumb.MAX.equals(this.currentThumb)) {
          localPaint = this.selectedTextPaint;
          canvas.drawText(maxStr, 1.0F + this.maxLabelX, f1 - i2, localPaint);
        } else {
          localPaint = this.textPaint;
          canvas.drawText(maxStr, 1.0F + this.maxLabelX, f1 - i2, localPaint);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    synchronized (this) {
      // A width spec of UNSPECIFIED falls back to twice the base size. The height never
      // exceeds the base size.
      int i = DimenUtils.dpToPx(getContext(), 78);
      int j;
      if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
        j = View.MeasureSpec.getSize(widthMeasureSpec);
      } else {
        j = i * 2;
      }
      int k;
      // If the base is 156 px, an exact height of 300 still measures 156.
      if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
        k = Math.min(i, View.MeasureSpec.getSize(heightMeasureSpec));
      } else {
        k = i;
      }

      setMeasuredDimension(j, k);
    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The state must be the Bundle built by onSaveInstanceState; the superclass state is unwrapped
    // from "SUPER" first.
    Bundle localBundle = (Bundle) state;
    super.onRestoreInstanceState(localBundle.getParcelable("SUPER"));
    // Restored fractions skip the minGap clamp; range, wave data and progress are not saved and
    // must be supplied again.
    this.normalizedMin = localBundle.getDouble("MIN");
    this.normalizedMax = localBundle.getDouble("MAX");
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle localBundle = new Bundle();
    localBundle.putParcelable("SUPER", super.onSaveInstanceState());
    localBundle.putDouble("MIN", this.normalizedMin);
    localBundle.putDouble("MAX", this.normalizedMax);
    return localBundle;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // i stays 1 only when the thumb in question is MIN, and i == 1 is passed to the listener as
    // isMinThumb.
    int i = 1;
    boolean bool = isEnabled();
    if (!bool) {
      return false;
    }
    switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
      case MotionEvent.ACTION_DOWN:
        // DOWN takes the id of the last pointer, and its x becomes lastTouchX, the reference for
        // the touchSlop check in ACTION_MOVE.
        this.mActivePointerId = event.getPointerId(event.getPointerCount() - 1);
        Thumb localThumb = getThumbAt(this.lastTouchX = event.getX(event.findPointerIndex(this.mActivePointerId)));
        this.currentThumb = localThumb;
        // A touch away from both thumbs goes to the superclass and leaves currentThumb null, so
        // later moves change nothing.
        if (localThumb == null) {
          return super.onTouchEvent(event);
        }
        if (this.waveChangeListener != null) {
          WaveChangeListener localWaveAxisListener = this.waveChangeListener;
          WaveSeekBar localWaveSeekBar2 = this;
          WaveEvent localWaveEvent3 = WaveEvent.START;

          if (localThumb != Thumb.MIN) {
            i = 0;
          }
          localWaveAxisListener.onWaveChanged(localWaveSeekBar2, localWaveEvent3, i == 1);
        }
        // Pressing shows the progress cursor; the thumb jumps to the touch x at once, and the
        // parent is asked not to intercept the rest of the gesture.
        setPressed(true);
        invalidate();
        startDrag();
        moveCurrentThumb(event);
        requestNoIntercept();
        return true;
      case MotionEvent.ACTION_UP:
        // When no drag is running, one moveCurrentThumb is wrapped in startDrag and stopDrag, so
        // the thumb still lands on the lift x.
        if (isDragging) {
          moveCurrentThumb(event);
          stopDrag();
          setPressed(false);
        }else{
          startDrag();
          moveCurrentThumb(event);
          stopDrag();
        }
        // END is reported before currentThumb is cleared, so the flag still names the thumb; with
        // no thumb held it is false.
        if (this.waveChangeListener != null) {
          WaveChangeListener localWaveAxisListener = this.waveChangeListener;
          WaveSeekBar localWaveSeekBar1 = this;
          WaveEvent localWaveEvent2 = WaveEvent.END;
          if (this.currentThumb != Thumb.MIN) {
            i = 0;
          }
          localWaveAxisListener.onWaveChanged(localWaveSeekBar1, localWaveEvent2, i == 1);
        }
        this.currentThumb = null;
        break;
      case MotionEvent.ACTION_CANCEL:
        // Cancel ends a drag and releases the pressed state, but keeps currentThumb and sends no
        // END event.
        if (this.isDragging) {
          stopDrag();
          setPressed(false);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // The pointer at the last index becomes the active one, and its x is the new touchSlop
        // reference.
        int j = event.getPointerCount() - 1;

        this.lastTouchX = event.getX(j);
        this.mActivePointerId = event.getPointerId(j);
        break;
      case MotionEvent.ACTION_MOVE:
        if (this.currentThumb != null) {
          // While dragging, each move repositions the thumb; otherwise, moving more than touchSlop
          // from lastTouchX starts a drag just as DOWN does.
          if (this.isDragging) {
            moveCurrentThumb(event);
          } else if (Math.abs(event.getX(event.findPointerIndex(mActivePointerId)) - lastTouchX) > touchSlop) {
            setPressed(true);
            invalidate();
            startDrag();
            moveCurrentThumb(event);
            requestNoIntercept();
          }
          // MOVE is sent on every move event while a thumb is held, whether or not the thumb
          // actually moved.
          if (this.notifyWhileDragging) {
            if (this.waveChangeListener != null) {
              WaveChangeListener localWaveAxisListener = this.waveChangeListener;
              WaveSeekBar localWaveSeekBar = this;
              WaveEvent localWaveEvent1 = WaveEvent.MOVE;
              if (this.currentThumb != Thumb.MIN) {
                i = 0;
              }
              localWaveAxisListener.onWaveChanged(localWaveSeekBar, localWaveEvent1, i == 1);
            }
          }
        }
        // Returns without the shared invalidate, since the setters already redraw.
        return true;
      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(event);
        break;
      // Outside and unknown actions are consumed without a redraw.
      case MotionEvent.ACTION_OUTSIDE:
      default:
        return true;
    }
    invalidate();
    return true;
  }

  /**
   * Keeps ancestors such as scrolling containers from taking over the gesture while a thumb is
   * dragged.
   */
  private void requestNoIntercept() {
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  /**
   * Replaces range and wave data, resets progress to 0, and sets the selection from
   * selectedMin..selectedMax without gap checks. For range 0..1000, 250..750 gives 0.25..0.75.
   */
  public void setData(int minValue, int maxValue, double waveData[], int selectedMin, int selectedMax) {
    this.absoluteMinValue = minValue;
    this.absoluteMaxValue = maxValue;
    this.rangeMin = this.absoluteMinValue.doubleValue();
    this.rangeMax = this.absoluteMaxValue.doubleValue();
    this.normalizedMin = 0.0D;
    this.normalizedMax = 1.0D;
    this.progressValue = 0;
    this.minGap = 0.1D;
    this.waveData = waveData;
    // These conversions rely on the rangeMin and rangeMax set just above; the 0 and 1 assigned
    // before them are overwritten here.
    this.normalizedMin = valueToNormalized(selectedMin);
    this.normalizedMax = valueToNormalized(selectedMax);
    invalidate();
  }

  /**
   * Changes only the range: the selection fractions stay, so the same thumb positions now stand
   * for new values. It also rebuilds both text paints and reads touchSlop.
   */
  public final void setRange(Integer minValue, Integer maxValue) {
    this.absoluteMinValue = minValue;
    this.absoluteMaxValue = maxValue;
    this.rangeMin = this.absoluteMinValue.doubleValue();
    this.rangeMax = this.absoluteMaxValue.doubleValue();

    setFocusable(true);
    setFocusableInTouchMode(true);
    this.textPaint.reset();
    this.textPaint.setColor(-10066330);
    this.textPaint.setAntiAlias(true);

    float f = getResources().getDimension(DimenIds.labelTextSize);
    this.textPaint.setTextSize(f);
    this.textPaint.setTextAlign(Paint.Align.CENTER);

    this.selectedTextPaint.reset();
    this.selectedTextPaint.setColor(selectedColor);
    this.selectedTextPaint.setAntiAlias(true);

    this.selectedTextPaint.setTextSize(f);
    this.selectedTextPaint.setTextAlign(Paint.Align.CENTER);

    final ViewConfiguration configuration = ViewConfiguration.get(getContext());
    // touchSlop is the scaled distance a finger must move in ACTION_MOVE before a drag starts.
    this.touchSlop = configuration.getScaledTouchSlop();
  }

  public void setNormalizedMaxValue(double value) {
    // The value is first raised to at least normalizedMin + minGap, then capped at 1 and floored
    // at 0: with min 0.3 and minGap 0.05, 0.32 becomes 0.35, and with min 0.98 the result is
    // capped at 1.
    this.normalizedMax = Math.max(0.0D, Math.min(1.0D, Math.max(value, this.normalizedMin + this.minGap)));
    invalidate();
  }

  public void setNormalizedMinValue(double value) {
    // The mirror of the max clamp: at most normalizedMax - minGap, then kept within 0..1; with max
    // 0.6 and minGap 0.05, 0.59 becomes 0.55.
    this.normalizedMin = Math.max(0.0D, Math.min(1.0D, Math.min(value, this.normalizedMax - this.minGap)));
    invalidate();
  }

  /**
   * When false, no MOVE events are sent; START and END still are.
   */
  public void setNotifyWhileDragging(boolean notifyWhileDragging) {
    this.notifyWhileDragging = notifyWhileDragging;
  }

  /**
   * In range units; onDraw shows it only while pressed and above 0.
   */
  public void setProgressValue(int value) {
    this.progressValue = value;
    invalidate();
  }

  /**
   * With a zero-width range the max thumb goes to the far end, 1, instead of the 0 that
   * valueToNormalized would give.
   */
  public void setSelectedMaxValue(int value) {
    double d;
    if (0.0D == this.rangeMax - this.rangeMin) {
      d = 1.0D;
    } else {
      d = valueToNormalized(value);
    }
    setNormalizedMaxValue(d);
  }

  /**
   * With a zero-width range the min thumb goes to 0; otherwise the value is converted and then
   * clamped below the max thumb.
   */
  public void setSelectedMinValue(int value) {
    double d;
    if (0.0D == this.rangeMax - this.rangeMin) {
      d = 0.0D;
    } else {
      d = valueToNormalized(value);
    }
    setNormalizedMinValue(d);
  }

  public void setWaveChangeCallback(WaveChangeListener listener) {
    this.waveChangeListener = listener;
  }

  /**
   * Reads the active pointer's x and converts it through normalizeX; with no thumb held nothing
   * changes.
   */
  private void moveCurrentThumb(MotionEvent event) {
    float f = event.getX(event.findPointerIndex(mActivePointerId));
    if (Thumb.MIN.equals(this.currentThumb)) {
      setNormalizedMinValue(normalizeX(f));
      return;
    }
    if (Thumb.MAX.equals(this.currentThumb)) {
      setNormalizedMaxValue(normalizeX(f));
      return;
    }
  }

  /**
   * The hit zone is 4 * halfThumbWidth = 2 * thumbWidth on each side of the thumb centre, e.g. 52
   * px for a 26 px thumb.
   */
  private boolean isTouchingThumb(float x, double normalized) {
    float f = normalizedToX(normalized);
    return Math.abs(x - f) <= 4.0F * this.halfThumbWidth;
  }

  /**
   * Returns the single thumb in reach, or null when neither is.
   */
  private Thumb getThumbAt(float x) {
    boolean bool1 = isTouchingThumb(x, this.normalizedMin);
    boolean bool2 = isTouchingThumb(x, this.normalizedMax);
    if ((bool1) && (bool2)) {
      // both thumbs are in reach: pick by which half of the view was touched
      if (x / getWidth() > 0.5F) {
        return Thumb.MIN;
      }
      return Thumb.MAX;
    }
    if (bool1) {
      return Thumb.MIN;
    }
    if (bool2) {
      return Thumb.MAX;
    }
    return null;
  }

  /**
   * Scales the whole bitmap into a thumbWidth by 2 * halfThumbHeight rect centred on x and on the
   * view's vertical middle.
   */
  private void drawMinThumb(float x, boolean pressed, Canvas canvas) {
    Bitmap localBitmap = pressed ? this.thumbMinPressed : this.thumbMinNormal;
    float f1 = x - this.halfThumbWidth;
    float f2 = getHeight() * 0.5F - this.halfThumbHeight;
    this.bitmapRect.left = 0;
    this.bitmapRect.top = 0;
    this.bitmapRect.right = (this.thumbMinNormal == null ? 0 : this.thumbMinNormal.getWidth());
    this.bitmapRect.bottom = (this.thumbMinNormal == null ? 0 : this.thumbMinNormal.getHeight());
    this.destRect.left = f1;
    this.destRect.top = f2;
    this.destRect.right = (f1 + this.thumbWidth);
    this.destRect.bottom = (f2 + 2.0F * this.halfThumbHeight);
    // destRect.right - halfThumbWidth is the thumb's centre x.
    this.minLabelX = (this.destRect.right - this.halfThumbWidth);
    canvas.drawBitmap(localBitmap, this.bitmapRect, this.destRect, this.paint);
  }

  private void drawMaxThumb(float x, boolean pressed, Canvas canvas) {
    Bitmap localBitmap = pressed ? this.thumbMaxPressed : this.thumbMaxNormal;
    float f1 = x - this.halfThumbWidth;
    float f2 = getHeight() * 0.5F - this.halfThumbHeight;
    this.bitmapRect.left = 0;
    this.bitmapRect.top = 0;
    this.bitmapRect.right = this.thumbMaxNormal.getWidth();
    this.bitmapRect.bottom = this.thumbMaxNormal.getHeight();
    this.destRect.left = f1;
    this.destRect.top = f2;
    this.destRect.right = (f1 + this.thumbWidth);
    this.destRect.bottom = (f2 + 2.0F * this.halfThumbHeight);
    // destRect.left + halfThumbWidth is likewise the thumb's centre x.
    this.maxLabelX = (this.destRect.left + this.halfThumbWidth);
    canvas.drawBitmap(localBitmap, this.bitmapRect, this.destRect, this.paint);
  }

  /**
   * START comes on a DOWN that hits a thumb, MOVE on move events while it is held, and END on UP.
   */
  public enum WaveEvent {
    START,
    MOVE,
    END
  }

  public enum Thumb {
    MIN,
    MAX
  }

  /**
   * isMinThumb is true only when the event concerns the MIN thumb.
   */
  public interface WaveChangeListener {
    void onWaveChanged(WaveSeekBar seekBar, WaveEvent event, boolean isMinThumb);
  }
}
