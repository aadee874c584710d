package com.selvanex.teldedex.common.ui.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.selvanex.teldedex.common.MSize;

/**
 * A frame holding a TextureView for a video player: it hands out the texture's Surface, tells a
 * listener when the surface comes and goes, and sizes the texture to the fitted video size,
 * centred. Children declared in the layout (a play button, a cover) stay above the video.
 */
public class XYSimpleVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public interface OnSurfaceListener {
        void onSurfaceCreate(Surface surface);

        void onSurfaceDestroyed();
    }

    private final TextureView textureView;
    private Surface surface;
    private OnSurfaceListener listener;
    private MSize videoSize;

    public XYSimpleVideoView(Context context) {
        this(context, null);
    }

    public XYSimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public Surface getSurface() {
        return surface;
    }

    public void setOnSurfaceListener(OnSurfaceListener listener) {
        this.listener = listener;
    }

    public void setVideoSize(MSize size) {
        videoSize = size;
    }

    public MSize getVideoSize() {
        return videoSize;
    }

    /**
     * Sizes the video to fitSize inside this view; layoutNow asks for the new layout at once,
     * otherwise it is taken on the next layout pass.
     */
    public void setFitInSize(MSize fitSize, boolean layoutNow) {
        if (fitSize == null || fitSize.width <= 0 || fitSize.height <= 0) {
            return;
        }
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        params.width = fitSize.width;
        params.height = fitSize.height;
        params.gravity = Gravity.CENTER;
        textureView.setLayoutParams(params);
        if (layoutNow) {
            requestLayout();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (listener != null) {
            listener.onSurfaceCreate(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
