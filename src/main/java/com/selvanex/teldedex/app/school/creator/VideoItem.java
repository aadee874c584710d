package com.selvanex.teldedex.app.school.creator;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * The preview video of one template page: its url, and the play events reported for it with the
 * template code and the tab it was opened from.
 */
public class VideoItem {
    private final String videoUrl;
    private final String templateCode;
    private final String sourceTag;
    private long duration;

    public VideoItem(String videoUrl, String templateCode, String sourceTag) {
        this.videoUrl = videoUrl;
        this.templateCode = templateCode;
        this.sourceTag = sourceTag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** event is "click", "slide" or "finish". */
    public void onPlayEvent(String event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", templateCode);
        map.put("tab", sourceTag);
        map.put("type", event);
        map.put("duration", String.valueOf(duration));
        Analytics.logEvent("Template_Detail_Video_Play", map);
    }

    public void onPlayFinished() {
        onPlayEvent("finish");
    }
}
