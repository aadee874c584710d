/*
 * Opens the video ring screen for an image URL and video URL pair. It attaches a RingExportImpl as
 * the config's tracker, so that handler's event and export calls are served by this app. There is
 * one shared instance, and the constructor is private.
 */
package com.selvanex.teldedex.editor.export.ring;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.component.videoring.VideoRingConfig;
import com.selvanex.mobile.component.videoring.VideoRingLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class RingExportHelper {

    public static final RingExportHelper instance = new RingExportHelper();

    private RingExportHelper() {
    }

    public final void startRingExport(FragmentActivity fragmentActivity, String imageUrl, String videoUrl) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");

        // Null arguments fail the checks above with an exception; empty strings just return
        // without launching anything.
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        VideoRingConfig videoRingConfig = new VideoRingConfig();
        videoRingConfig.imageUrl = imageUrl;
        videoRingConfig.videoUrl = videoUrl;
        videoRingConfig.tracker = new RingExportImpl();
        VideoRingLauncher.start(fragmentActivity, videoRingConfig);
    }
}
