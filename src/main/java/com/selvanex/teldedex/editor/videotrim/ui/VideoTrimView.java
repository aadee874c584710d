package com.selvanex.teldedex.editor.videotrim.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.movisvideo.videomaker.videoeffect.pro.R;

import teldedex.engine.clip.QClip;

/**
 * The trim bar of a clip: two handles mark the kept range (at least the minimum trim length, at
 * most the maximum), a line shows the play position. Dragging a handle reports a trim, dragging
 * elsewhere reports a seek, both through OnTrimListener. Times are in ms of the clip.
 */
public class VideoTrimView {

    public interface OnTrimListener {
        void onProgressChanged(int progress);

        void onTrimStart(boolean startManualTrim, int progress);

        void onTrimEnd(int progress);

        void onSeekStart(int progress);

        void onSeekEnd(int progress);
    }

    private final View rootView;
    private final int duration;
    private final int maxTrimLength;
    private int minTrimLength;
    private int trimStart;
    private int trimEnd;
    private int progress;
    private boolean playing;
    private OnTrimListener listener;
    private TrimBar trimBar;

    public VideoTrimView(View rootView, QClip clip, int maxTrimLength) {
        this.rootView = rootView;
        this.duration = clip == null ? 0 : Math.max(clip.getRealVideoDuration(), clip.getDuration());
        this.maxTrimLength = maxTrimLength;
        this.trimStart = 0;
        this.trimEnd = Math.min(duration, maxTrimLength);
    }

    public void setOnTrimListener(OnTrimListener listener) {
        this.listener = listener;
    }

    public void setMinTrimLength(int minTrimLength) {
        this.minTrimLength = minTrimLength;
    }

    /** Puts the bar into the trim container of the root view. */
    public void load() {
        View container = rootView.findViewById(R.id.trim_container);
        ViewGroup parent = container instanceof ViewGroup ? (ViewGroup) container
                : rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (parent == null) {
            return;
        }
        trimBar = new TrimBar(rootView.getContext());
        parent.addView(trimBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTrimStart() {
        return trimStart;
    }

    public int getTrimEnd() {
        return trimEnd;
    }

    /** Moves the play line; fromUser marks a position the user picked (kept inside the range). */
    public void setProgress(int progress, boolean fromUser) {
        this.progress = fromUser ? clamp(progress, trimStart, trimEnd) : clamp(progress, 0, duration);
        invalidate();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    /** Ends any drag under way and puts the play line back at the range start. */
    public void resetSeekState() {
        if (trimBar != null) {
            trimBar.dragMode = TrimBar.DRAG_NONE;
        }
        progress = trimStart;
        invalidate();
    }

    public void destroy() {
        if (trimBar != null && trimBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) trimBar.getParent()).removeView(trimBar);
        }
        trimBar = null;
        listener = null;
    }

    private void invalidate() {
        if (trimBar != null) {
            trimBar.invalidate();
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private class TrimBar extends View {
        static final int DRAG_NONE = 0;
        static final int DRAG_LEFT = 1;
        static final int DRAG_RIGHT = 2;
        static final int DRAG_SEEK = 3;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float handleWidth;
        int dragMode = DRAG_NONE;

        TrimBar(Context context) {
            super(context);
            handleWidth = 12 * context.getResources().getDisplayMetrics().density;
        }

        private float toX(int time) {
            float usable = getWidth() - 2 * handleWidth;
            return handleWidth + (duration <= 0 ? 0 : usable * time / duration);
        }

        private int toTime(float x) {
            float usable = getWidth() - 2 * handleWidth;
            if (usable <= 0 || duration <= 0) {
                return 0;
            }
            return clamp(Math.round((x - handleWidth) * duration / usable), 0, duration);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = toX(trimStart);
            float right = toX(trimEnd);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(handleWidth, 0, getWidth() - handleWidth, getHeight(), paint);
            paint.setColor(0xFF3A7BD5);
            canvas.drawRect(left, 0, right, getHeight(), paint);
            paint.setColor(Color.YELLOW);
            canvas.drawRect(left - handleWidth, 0, left, getHeight(), paint);
            canvas.drawRect(right, 0, right + handleWidth, getHeight(), paint);
            paint.setColor(playing ? Color.WHITE : Color.LTGRAY);
            float x = toX(progress);
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int time = toTime(event.getX());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (Math.abs(event.getX() - (toX(trimStart) - handleWidth / 2)) <= handleWidth) {
                        dragMode = DRAG_LEFT;
                        if (listener != null) {
                            listener.onTrimStart(true, trimStart);
                        }
                    } else if (Math.abs(event.getX() - (toX(trimEnd) + handleWidth / 2)) <= handleWidth) {
                        dragMode = DRAG_RIGHT;
                        if (listener != null) {
                            listener.onTrimStart(true, trimEnd);
                        }
                    } else {
                        dragMode = DRAG_SEEK;
                        progress = clamp(time, trimStart, trimEnd);
                        if (listener != null) {
                            listener.onSeekStart(progress);
                        }
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragMode == DRAG_LEFT) {
                        int start = clamp(time, Math.max(0, trimEnd - maxTrimLength), trimEnd - minTrimLength);
                        trimStart = Math.max(0, start);
                        progress = trimStart;
                    } else if (dragMode == DRAG_RIGHT) {
                        long maxEnd = Math.min((long) duration, (long) trimStart + maxTrimLength);
                        trimEnd = clamp(time, Math.min(duration, trimStart + minTrimLength), (int) maxEnd);
                        progress = trimEnd;
                    } else if (dragMode == DRAG_SEEK) {
                        progress = clamp(time, trimStart, trimEnd);
                    } else {
                        return true;
                    }
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int mode = dragMode;
                    dragMode = DRAG_NONE;
                    if (listener != null) {
                        if (mode == DRAG_LEFT || mode == DRAG_RIGHT) {
                            listener.onTrimEnd(progress);
                        } else if (mode == DRAG_SEEK) {
                            listener.onSeekEnd(progress);
                        }
                    }
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
