/*
 * Initialises the base AI manager and loads the face native library once per process, with init
 * synchronized on the class. checkInit throws AINoInitException until init has run. getVersion
 * returns a fixed 1.
 */
package com.selvanex.mobile.component.facelandmark;

import android.content.Context;

import com.selvanex.mobile.component.common.AINoInitException;
import com.selvanex.mobile.component.common._QAIBaseManager;

public class QEFaceClient {
    private static volatile boolean isInit = false;

    public static synchronized void init(Context context) {
        if (!isInit){
            _QAIBaseManager.init(context);
			_QAIBaseManager.loadLibrary("XYFaceLandmarkJni");
			isInit = true;
        }
    }

    private static void checkInit() {
        if (!isInit) {
            throw new AINoInitException();
        }
    }


	public static int getVersion() {
		return 1;
	}
}
