package com.pririvex.engine;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import teldedex.engine.base.IQFontFinder;
import teldedex.engine.base.IQTemplateAdapter;

/** How the camera engine connects to a camera: which camera, its surface, adapters, face detection. */
public class QCameraConnectParam {
    public int iCameraID = -1;
    public String strCameraID;
    public Object sh_only_for_connect;
    public IQTemplateAdapter templateAdapter;
    public IQFontFinder fontFindingAdapter;
    public Context appCtx;
    public int FDInterval;
    public int FDMode;
    public String FDDataFile;
    public CameraManager cm;
}
