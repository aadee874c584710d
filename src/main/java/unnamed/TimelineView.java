/*
 * Scrollable timeline that maps horizontal scroll to time through a zoom factor measured in time
 * units per pixel. Content width is the view width plus maxTime divided by zoom. The current time
 * is scrollX times zoom and is reported to the time listener on each scroll change. Zoom stays
 * between bounds taken from the clip duration, screen width and base scale. The mode decides which
 * state the state view shows.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class TimelineView extends BaseTimelineView {
   public ZoomListener zoomListener;
   /**
    * Time units per pixel. A larger zoom packs more time into each pixel and shortens the content.
    */
   public float zoom;
   public long currentTime;
   public long maxTime;
   public long clipDuration;
   public float baseScale;
   public float minZoom;
   public float maxZoom;
   public TrackPanel trackPanel;
   public TimeListener timeListener;
   public StateView stateView;
   public TrackLayout trackLayout;
   public TimelineView.TimelineMode mode;
   public Typeface typeface;
   public float downX;

   /**
    * Recomputing the bounds first means re-applying the current zoom clamps it into the new range.
    */
   private void applyZoomBounds() {
      updateZoomBounds();
      setZoom(this.zoom);
   }

   @Override
   public void onTouchStart() {
   }

   @Override
   public void onMove(double dx, double dy) {
      throw null;
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      throw null;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      switch (this.touchTracker.getTouchBlock()) {
      case Sort:
         throw null;
      case MusicLeft:
      case MusicRight:
      case MusicCenter:
         throw null;
      case StickerLeft:
      case StickerRight:
      case StickerCenter:
         throw null;
      default:
         // For every other touch block, the press's X position is stored for later movement.
         this.downX = event.getX();
         return true;
      }
   }

   @Override
   public void onTouchEnd() {
   }

   @Override
   public void onUp(MotionEvent event) {
   }

   @Override
   public int getChildTotalWidth() {
      int width = getWidth();
      long time = this.maxTime;
      width += 0;
      // For example, width 1080, maxTime 60000 and zoom 50 give 1080 + 1200 = 2280. A negative
      // maxTime counts as zero, and the fractional part is dropped by the int cast.
      return (int) (width + (time <= 0L ? 0L : time) / this.zoom);
   }

   @Override
   public int getScrollRange() {
      // The scroll range is the content beyond one view width and is never negative, for example
      // 2280 - 1080 = 1200.
      return Math.max(0, getChildTotalWidth() - getWidth());
   }

   public float getStickerScrollViewXOffset() {
      throw null;
   }

   @Override
   public void onFlingStart() {
   }

   @Override
   public void onScrollPositionChanged() {
      super.onScrollPositionChanged();
      // For example, scrollX 600 at zoom 50 gives time 30000.
      this.currentTime = (long) (getScrollX() * this.zoom);
      // At the right edge the reported time is never below the full duration.
      if (getScrollX() == getChildTotalWidth() - getWidth()) {
         // Truncating scrollX * zoom could fall short of maxTime at the last position. Taking the
         // max corrects that.
         this.currentTime = Math.max(this.maxTime, this.currentTime);
      }
      this.timeListener.onTimeChanged(this.currentTime);
      this.touchTracker.getTouchBlock();
      TouchTracker.TouchBlock block = TouchTracker.TouchBlock.Block;
   }

   @Override
   public void onFlingEnd() {
      super.onFlingEnd();
      throw null;
   }

   @Override
   public void onLongPress() {
   }

   @Override
   public void onDoubleTap() {
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      throw null;
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      throw null;
   }

   @Override
   public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      throw null;
   }

   public void updateZoomBounds() {
      long duration = this.clipDuration;
      // For example, on a 1080-pixel screen, duration 60000 gives a maxZoom of about 55.6.
      // Durations of 20000 or less all use 20000, giving about 18.5. With baseScale 2, minZoom is
      // 25.
      this.maxZoom = (duration <= 20000L ? 20000.0F : duration * 1.0F) / ScreenUtils.getScreenWidth(getContext());
      this.minZoom = 50.0F / this.baseScale;
   }

   @Override
   public boolean isStickerMode() {
      return this.mode == TimelineView.TimelineMode.Sticker;
   }

   public void setClipMaxTime(long time) {
      // Nothing happens unless the new time differs from either stored value.
      if (this.clipDuration != time || this.maxTime != time) {
         this.maxTime = time;
         this.clipDuration = time;
         applyZoomBounds();
         throw null;
      }
   }

   // Switching between Clip and the other modes is not handled by this method.
   public void setState(TimelineView.TimelineMode newMode) {
      TimelineView.TimelineMode current = this.mode;
      // Choosing the current mode again does nothing. Otherwise the mode is stored, the state view
      // is updated and a layout pass is requested.
      if (current != newMode) {
         switch (current) {
         case Clip:
            if (newMode == TimelineView.TimelineMode.Sticker || newMode == TimelineView.TimelineMode.Music || newMode == TimelineView.TimelineMode.Music_Record) {
               throw null;
            }
            break;
         case Music:
            if (newMode == TimelineView.TimelineMode.Clip) {
               throw null;
            }
            break;
         case Sticker:
            if (newMode == TimelineView.TimelineMode.Clip) {
               throw null;
            }
            break;
         case Music_Record:
            if (newMode == TimelineView.TimelineMode.Clip) {
               throw null;
            }
         }

         this.mode = newMode;
         this.stateView.setState(newMode);
         this.requestLayout();
      }
   }

   @Override
   public void setTouchBlock(TouchTracker.TouchBlock block) {
      super.setTouchBlock(block);
      // Resets the drag origin to the touch position the base class last recorded.
      this.downX = this.touchX;
   }

   public void setTypeFace(Typeface typeface) {
      this.typeface = typeface;
   }

   public void setZoom(float value) {
      // The minimum is checked first. With bounds 25 and 55.6, a zoom of 10 becomes 25 and a zoom
      // of 80 becomes 55.6.
      if (value < this.minZoom) {
         value = this.minZoom;
      } else if (value > this.maxZoom) {
         value = this.maxZoom;
      }
      // The listener hears only about real changes, not about repeated values.
      if (this.zoom != value) {
         this.zoom = value;
         this.zoomListener.onZoomChanged(value);
         throw null;
      }
   }

   public enum TimelineMode {
      Clip,
      Sticker,
      Music,
      Music_Record;

      /**
       * Holds the four modes in declaration order.
       */
      public static final TimelineMode[] MODES = {TimelineMode.Clip, TimelineMode.Sticker, TimelineMode.Music, TimelineMode.Music_Record};

      TimelineMode() {
      }
   }
}
