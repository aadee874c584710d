/*
 * Loads the native bridge library once and brings up the inference backends whose readiness
 * XYAIBridge later reads from the hadMNN and hadPytorch flags. init may be called repeatedly: the
 * library load runs only on the first call, while MNN setup is retried on each call until it
 * succeeds.
 */
package com.selvanex.algo.base.bridge;

import android.content.Context;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.algo.base.mnn.AlgoMNNManager;

import com.getkeepsafe.relinker.ReLinker;

public class AlgoBridgeManager {
    private static volatile Context appContext;
    private static volatile boolean inited = false;
    static volatile boolean hadPytorch = false;
    static volatile boolean hadMNN = false;

    public static void init(Context context) {
        if (!inited) {
            appContext = context.getApplicationContext();
            // A failed load is only printed, so inited still becomes true and later calls do not
            // retry the load.
            loadLibrary();
            inited = true;
        }

        if (!hadMNN) {
            initBackend(0);
        }

        if (!hadPytorch) {
            initBackend(5);
        }
    }

    // backend 0 is MNN, backend 5 is PyTorch
    private static boolean initBackend(int backend) {
        boolean hadInit = false;
        switch (backend) {
            case 0:
                try {
                    AlgoMNNManager.init(appContext);
                    hadInit = hadMNN = true;
                } catch (Throwable t) {
                    hadInit = false;
                }
                break;
            case 5:
                // Nothing is set up for this id; the result just mirrors the flag as it stands.
                hadInit = hadPytorch;
                break;
            default:
                break;

        }
        return hadInit;
    }

    private static void loadLibrary() {
        try {
            ReLinker.loadLibrary(VideoMasterBaseApplication.getBaseApplication(),
                    "XYAIBridge");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
