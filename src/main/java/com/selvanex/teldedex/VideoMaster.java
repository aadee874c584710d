package com.selvanex.teldedex;

import android.app.Activity;
import android.widget.Toast;

import com.getkeepsafe.relinker.ReLinker;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.resouce.provider.ResUtils;

public class VideoMaster {
    static {
        // Runs the first time the class is used, so the base application must already be set by
        // then.
        // The engine library ships only in device builds. As with the app's other native
        // libraries, a failed load is only printed and the callers continue without it.
        ReLinker.loadLibrary(VideoMasterBaseApplication.getBaseApplication(), "videox", new ReLinker.LoadListener() {
            @Override
            public void success() {
            }

            @Override
            public void failure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Only shows a toast when offline. It does not block or return anything.
     */
    public static void showOfflineToast(Activity activity) {
        if (!ResUtils.isConnected(activity)) {
            Toast.makeText(activity, R.string.xiaoying_str_com_msg_network_inactive, Toast.LENGTH_LONG).show();
        }
    }

    public static native void initVideoPath(String path);

    public static native String lll();

}
