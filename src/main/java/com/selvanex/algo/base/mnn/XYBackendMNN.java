package com.selvanex.algo.base.mnn;

/** JNI entry points of the MNN backend; only called once AlgoMNNManager.init has succeeded. */
public class XYBackendMNN {
    public static native int Init(long appContext, long modelData, long initParam);

    public static native int Forward(long netHandle, long inputFrame, long nativeInput);

    public static native void GetInputShape(long netHandle, long inSize, long expandSize);

    public static native void Release(long netHandle);
}
