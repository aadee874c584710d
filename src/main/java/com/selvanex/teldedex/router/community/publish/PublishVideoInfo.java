package com.selvanex.teldedex.router.community.publish;

/**
 * A video published to the community: its id (puid) and version (pver), its page and file URLs,
 * description, duration in ms, the template it applied and whether sharing is allowed
 * (shareFlag 0).
 */
public class PublishVideoInfo {
    public String puid;
    public String pver;
    public String videoViewUrl;
    public String uploadedVideoUrl;
    public String videoDesc;
    public int videoDuration;
    public String applyTemplateId;
    public int shareFlag;
}
