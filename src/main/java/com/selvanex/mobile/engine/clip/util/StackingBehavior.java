package com.selvanex.mobile.engine.clip.util;

import android.view.SurfaceHolder;

import teldedex.engine.base.QDisplayContext;
import teldedex.utils.QRect;

/** Builds the display contexts streams are opened with. */
public class StackingBehavior {
    /** Surface type of an off-screen (export) target. */
    public static final int SURFACE_OFFSCREEN = 1;

    /** A context drawing the whole stream into a width x height target; null for an empty size. */
    public static QDisplayContext createDisplayContext(int width, int height, int resampleMode, SurfaceHolder holder) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        QRect rect = new QRect(0, 0, width, height);
        QDisplayContext context = new QDisplayContext(rect, new QRect(rect), 0, 0, resampleMode, 0, SURFACE_OFFSCREEN);
        context.setSurfaceHolder(holder);
        return context;
    }
}
