package com.selvanex.teldedex.router.camera;

/**
 * A project's stored camera code: the camera mode in the high bits and the mode's parameter in
 * the low byte. Parameters from PARAM_PIP_FIRST on are picture-in-picture modes; 12 is the
 * capture mode that records in capture mode 1.
 */
public final class CameraCodeMgr {
    public static final int PARAM_MASK = 0xFF;
    public static final int PARAM_PIP_FIRST = 0x40;
    public static final int PARAM_PIP_LAST = 0x4F;

    private CameraCodeMgr() {
    }

    public static int getCameraModeParam(int cameraCode) {
        return cameraCode & PARAM_MASK;
    }

    public static boolean isCameraParamPIP(int cameraModeParam) {
        return cameraModeParam >= PARAM_PIP_FIRST && cameraModeParam <= PARAM_PIP_LAST;
    }
}
