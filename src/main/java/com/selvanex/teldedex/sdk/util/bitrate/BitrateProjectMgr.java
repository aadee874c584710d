package com.selvanex.teldedex.sdk.util.bitrate;

import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.utils.bitrate.BitrateConfig;

/** A project manager whose exports scale the video bitrate: base, 720p and 1080p factors. */
public abstract class BitrateProjectMgr extends LaunchCounter {

    public float baseScale = BitrateConfig.getInstance().defaultVideoBitrateScale;
    public float scale720 = BitrateConfig.getInstance().videoBitrateScale720;
    public float scale1080 = BitrateConfig.getInstance().videoBitrateScale1080;
}
