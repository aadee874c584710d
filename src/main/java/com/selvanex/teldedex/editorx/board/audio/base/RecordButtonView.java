/*
 * Draws a custom rounded record button and drives a two-state recording cycle through a
 * RecordCallback. drawType is 1 when ready and 2 while recording. A click calls toggleRecord,
 * which starts or stops recording and flips that state. onDraw picks a greyed look when the button
 * is disabled and the ready or recording look otherwise. While recording, an RxJava interval on
 * the main thread calls the callback's onTick every 100 ms until stopRecording or detachment
 * disposes it, and label, icon and stop square are laid out together from the measured size, the
 * 18dp icon width and the text width.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.UiUtils;

public class RecordButtonView extends View implements View.OnClickListener {

    public static final String TAG = "RecordButtonView";

    private RecordCallback callback;
    public boolean enabled = true;
    /**
     * Field initialisers run after the View constructor, so getContext is already available to
     * load these strings.
     */
    public final String startText = getContext().getResources().getString(AppStringIds.strEditorRecordStart);
    public final String stopText = getContext().getResources().getString(AppStringIds.strComTaskStateStopped);

    private Paint fillPaint = new Paint();//半圆的画笔
    private Paint textPaint = new Paint();//文本的画笔
    private Paint strokePaint = new Paint();//外环的画笔

    /**
     * The label is measured by the layout code as well as drawn. It switches to stopText during
     * recording draws and back to startText in stopRecording.
     */
    private String label = startText;
    /**
     * 1 means ready to record and 2 means recording; toggleRecord and the draw code branch on
     * these two values only.
     */
    private int drawType = 1;


    //外环的矩形
    private RectF strokeRect = new RectF();
    //半圆的矩形
    private RectF fillRect = new RectF();

    private Rect iconRect = new Rect();

    private int viewWidth;
    private int viewHeight;
    private Drawable iconDrawable;

    private Disposable startDisposable;
    private Disposable timerDisposable;


    private void startRecording() {
        // callback is used without a null check, so setCallback must come before the first start.
        // If canStart returns false, the state stays at 1 and no timer starts.
        if (!callback.canStart()) {
            return;
        }
        drawType = 2;
        invalidate();
        callback.onStart();
        // The interval has no initial delay, so the first onTick arrives right after onStart and
        // then every 100 ms, delivered on the main thread.
        timerDisposable = Observable.interval(0L, 100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyTick);
    }


    /**
     * Disposes both subscriptions and nulls them, so calling this again or with nothing running
     * does nothing.
     */
    private void releaseTimer() {
        if (startDisposable != null) {
            startDisposable.dispose();
            startDisposable = null;
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }


    /** Lets RecordTimeListener deliver a timer tick. */
    static void invokeNotifyTick(RecordButtonView view, Long time) throws Exception {
        view.notifyTick(time);
    }

    private void notifyTick(Long aLong) throws Exception {
        if (callback != null) {
            callback.onTick();
        }
    }



    /**
     * view初始化
     */
    private void initView() {
        setOnClickListener(this);
        iconDrawable = getContext().getDrawable(EditorDrawableIds.editorxAudioRecordBtnIcon);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the tick timer when the view leaves the window; the callback's onStop is not
        // called on this path.
        releaseTimer();
    }

    /**
     * 切换状态
     */
    public void toggleRecord() {
        // Ignored while disabled, and acts only when a callback exists and its isRecording returns
        // true; then state 1 starts recording and state 2 stops it.
        if (enabled) {
            if (callback != null && callback.isRecording()) {
                if (1 == drawType) {
                    //在状态1的下,开始录音
                    startRecording();
                } else if (2 == drawType) {
                    //在状态2的下,停止录音
                    stopRecording();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        toggleRecord();
    }


    public void stopRecording() {

        // Resets to state 1 and the start label, notifies onStop, then cancels the timer. Like
        // startRecording, it needs a callback to be set.
        drawType = 1;
        label = startText;

        callback.onStop();
        releaseTimer();
        invalidate();
    }

    private void drawRecordingState(Canvas canvas) {


        int textColor = UiUtils.colorWhite;
        drawRing(canvas, textColor);//画圆圈

        // In state 2 the label becomes stopText before drawing and a rounded square replaces the
        // icon. State 1 draws an inner fill, the start label and the fully opaque icon.
        if (2 == drawType) {//是否是录音状态

            label = stopText;

            drawLabel(canvas, textColor);

            drawIconBackground(canvas, UiUtils.colorSecondary);

        } else {

            //开始录音的圆形背景色
            int circleRadius = UiUtils.colorSecondary;

            //填充圆
            drawInnerFill(canvas, circleRadius);

            //开始录音的文案
            drawLabel(canvas, textColor);

            //不透明
            int alpha = 255;
            drawIcon(canvas, alpha);
        }
    }


    private void drawIdleState(Canvas canvas) {

        //画外环
        int strokeColor = -13224394;
        // In the disabled look, the ring and the inner fill share one colour, and the icon is
        // drawn at alpha 76 instead of 255.
        drawRing(canvas, strokeColor);

        //填充圆
        int circleRadius = -13224394;
        drawInnerFill(canvas, circleRadius);

        //有透明度
        int textColor = 1308622847;
        drawLabel(canvas, textColor);

        //有透明度
        int alpha = 76;
        drawIcon(canvas, alpha);

    }

    /**
     * 绘制文本
     *
     * @param canvas
     * @param color
     */
    private void drawLabel(Canvas canvas, int color) {
        textPaint.setAntiAlias(true);

        textPaint.setColor(color);
        textPaint.setTextSize(DensityUtil.spToPx(getContext(), 16.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFakeBoldText(true);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();


        // Places the label's centre so that the icon and the text sit centred together. With a
        // 300px view, an 18dp icon of 36px and a label 80px wide, x = (300 + 18 + 40) / 2 = 179.
        // The text then spans 139 to 219, while drawIcon places the icon at 92 to 128.
        float x = (viewWidth + DensityUtil.dpToPx(getContext(), 18.0F) / 2 + textPaint.measureText(label) / 2.0f) / 2.0f;
        // The baseline is placed so the text's top-to-bottom span is centred vertically; top is
        // negative. For a 90px view with top -30 and bottom 8, y = 45 + 15 - 4 = 56.
        float y = viewHeight / 2 - fontMetrics.top / 2.0f - fontMetrics.bottom / 2.0f;
        //这种处理是为了文案和按钮时居中显示的

        canvas.drawText(label, x, y, textPaint);
    }

    /**
     * 绘制icon
     *
     * @param canvas
     * @param alpha
     */
    private void drawIcon(Canvas canvas, int alpha) {

        //绘制icon
        iconRect.left = (int) (viewWidth - DensityUtil.dpToPx(getContext(), 18.0F) - textPaint.measureText(label)) / 2;
        // The left edge above uses the same 18dp and label width as drawLabel, so icon and text
        // stay aligned when the label changes; vertically the 18dp square is centred.
        iconRect.top = (viewHeight - DensityUtil.dpToPx(getContext(), 18.0F)) / 2;
        iconRect.right = iconRect.left + DensityUtil.dpToPx(getContext(), 18.0F);
        iconRect.bottom = iconRect.top + DensityUtil.dpToPx(getContext(), 18.0F);
        iconDrawable.setBounds(iconRect);
        // Alpha is set on every draw because the idle and ready looks use different values on the
        // same drawable.
        iconDrawable.setAlpha(alpha);
        iconDrawable.draw(canvas);
    }

    /**
     * 绘制stop图标
     *
     * @param canvas
     * @param colorPrimary
     */
    private void drawIconBackground(Canvas canvas, int colorPrimary) {

        //绘制颜色
        fillPaint.setColor(colorPrimary);
        // Occupies the square the icon uses in state 1, measured against stopText because the
        // label was switched before this runs, and is drawn with 4dp corners.
        fillRect.left = (int) (viewWidth - DensityUtil.dpToPx(getContext(), 18.0F) - textPaint.measureText(label)) / 2;
        fillRect.right = fillRect.left + DensityUtil.dpToPx(getContext(), 18.0F);
        //上下关系
        fillRect.top = (viewHeight - DensityUtil.dpToPx(getContext(), 18.0F)) / 2;
        fillRect.bottom = fillRect.top + DensityUtil.dpToPx(getContext(), 18.0F);
        //绘制
        canvas.drawRoundRect(fillRect,
                DensityUtil.dpToPx(getContext(), 4.0F),
                DensityUtil.dpToPx(getContext(), 4.0F),
                fillPaint);
    }

    /**
     * 绘制一个圆环
     *
     * @param canvas
     * @param color
     */
    private void drawRing(Canvas canvas, int color) {
        strokePaint.setAntiAlias(true);

        strokePaint.setColor(color);

        strokePaint.setStyle(Paint.Style.STROKE);

        float strokeWidth = DensityUtil.dpToPx(getContext(), 1.0F);
        strokePaint.setStrokeWidth(strokeWidth);

        strokeRect.left = 0;
        strokeRect.right = viewWidth;
        strokeRect.top = 0;
        strokeRect.bottom = viewHeight;
        //strokeRect.inset 如果该属性为正值，inset后的矩形变小；如果该属性为负值，inset后的矩形变大
        strokeRect.inset(DensityUtil.dpToPx(getContext(), 1.0F), DensityUtil.dpToPx(getContext(), 1.0F));

        float rx = DensityUtil.dpToPx(getContext(), 22.5f);
        float ry = DensityUtil.dpToPx(getContext(), 22.5f);

        //画
        canvas.drawRoundRect(strokeRect,
                rx,
                ry,
                strokePaint);
    }

    /**
     * 绘制一个填充背景
     *
     * @param canvas
     * @param color
     */
    private void drawInnerFill(Canvas canvas, int color) {
        fillPaint.setColor(color);
        // The inner fill sits 5dp inside each edge, leaving a gap between it and the ring, with
        // the same 22.5dp corner radius.
        fillRect.left = DensityUtil.dpToPx(getContext(), 5.0F);
        fillRect.right = viewWidth - DensityUtil.dpToPx(getContext(), 5.0F);

        fillRect.top = DensityUtil.dpToPx(getContext(), 5.0F);
        fillRect.bottom = viewHeight - DensityUtil.dpToPx(getContext(), 5.0F);
        float rx = DensityUtil.dpToPx(getContext(), 22.5f);
        float ry = DensityUtil.dpToPx(getContext(), 22.5f);
        //画
        canvas.drawRoundRect(fillRect, rx, ry,
                fillPaint);
    }


    /**
     * onDraw绘制
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is re-read on every draw, and all drawing helpers compute their positions from
        // these two values.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //抗锯齿
        fillPaint.setAntiAlias(true);
        // Disabled draws the idle look whatever drawType is; enabled draws the ready or recording
        // look.
        if (!enabled) {//灰色
            drawIdleState(canvas);
        } else {
            //白色
            drawRecordingState(canvas);
        }
    }


    public RecordButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * 当前绘制状态
     */
    public int getDrawTypeState() {
        // Returns 1 when ready and 2 while recording.
        return drawType;
    }

    /**
     * 录音按钮回调
     */
    public interface RecordCallback {
        void onStart();

        void onStop();

        void onTick();

        boolean canStart();

        boolean isRecording();
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }


    public void setEnable(boolean enabled) {
        // Redraws so the enabled or greyed look appears at once; writing the public enabled field
        // directly skips this redraw.
        this.enabled = enabled;
        invalidate();
    }

}
