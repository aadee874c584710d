/*
 * Logs the given export path at error level, then asks AppFunction to show the result using the
 * application context.
 */
package com.selvanex.teldedex.editor.export;

import com.selvanex.teldedex.DebugLog;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.function.AppFunction;

public class ExportListener {
    public static void showResult(String path) {
        DebugLog.error("path: " + path);
        AppFunction.INSTANCE.showResult(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), path);
    }
}
