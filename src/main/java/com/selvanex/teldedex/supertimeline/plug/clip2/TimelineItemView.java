/*
 * Draws one clip on a timeline track and turns touches on it into ClipListener callbacks. The view
 * is wider than the clip by paddingX on each side. The clip body and the child MarkerItem sit in
 * the middle, and the side strips hold trim handles or icons that show only while selected. A
 * single value, selectAnimFraction, set through setSelectAnimF, drives the highlight alpha, handle
 * alpha, fill colour blend, corner radius and child alpha together. Touch handling arms a tap and
 * a delayed LongPressTask on down, cancels them on extra pointers, too much movement or cancel,
 * and reports the tap on up.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.util.ColorUtils;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.plug.ClipPlugin;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.EditorDrawableIds;

/**
 * 一个剪辑片段的轨道控件，包含左右把手、把手图标和关键帧内容
 */
public class TimelineItemView extends BaseClipView2 implements ClipPlugin {
    public static final String TAG = "h";

    /**
     * Field initializers run after the super constructor, so getContext() is available here. Every
     * size below is a dp value converted to pixels.
     */
    private float trackHeight = DensityUtil.dpToPx(getContext(), 36);

    private RectF rectF = new RectF();
    private Rect rect = new Rect();

    private int thumbWidth = DensityUtil.dpToPx(getContext(), 3f);
    private int thumbHeight = DensityUtil.dpToPx(getContext(), 12f);
    protected int paddingX = DensityUtil.dpToPx(getContext(), 20);
    protected int paddingY = DensityUtil.dpToPx(getContext(), 2);
    private int cornerRadius =DensityUtil.dpToPx(getContext(), 6);
    protected int insetY = DensityUtil.dpToPx(getContext(), 2);
    private int pillRadius = DensityUtil.dpToPx(getContext(), 4);
    private int iconWidth = DensityUtil.dpToPx(getContext(), 7);
    private int iconHeight = DensityUtil.dpToPx(getContext(), 13);
    /**
     * The left icon is drawn when trimState is 1, and the right icon for any trimState other than
     * 1 or 3.
     */
    private Drawable leftIcon = getContext().getDrawable(EditorDrawableIds.superTimelineHandleSelectLeft);
    private Drawable rightIcon = getContext().getDrawable(EditorDrawableIds.superTimelineHandleSelectRight);

    private boolean dragging = false;
    private boolean disabled = false;
    protected TimelineItem bean;
    // 是否选中的渐变动画进度
    protected float selectAnimFraction;

    private Paint accentPaint = new Paint();
    private Paint fillPaint = new Paint();
    private Paint highlightPaint = new Paint();
    /**
     * Child view laid out between the two padding strips. Keyframe hit tests and scale changes are
     * passed on to it.
     */
    protected MarkerItem contentView;
    private Paint handlePaint = new Paint();
    private Paint disabledPaint = new Paint();

    LongPressTask longPressTask;
    /**
     * True from an ACTION_DOWN outside the handle strips until the gesture gains a pointer, moves
     * too far, is cancelled or the long press fires. Only while it is still true does ACTION_UP
     * report a click.
     */
    private boolean pendingPress;
    /**
     * Accumulated Manhattan distance in raw pixels since the down event, compared against 40 in
     * ACTION_MOVE.
     */
    private int moveDistance;
    private float downX;
    private float downY;

    /**
     * touchTime uses the same units as bean.startPosition. onTouchEvent treats a null result as a
     * plain click.
     */
    public KeyFrameItem findItemAt(long touchTime) {
        return contentView.findBeanAt(touchTime);
    }

    /**
     * Callbacks fired from onTouchEvent and LongPressTask. Without a listener the view still
     * consumes touches but reports nothing.
     */
    public static interface ClipListener {

        /**
         * 单击时点中关键帧或静帧时触发
         */
        void onItemSelected(TimelineItem item, KeyFrameItem selected);

        /**
         * 单击时触发
         */
        void onItemClick(TimelineItem item);

        /**
         * 长按时触发
         */
        void onItemLongPress(TimelineItem item);

        /**
         * 左把手被触摸时触发
         */
        void onLeftHandleTouch(TimelineItem bean, MotionEvent event);
        /**
         * 右把手被触摸时触发
         */
        void onRightHandleTouch(TimelineItem bean, MotionEvent event);
    }

    /**
     * Example: length 3000, scale 10 and paddingX 60 px give 300 + 120 = 420 px.
     */
    @Override
    public float getPreferredWidth() {
        // 2*paddingX是为了将把手放到轨道控件的默认区域外绘制
        return bean.length/scale+2*paddingX;
    }

    @Override
    public float getPreferredHeight() {
        return trackHeight;
    }

    private ClipListener listener;

    /**
     * Static accessor for the listener field.
     */
    public static ClipListener getListener(TimelineItemView div) {
        return div.listener;
    }

    /**
     * Centres the thumb on the line getHopeWidth() - paddingX/2. The sums are int, so they divide
     * as integers. With width 420, paddingX 60 and thumbWidth 9, left = 420 - 34 = 386 and right =
     * 420 - 25 = 395. Alpha follows the selection, so a fraction of 0.5 gives alpha 127.
     */
    private void drawRightHandle(Canvas canvas) {
        handlePaint.setAlpha((int) (255 * selectAnimFraction));
        rectF.left = (getHopeWidth() - (paddingX + thumbWidth) / 2);
        rectF.top = ((trackHeight - thumbHeight) / 2);
        rectF.right = (getHopeWidth() - (paddingX - thumbWidth) / 2);
        rectF.bottom = ((trackHeight + thumbHeight) / 2);
        canvas.drawRoundRect(rectF, thumbWidth / 2, thumbWidth / 2, handlePaint);
    }

    /**
     * Pushes the new scale to both this view and the content view, so the clip width and the child
     * content change together.
     */
    public void updateTime(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
        contentView.onScaleChanged(scale, baseDuration);
        invalidate();
    }

    private void drawLeftHandle(Canvas canvas) {
        handlePaint.setAlpha((int) (255 * selectAnimFraction));
        // Mirrors drawRightHandle, centring the thumb on x = paddingX/2 in the left strip.
        rectF.left = (paddingX - thumbWidth) / 2;
        rectF.top = ((trackHeight - thumbHeight) / 2);
        rectF.right = (paddingX + thumbWidth) / 2;
        rectF.bottom = ((trackHeight + thumbHeight) / 2);
        canvas.drawRoundRect(rectF, thumbWidth / 2, thumbWidth / 2, handlePaint);
    }

    public void reset() {
        super.resetBounds();
    }

    private void drawIcon(Canvas canvas) {
        // Nothing is drawn in the strips while the clip is fully unselected.
        if (selectAnimFraction == 0) return;
        switch (bean.trimState) {
            // 两侧都绘制把手
            case 3:
                drawLeftHandle(canvas);
                drawRightHandle(canvas);
                break;
            // 左侧绘制图标，右侧绘制把手
            case 1:
                // Centres the icon in the left strip, with integer division for the horizontal
                // position.
                rect.left = (paddingX - iconWidth) / 2;
                rect.top = (int) ((trackHeight - iconHeight) / 2);
                rect.right = rect.left + iconWidth;
                rect.bottom = rect.top + iconHeight;
                leftIcon.setBounds(rect);
                leftIcon.draw(canvas);
                drawRightHandle(canvas);
                break;
            // 左侧绘制把手，右侧绘制图标
            default:
                // Any trimState other than 1 or 3 lands here.
                drawLeftHandle(canvas);
                rect.left = (int) (getHopeWidth() - (paddingX + iconWidth) / 2);
                rect.top = (int) ((trackHeight - iconHeight) / 2);
                rect.right = rect.left + iconWidth;
                rect.bottom = rect.top + iconHeight;
                rightIcon.setBounds(rect);
                rightIcon.draw(canvas);
                break;
        }
    }

    /**
     * A null activity counts as destroyed.
     */
    public boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    /**
     * Static setter used by LongPressTask. It returns the value it stored.
     */
    public static  boolean setPendingPress(TimelineItemView v1, boolean b) {
        v1.pendingPress = b;
        return b;
    }


    public TimelineItemView(Context context, TimelineItem bean, TimelineContext ctxt) {
        super(context, ctxt);

        accentPaint.setColor(Color.RED);

        fillPaint.setAntiAlias(true);

        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setAntiAlias(true);

        handlePaint.setColor(0xFF333333);
        handlePaint.setAntiAlias(true);

        disabledPaint.setAntiAlias(true);
        disabledPaint.setColor(0xFF808080);

        // downX and downY start at -1 until the first ACTION_DOWN records a real position.
        this.longPressTask = new  LongPressTask();
        this.pendingPress=false;
        this.moveDistance=0;
        this.downX=-1.0F;
        this.downY=-1.0F;

        setWillNotDraw(false);
        this.bean = bean;
        // selectAnimFraction is still 0 here, so the content view starts fully transparent until
        // setSelectAnimF is called.
        contentView = new MarkerItem(getContext(), bean, timeline);
        contentView.onScaleChanged(scale, baseDuration);
        contentView.setAlpha(selectAnimFraction);
        addView(contentView);
    }

    public void clearContent() {
        contentView.refresh();
    }

    public void bringContentToFront() {
        bringChildToFront(contentView);
    }

    public TimelineItem getBean() {
        return bean;
    }

    public int getXOffset(){
        return -paddingX;
    }
    public int getYOffset(){
        return -paddingY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 白色填充
        if (!dragging && selectAnimFraction != 0) {
            // 绘制背景色
            highlightPaint.setAlpha((int) (255 * selectAnimFraction));
            // The highlight covers the whole view, including the padding strips and the insetY
            // border. The fill drawn later covers only the middle, so the highlight shows as a
            // frame around the clip and behind the handles.
            rectF.left = (0);
            rectF.top = (0);
            rectF.right = (getHopeWidth());
            rectF.bottom = (getHopeHeight());
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, highlightPaint);

            // 把手
            drawIcon(canvas);
        }

        // While dragging, the bright colour is used directly. Otherwise ColorUtils blends the dark
        // and bright colours by selectAnimFraction. Types not listed keep whatever colour
        // fillPaint had last.
        switch (bean.type) {
            // 黄色
            case Gif:
            case Giltch:
            case Sticker:
                if (dragging) {
                    fillPaint.setColor(0xFFFFCF4D);
                } else {
                    fillPaint.setColor(ColorUtils.blendColor(0xFF4C432A, 0xFFFFCF4D, selectAnimFraction));
                }
                break;

            // 绿色
            case Mosaic:
                if (dragging) {
                    fillPaint.setColor(0xFF59BC5D);
                } else {
                    fillPaint.setColor(ColorUtils.blendColor(0xFF1F3720, 0xFF59BC5D, selectAnimFraction));
                }
                break;

            // 蓝色
            case Subtitle:
                if (dragging) {
                    fillPaint.setColor(0xFF2B9DF7);
                } else {
                    fillPaint.setColor(ColorUtils.blendColor(0xFF203443, 0xFF2B9DF7, selectAnimFraction));
                }
                break;

            // 紫色
            case SpecialSticker:
                if (dragging) {
                    fillPaint.setColor(0xFFBE4ED1);
                } else {
                    fillPaint.setColor(ColorUtils.blendColor(0xFF3F2244, 0xFFBE4ED1, selectAnimFraction));
                }
                break;
        }

        // 绘制控件内容：圆角矩形
        rectF.left = (paddingX);
        rectF.top = (insetY);
        rectF.right = (getHopeWidth()-paddingX);
        rectF.bottom = (getHopeHeight() - insetY);
        // With pillRadius 12 px and a fraction of 0.25 the radius is 12 × 0.75 = 9. At a fraction
        // of 1 the corners are square, while dragging always keeps the full radius.
        float radius = dragging ? pillRadius : (pillRadius * (1 - selectAnimFraction));
        // When disabled, the grey paint replaces the type colour.
        canvas.drawRoundRect(rectF, radius, radius, disabled? disabledPaint : fillPaint);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the child exactly over the clip body, between the strips, at full height.
        contentView.layout(
                paddingX,
                0,
                (int) getHopeWidth()-paddingX,
                (int) getHopeHeight()
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size comes from hopeWidth and hopeHeight, whatever the specs say.
        setMeasuredDimension((int) hopeWidth,(int) hopeHeight);
        // The child is measured with this view's own specs, even though onLayout gives it a
        // narrower box.
        contentView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x1 = event.getX();
                // A down inside either padding strip counts as a handle touch, but only while the
                // clip is at least partly selected. x1 equals x.
                if (selectAnimFraction !=0 && (x1 <= paddingX || x1 >= hopeWidth - paddingX) ) {
                    // Shifts the event by this view's left and top, so the listener receives
                    // coordinates in the parent's space. The check below still uses the x1 read
                    // before the shift.
                    event.offsetLocation(getLeft(),getTop());
                    if (listener != null) {
                        if (x1 <=paddingX) {
                            listener.onLeftHandleTouch(bean,event);
                        } else {
                            listener.onRightHandleTouch(bean,event);
                        }
                    }
                } else {
                    // Arms the tap. ACTION_UP reports it only if nothing clears pendingPress
                    // first.
                    pendingPress = true;
                    moveDistance = 0;
                    downX = x;
                    downY = y;

                    // The long press is posted with the system long-press timeout. If ACTION_UP or
                    // ACTION_CANCEL comes first, it is removed.
                    longPressTask.recordDown(event);
                    // 注册一个定时处理，到时未抬起则触发长按
                    getHandler().postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // If the long press has already run, pendingPress is false and no click follows.
                getHandler().removeCallbacks(longPressTask);
                if (pendingPress && listener != null) {
                    if (selectAnimFraction != 0) {
                        // Converts view x to time. With x 160, paddingX 60 and scale 10, touchTime
                        // is startPosition + 1000.
                        long touchTime = bean.startPosition + (long) ((x +getXOffset()) * scale);
                        KeyFrameItem item = contentView.findBeanAt(touchTime);
                        if (item != null) {
                            listener.onItemSelected(bean, item);
                        } else {
                            listener.onItemClick(bean);
                        }
                    } else {
                        listener.onItemClick(bean);
                    }
                }
                // Resets the tap state whether or not a callback fired.
                pendingPress = false;
                moveDistance = 0;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                getHandler().removeCallbacks(longPressTask);
                pendingPress = false;
                moveDistance = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pendingPress) {
                    // 如果有多根手指,取消点击事件
                    if (event.getPointerCount() != 1) {
                        // A second pointer cancels the tap and the long press, but the distance is
                        // still tracked below.
                        pendingPress = false;
                        getHandler().removeCallbacks(longPressTask);
                    }

                    // downX and downY are overwritten on each move, so each step adds the distance
                    // from the previous event, not from the original down point.
                    float ox = downX;
                    float oy = downY;
                    downX = x;
                    downY = y;

                    moveDistance += Math.abs(x - ox) + Math.abs(y - oy);
                    // 移动距离过大，取消点击事件
                    if (moveDistance > 40) {
                        // Beyond 40 px of total travel the gesture is no longer a tap or a long
                        // press.
                        pendingPress = false;
                        getHandler().removeCallbacks(longPressTask);
                        return true;
                    }
                }
            }
        }
        // Every event is consumed, so this view receives the whole gesture once it gets
        // ACTION_DOWN.
        return true;
    }

    public void setDisable(boolean disabled) {
        if(this.disabled!=disabled){
            this.disabled = disabled;
            // View alpha dims the whole view, child included, to 0.3.
            setAlpha(disabled?0.3F:1.0F);
            invalidate();
        }
    }

    public void setDragging(boolean dragging) {
        if(this.dragging!=dragging){
            this.dragging = dragging;
            invalidate();
        }
    }

    public void setListener(ClipListener listener){
        this.listener = listener;
    }

    @Override
    public void setSelectAnimF(float selectAnim) {
        // The child alpha and the selection fraction change together. invalidate then redraws the
        // highlight, handles, colour and radius from the new fraction.
        contentView.setAlpha(selectAnim);
        this.selectAnimFraction = selectAnim;
        contentView.setSelectAnimF(selectAnim);
        invalidate();
    }

    /**
     * Posted on ACTION_DOWN and removed on ACTION_UP, on ACTION_CANCEL, on an extra pointer or on
     * too much movement. It runs only when none of those happen within the timeout.
     */
    public class LongPressTask implements Runnable{
        private float downX;
        private float downY;

        public void recordDown(MotionEvent event) {
            this.downX = event.getX();
            this.downY = event.getY();
        }

        // 触发长按事件
        @Override
        public void run() {
            // Clears pendingPress first, so the later ACTION_UP does not also report a click.
            TimelineItemView.setPendingPress(TimelineItemView.this,false);
            if(TimelineItemView.this.listener!=null)TimelineItemView.this.listener.onItemLongPress(TimelineItemView.this.bean);
        }
    }
}
