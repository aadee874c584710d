/*
 * Dispatches model calls to a backend chosen by an integer id, and forwards to XYBackendMNN only
 * after AlgoBridgeManager has marked MNN ready. Calls for an unready or unknown backend return
 * early. Forward and Init report this as an int status code, while the void methods simply do
 * nothing.
 */
package com.selvanex.algo.base.bridge;

import com.selvanex.algo.base.mnn.XYBackendMNN;

public class XYAIBridge { 
    // backend 0 is MNN, backend 5 is PyTorch
    public static int Forward(int backend, long lNetHandle, long inputEncFrame, long nativeInput) {
        // Example: Forward(0, h, f, in) before MNN is ready falls through to 10001 without
        // reaching the native backend.
        if (backend == 0 && AlgoBridgeManager.hadMNN) {
            return XYBackendMNN.Forward(lNetHandle, inputEncFrame, nativeInput);
        } else if (backend == 5 && AlgoBridgeManager.hadPytorch) {
            return 0;
        } else {
            return 10001;
        }
    }

    public native static ModelInfo GetModelInfo(String str);

    public static int Init(int backend, long nAppContext, long nModelData, long nInitParam) {
        if (backend == 0 && AlgoBridgeManager.hadMNN) {
            // Any Throwable from the MNN init, including native linking errors, becomes status
            // 10003 instead of propagating to the caller.
            try {
                return XYBackendMNN.Init(nAppContext, nModelData, nInitParam);

            } catch (Throwable t) {
                return 10003;
            }
        } else if (backend == 5 && AlgoBridgeManager.hadPytorch) {
            return 10002;
        } else {
            return 10001;
        }
    }

    public static void GetInputShape(int backend, long lNetHandle, long nInSize, long nExpandSize) {
        if (backend == 0 && AlgoBridgeManager.hadMNN) {
            XYBackendMNN.GetInputShape(lNetHandle, nInSize, nExpandSize);
        } else if (backend == 5 && AlgoBridgeManager.hadMNN) {
            return;
        } else {
            return;
        }
    }

    public static void Release(int backend, long lNetHandle) {
        if (backend == 0 && AlgoBridgeManager.hadMNN) {
            XYBackendMNN.Release(lNetHandle);
        } else if (backend == 5 && AlgoBridgeManager.hadMNN) {
            return;
        } else {
            return;
        }
    }
}
