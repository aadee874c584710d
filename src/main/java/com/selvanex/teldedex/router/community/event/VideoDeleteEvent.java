package com.selvanex.teldedex.router.community.event;

/**
 * Posted when an exported or published video was deleted: its published id (null when never published) and local path.
 */
public class VideoDeleteEvent {
    public String puid;
    public String localPath;

    public VideoDeleteEvent(String puid, String localPath) {
        this.puid = puid;
        this.localPath = localPath;
    }
}
