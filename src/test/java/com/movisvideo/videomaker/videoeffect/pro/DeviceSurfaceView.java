package com.movisvideo.videomaker.videoeffect.pro;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part, as a device does it: a SurfaceView gets a valid surface once it is laid out
 * with a size, and its callbacks hear the surface created and sized. Registered for every run in
 * robolectric.properties.
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceView extends ShadowSurfaceView {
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

    /** The holder of a surface that is valid from the first layout on. */
    public static class Holder extends FakeSurfaceHolder {
        private ImageReader reader;

        void sized(int width, int height) {
            boolean created = reader == null;
            if (created) {
                reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            }
            for (SurfaceHolder.Callback callback : getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                if (created) {
                    callback.surfaceCreated(this);
                }
                callback.surfaceChanged(this, 0, width, height);
            }
        }

        @Override
        public Surface getSurface() {
            return reader == null ? null : reader.getSurface();
        }
    }
}
