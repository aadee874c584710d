package com.selvanex.teldedex.editorx.board.effect.fake;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvanex.mobile.engine.model.PIPRegionControlModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The transparent layer over the editor preview (activity_editorx): draws the frame of the
 * selected target and turns taps and drags into the callbacks of the current board mode.
 */
public class FakeEngineLayer extends View implements BoardModeHolder {

    /** Scrubbing the preview by a horizontal drag in LOCATION mode. */
    public interface FineTurnListener {
        int getMaxValue();

        /** The play time the scrub starts from. */
        int getCurrentValue();

        void onFineTurn(int progress, int total, boolean fromUser);
    }

    private FineTurnListener fineTurnListener;
    private boolean fineTurning;
    private int fineTurnStartValue;
    private String timeTotal;
    private String timeCurrent;
    private boolean targetShown = true;

    private BoardMode mode = BoardMode.NULL;
    private EffectPosInfo target;
    private EffectPosInfo defaultWaterTarget;
    private LocationListener locationListener;
    private ActionListener actionListener;
    private KitListener kitListener;
    private ColorTripListener colorTripListener;
    private FineTuneOutListener fineTuneOutListener;
    private PipListener pipListener;
    private final List<PIPRegionControlModel> pipRegions = new ArrayList<>();
    private int pipSelectedIndex = -1;
    private int colorTripColor;
    private float colorTripX;
    private float colorTripY;
    private String trimEnd;
    private String trimStart;
    private int fineTuneStartTime;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;
    private boolean dragging;
    private boolean moved;
    /** Set while a two-finger gesture scaled or turned the target since the last press. */
    private boolean pinched;

    public FakeEngineLayer(Context context) {
        this(context, null);
    }

    public FakeEngineLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setMode(BoardMode mode) {
        BoardMode old = this.mode;
        this.mode = mode == null ? BoardMode.NULL : mode;
        // Only another mode ends a drag; the board setting the same one again (a seek ending) keeps it.
        dragging = dragging && this.mode == old;
        invalidate();
    }

    @Override
    public void setTarget(EffectPosInfo target) {
        if (target == null) {
            targetShown = true;
        }
        // The board's own position: a drag moves the effect's model, which the board then applies.
        this.target = target;
        invalidate();
    }

    @Override
    public void showTarget(EffectPosInfo target, boolean show) {
        targetShown = show;
        setTarget(target);
    }

    @Override
    public boolean isDefaultPosition(EffectPosInfo posInfo) {
        if (posInfo == null) {
            return true;
        }
        return Math.abs(posInfo.centerPosX - getWidth() / 2f) < 1f
                && Math.abs(posInfo.centerPosY - getHeight() / 2f) < 1f
                && posInfo.degree % 360f == 0f;
    }

    @Override
    public boolean isTargetVisible(EffectPosInfo posInfo) {
        return posInfo != null && posInfo.centerPosX >= 0 && posInfo.centerPosY >= 0
                && posInfo.centerPosX <= getWidth() && posInfo.centerPosY <= getHeight();
    }

    public void setFineTurnListener(FineTurnListener listener) {
        fineTurnListener = listener;
    }

    /** The time label shown while scrubbing. */
    public void updateTime(String total, String current) {
        timeTotal = total;
        timeCurrent = current;
        invalidate();
    }

    private void fineTurn(float x, boolean end) {
        int max = fineTurnListener.getMaxValue();
        if (max <= 0 || getWidth() <= 0) {
            return;
        }
        // The drag moves the time from where it stood when the scrub began.
        int progress = clamp(fineTurnStartValue + (int) ((x - downX) * max / getWidth()), 0, max);
        fineTurnListener.onFineTurn(progress, max, true);
        if (end) {
            fineTurning = false;
            timeTotal = null;
            timeCurrent = null;
            invalidate();
        }
    }

    @Override
    public void bindTarget(EffectPosInfo target, int sourceWidth, int sourceHeight) {
        setTarget(target);
    }

    @Override
    public void initTarget(EffectPosInfo target, int previewWidth, int previewHeight) {
        if (target == null && previewWidth > 0 && previewHeight > 0) {
            target = new EffectPosInfo(new RectF(0, 0, EffectPosInfo.UNIT, EffectPosInfo.UNIT), 0, false, false);
        }
        setTarget(target);
    }

    @Override
    public void setDefaultWaterTarget(EffectPosInfo target) {
        defaultWaterTarget = target == null ? null : new EffectPosInfo(target);
        invalidate();
    }

    @Override
    public void resetTarget() {
        target = null;
        dragging = false;
        invalidate();
    }

    @Override
    public void reset() {
        resetTarget();
        trimStart = null;
        trimEnd = null;
        pipSelectedIndex = -1;
        mode = BoardMode.NULL;
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void notifyChanged() {
        invalidate();
    }

    @Override
    public void onClipSelected() {
        // A clip took the selection: the effect frame goes.
        resetTarget();
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    @Override
    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void setKitListener(KitListener listener) {
        kitListener = listener;
    }

    @Override
    public void setColorTripListener(ColorTripListener listener) {
        colorTripListener = listener;
    }

    @Override
    public void setColorTripColor(int color) {
        colorTripColor = color;
        invalidate();
    }

    @Override
    public void setColorTripPosition(float previewX, float previewY) {
        colorTripX = previewX;
        colorTripY = previewY;
        invalidate();
    }

    @Override
    public PointF mapToSourcePoint(EffectPosInfo target, float previewX, float previewY) {
        if (target == null) {
            return new PointF(previewX, previewY);
        }
        double rad = Math.toRadians(-target.degree);
        float dx = previewX - target.centerPosX;
        float dy = previewY - target.centerPosY;
        float x = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float y = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        if (target.isHorFlip) {
            x = -x;
        }
        if (target.isVerFlip) {
            y = -y;
        }
        return new PointF(x + target.width / 2f, y + target.height / 2f);
    }

    @Override
    public void setFineTuneOutListener(FineTuneOutListener listener) {
        fineTuneOutListener = listener;
    }

    @Override
    public void setTrimRange(String end, String start) {
        trimEnd = end;
        trimStart = start;
        invalidate();
    }

    @Override
    public void setPipListener(PipListener listener) {
        pipListener = listener;
    }

    @Override
    public void setPipTarget(List<PIPRegionControlModel> regions) {
        pipRegions.clear();
        if (regions != null) {
            pipRegions.addAll(regions);
        }
        invalidate();
    }

    @Override
    public void setPipSelectedIndex(int index) {
        pipSelectedIndex = index;
        invalidate();
    }

    private boolean hasMovableTarget() {
        switch (mode) {
            case CLIP:
            case FINE_TUNE:
            case DELETE_SCALE:
            case DELETE_FLIP_SCALE:
            case WATER:
            case MOSAIC:
            case KIT:
                return target != null;
            default:
                return false;
        }
    }

    private boolean inTarget(EffectPosInfo info, float x, float y) {
        if (info == null) {
            return false;
        }
        PointF p = mapToSourcePoint(info, unitsX(x), unitsY(y));
        return p.x >= 0 && p.y >= 0 && p.x <= info.width && p.y <= info.height;
    }

    private int pipIndexAt(float x, float y) {
        for (int i = pipRegions.size() - 1; i >= 0; i--) {
            Rect r = pipRegions.get(i).getmVideoCropRegion();
            if (r != null && r.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == BoardMode.NULL) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                pinched = false;
                dragging = false;
                fineTurning = false;
                if (mode == BoardMode.COLOR_TRAP && colorTripListener != null) {
                    colorTripListener.onTouchDown(target);
                } else if (mode == BoardMode.FINE_TUNE_OUT && fineTuneOutListener != null) {
                    fineTuneStartTime = fineTuneOutListener.getCurrentEditTime();
                } else if (hasMovableTarget() && inTarget(target, x, y) && mode != BoardMode.KIT) {
                    dragging = true;
                    if (actionListener != null) {
                        actionListener.onTouchStart(target);
                        actionListener.onPosStart(target);
                        actionListener.onDragStart();
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2 && hasMovableTarget() && mode != BoardMode.KIT) {
                    if (!dragging) {
                        dragging = true;
                        if (actionListener != null) {
                            actionListener.onTouchStart(target);
                            actionListener.onPosStart(target);
                        }
                    }
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                onMove(event, x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease(x, y, event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                return true;
        }
    }

    private void onMove(MotionEvent event, float x, float y) {
        if (mode == BoardMode.COLOR_TRAP) {
            if (moved) {
                setColorTripPosition(x, y);
                if (colorTripListener != null) {
                    colorTripListener.onColorTripMove(x, y);
                }
            }
            return;
        }
        if (mode == BoardMode.FINE_TUNE_OUT) {
            if (moved && fineTuneOutListener != null && getWidth() > 0) {
                int total = fineTuneOutListener.getTotalTime();
                int start = clamp(fineTuneStartTime + (int) ((x - downX) * total / getWidth()), 0, total);
                fineTuneOutListener.onTrimChanged(start, total, false);
            }
            return;
        }
        if (mode == BoardMode.LOCATION && fineTurnListener != null && event.getPointerCount() == 1
                && (fineTurning || (moved && Math.abs(x - downX) > 2 * Math.abs(y - downY)))) {
            if (!fineTurning) {
                fineTurnStartValue = fineTurnListener.getCurrentValue();
            }
            fineTurning = true;
            fineTurn(x, false);
            return;
        }
        if (mode == BoardMode.PIP_EDIT && pipSelectedIndex >= 0 && pipSelectedIndex < pipRegions.size()) {
            PIPRegionControlModel model = pipRegions.get(pipSelectedIndex);
            Rect r = model.getmVideoCropRegion();
            if (r != null && moved) {
                r.offset((int) (x - lastX), (int) (y - lastY));
                model.setmVideoCropRegion(r);
                invalidate();
                if (pipListener != null) {
                    pipListener.onPipChanged(pipSelectedIndex, model, false);
                }
            }
            return;
        }
        if (!dragging || target == null) {
            return;
        }
        boolean scale = false;
        if (event.getPointerCount() >= 2) {
            float span = span(event);
            float angle = angle(event);
            if (lastSpan > 0 && span > 0) {
                float factor = span / lastSpan;
                if (actionListener != null && target.width > 0) {
                    factor = actionListener.limitScale(target, factor, 1f);
                }
                target.width *= factor;
                target.height *= factor;
                pinched = true;
                target.degree += angle - lastAngle;
                scale = true;
            }
            lastSpan = span;
            lastAngle = angle;
        } else if (moved) {
            target.centerPosX += unitsX(x - lastX);
            target.centerPosY += unitsY(y - lastY);
        }
        invalidate();
        if (actionListener != null) {
            actionListener.onPosChanging(new EffectPosInfo(target), !scale, scale);
            if (scale) {
                actionListener.onScaleChanging(new EffectPosInfo(target), false, false);
            }
        }
    }

    private void onRelease(float x, float y, boolean cancel) {
        if (mode == BoardMode.COLOR_TRAP) {
            if (colorTripListener != null) {
                colorTripListener.onTouchUp(target);
            }
            return;
        }
        if (mode == BoardMode.FINE_TUNE_OUT) {
            if (moved && fineTuneOutListener != null && getWidth() > 0) {
                int total = fineTuneOutListener.getTotalTime();
                int start = clamp(fineTuneStartTime + (int) ((x - downX) * total / getWidth()), 0, total);
                fineTuneOutListener.onTrimChanged(start, total, true);
            }
            return;
        }
        if (fineTurning) {
            fineTurn(x, true);
            return;
        }
        if (mode == BoardMode.PIP || mode == BoardMode.PIP_EDIT) {
            if (!moved) {
                int index = pipIndexAt(x, y);
                if (index >= 0) {
                    setPipSelectedIndex(index);
                    if (pipListener != null) {
                        pipListener.onPipSelected(index, pipRegions.get(index));
                    }
                }
            } else if (mode == BoardMode.PIP_EDIT && pipListener != null
                    && pipSelectedIndex >= 0 && pipSelectedIndex < pipRegions.size()) {
                pipListener.onPipChanged(pipSelectedIndex, pipRegions.get(pipSelectedIndex), true);
            }
            return;
        }
        if (dragging) {
            dragging = false;
            if (actionListener != null && target != null) {
                EffectPosInfo end = new EffectPosInfo(target);
                actionListener.onPosChanged(end, true, true);
                if (pinched) {
                    actionListener.onScale(end, true, false);
                    actionListener.onRotate(end, true, false);
                } else if (moved) {
                    actionListener.onMove(end, true, false);
                } else {
                    actionListener.onTargetClick();
                }
                actionListener.onPosEnd(end);
                actionListener.onTouchEnd(end);
            }
            if (moved || cancel) {
                return;
            }
        }
        if (cancel || moved) {
            return;
        }
        if (mode == BoardMode.KIT && kitListener != null && inTarget(target, x, y)) {
            kitListener.onEditRequested();
            return;
        }
        if (actionListener != null && hasMovableTarget() && !inTarget(target, x, y)) {
            actionListener.onSingleTap();
        }
        if (locationListener != null) {
            locationListener.onLocationTapped(unitsX(x), unitsY(y));
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeCurrent != null) {
            String text = timeCurrent + (timeTotal == null ? "" : " / " + timeTotal);
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
        switch (mode) {
            case NULL:
            case LOCATION:
            case SELECT_NO_ACTION:
                return;
            case FINE_TUNE_OUT:
                if (trimStart != null || trimEnd != null) {
                    String text = (trimStart == null ? "" : trimStart) + " - " + (trimEnd == null ? "" : trimEnd);
                    canvas.drawText(text, getWidth() / 2f, textPaint.getTextSize() * 1.5f, textPaint);
                }
                return;
            case PIP:
            case PIP_EDIT:
                for (int i = 0; i < pipRegions.size(); i++) {
                    Rect r = pipRegions.get(i).getmVideoCropRegion();
                    if (r == null) {
                        continue;
                    }
                    framePaint.setColor(i == pipSelectedIndex ? Color.YELLOW : Color.WHITE);
                    canvas.drawRect(r, framePaint);
                }
                framePaint.setColor(Color.WHITE);
                return;
            case COLOR_TRAP:
                drawFrame(canvas, target);
                fillPaint.setColor(colorTripColor | 0xFF000000);
                float radius = textPaint.getTextSize();
                canvas.drawCircle(colorTripX, colorTripY, radius, fillPaint);
                canvas.drawCircle(colorTripX, colorTripY, radius, framePaint);
                return;
            case WATER_SYSTEM:
                drawFrame(canvas, target != null ? target : defaultWaterTarget);
                return;
            default:
                drawFrame(canvas, target);
        }
    }

    private void drawFrame(Canvas canvas, EffectPosInfo info) {
        if (info == null || (info == target && !targetShown)) {
            return;
        }
        float sx = getWidth() / EffectPosInfo.UNIT;
        float sy = getHeight() / EffectPosInfo.UNIT;
        float cx = info.centerPosX * sx;
        float cy = info.centerPosY * sy;
        canvas.save();
        canvas.rotate(info.degree, cx, cy);
        canvas.drawRect(cx - info.width * sx / 2f, cy - info.height * sy / 2f,
                cx + info.width * sx / 2f, cy + info.height * sy / 2f, framePaint);
        canvas.restore();
    }

    /** Targets are in units of 1/10000 of the preview (EffectPosInfo.UNIT); touches are in pixels of this layer. */
    private float unitsX(float px) {
        return getWidth() == 0 ? px : px * EffectPosInfo.UNIT / getWidth();
    }

    private float unitsY(float px) {
        return getHeight() == 0 ? px : px * EffectPosInfo.UNIT / getHeight();
    }
}
