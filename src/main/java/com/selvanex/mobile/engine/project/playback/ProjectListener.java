package com.selvanex.mobile.engine.project.playback;

import android.graphics.Rect;

/** Told where on the view the video is drawn. */
public interface ProjectListener {
    void onSurfaceRectChanged(Rect surfaceRect);
}
