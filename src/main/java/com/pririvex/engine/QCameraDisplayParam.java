package com.pririvex.engine;

import android.view.SurfaceHolder;

import teldedex.utils.QRect;

/** How the camera preview is shown: surface, rects, rotation, frame and export sizes. */
public class QCameraDisplayParam {
    public QRect rtWork = new QRect();
    public QRect rtDspSrcPick = new QRect();
    public QRect rtDspDstRender = new QRect();
    public QRect viewPort = new QRect();
    public SurfaceHolder sh_only_for_preview;
    public int iDVFRotationToView;
    public int iDeviceOrientation;
    public int iDeviceVFrameW;
    public int iDeviceVFrameH;
    public int exportFrameW;
    public int exportFrameH;
    public int flipState;
    public int msaaType;
}
