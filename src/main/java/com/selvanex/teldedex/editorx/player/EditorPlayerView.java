package com.selvanex.teldedex.editorx.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.playback.DisplayView;

/**
 * The editor's preview: a surface the engine player renders into, fitted to the stream's aspect
 * ratio inside this view.
 */
public class EditorPlayerView extends FrameLayout implements DisplayView {

    private SurfaceView surfaceView;
    private DisplayView.DisplayViewListener playerListener;
    private boolean surfaceReady;
    private boolean playing;
    private boolean coverState;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceReady = true;
            if (playerListener != null) {
                playerListener.onSurfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            if (playerListener != null) {
                playerListener.onSurfaceDestroyed();
            }
        }
    };

    public EditorPlayerView(Context context) {
        super(context);
    }

    public EditorPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Creates the surface; called once the view is in the layout. */
    public void init() {
        if (surfaceView != null) {
            return;
        }
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceCallback);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void release() {
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        playerListener = null;
    }

    public void setIsPlaying(boolean playing) {
        this.playing = playing;
    }

    /** The preview is shown inside the cover editor (moved there by CoverVideoFrameView). */
    public void setCoverState(boolean coverState) {
        this.coverState = coverState;
    }

    /** Places the surface at the display rect the player reports; an empty rect (none computed yet) leaves it. */
    public void setSize(Rect rect) {
        if (surfaceView == null || rect == null || rect.isEmpty()) {
            return;
        }
        LayoutParams params = new LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void setIPlayerListener(DisplayView.DisplayViewListener listener) {
        this.playerListener = listener;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceView != null ? surfaceView.getHolder() : null;
    }

    @Override
    public boolean isDisplayReady() {
        return surfaceReady && getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public int getPreviewWidth() {
        return getWidth();
    }

    @Override
    public int getPreviewHeight() {
        return getHeight();
    }

    @Override
    public int getSHeight() {
        return getHeight();
    }

    /** The largest rect of the stream's aspect ratio centred in this view. */
    @Override
    public Rect computeDisplayRect(int streamWidth, int streamHeight) {
        return fit(getWidth(), getHeight(), streamWidth, streamHeight);
    }

    /** As computeDisplayRect, inside a screen rect of the given size. */
    @Override
    public Rect computeSurfaceRect(VeMSize screenSize, int streamWidth, int streamHeight) {
        if (screenSize == null) {
            return null;
        }
        return fit(screenSize.width, screenSize.height, streamWidth, streamHeight);
    }

    private static Rect fit(int boxWidth, int boxHeight, int streamWidth, int streamHeight) {
        if (boxWidth <= 0 || boxHeight <= 0 || streamWidth <= 0 || streamHeight <= 0) {
            return new Rect(0, 0, Math.max(boxWidth, 0), Math.max(boxHeight, 0));
        }
        int width = boxWidth;
        int height = (int) ((long) boxWidth * streamHeight / streamWidth);
        if (height > boxHeight) {
            height = boxHeight;
            width = (int) ((long) boxHeight * streamWidth / streamHeight);
        }
        int left = (boxWidth - width) / 2;
        int top = (boxHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
