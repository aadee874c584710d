package com.selvanex.teldedex.router.community.event;

/**
 * Posted when a published video finished downloading, with its local path.
 */
public class VideoDownloaderFinishEvent {
    public String videoUrl;

    public VideoDownloaderFinishEvent(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
