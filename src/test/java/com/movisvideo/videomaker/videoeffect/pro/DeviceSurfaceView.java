package com.movisvideo.videomaker.videoeffect.pro;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The host's part, as a device does it: a SurfaceView gets a valid surface once it is laid out
 * with a size, and its callbacks hear the surface created and sized. Registered for every run in
 * robolectric.properties. It extends the VideoView shadow so that a VideoView, a SurfaceView too,
 * keeps Robolectric's VideoView behaviour ({@link Video}) and its stock surface.
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceView extends ShadowVideoView {
    @RealObject
    private SurfaceView view;
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        view.addOnLayoutChangeListener((View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) -> {
            if (r - l > 0 && b - t > 0 && (r - l != or - ol || b - t != ob - ot)) {
                holder.sized(r - l, b - t);
            }
        });
    }

    /** A VideoView as Robolectric shadows it. */
    @Implements(VideoView.class)
    public static class Video extends DeviceSurfaceView {
        @Override
        protected SurfaceHolder getHolder() {
            return getFakeSurfaceHolder();
        }

        @Override
        protected void onAttachedToWindow() {
        }
    }

    /** The holder of a surface that is valid from the first layout on. */
    public static class Holder extends FakeSurfaceHolder {
        private ImageReader reader;
        private final Rect frame = new Rect();

        void sized(int width, int height) {
            boolean created = reader == null;
            if (created) {
                reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            }
            frame.set(0, 0, width, height);
            for (SurfaceHolder.Callback callback : getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                if (created) {
                    callback.surfaceCreated(this);
                }
                callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
            }
        }

        @Override
        public Surface getSurface() {
            return reader == null ? null : reader.getSurface();
        }

        @Override
        public Rect getSurfaceFrame() {
            return frame;
        }
    }
}
