package com.selvanex.mobile.engine.project.playback;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.selvanex.mobile.engine.entity.VeMSize;

/** The view a project plays in: its surface, its size and where a stream of a size is drawn. */
public interface DisplayView {
    /** Told when the surface is (re)created with a new size, or destroyed. */
    interface DisplayViewListener {
        void onSurfaceChanged();

        void onSurfaceDestroyed();
    }

    void setIPlayerListener(DisplayViewListener listener);

    SurfaceHolder getSurfaceHolder();

    boolean isDisplayReady();

    int getPreviewWidth();

    int getPreviewHeight();

    /** The surface height. */
    int getSHeight();

    /** Where a stream of the size is drawn, fitted into the preview. */
    Rect computeDisplayRect(int streamWidth, int streamHeight);

    Rect computeSurfaceRect(VeMSize streamSize, int streamWidth, int streamHeight);
}
