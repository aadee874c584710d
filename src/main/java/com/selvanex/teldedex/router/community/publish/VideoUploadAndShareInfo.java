package com.selvanex.teldedex.router.community.publish;

import com.selvanex.teldedex.router.editor.export.ExportVideoInfo;

import java.io.Serializable;

/**
 * An exported video on its way to being shared or published: its files (with and without the
 * watermark), cover, title, description and hashtag, the project and campaign it came from and
 * the export's size and duration.
 */
public class VideoUploadAndShareInfo implements Serializable {
    public String videoFilePath;
    public String videoFilePathWithoutWatermark;
    public String videoCoverPath;
    public String coverUrl;
    public String coverTitle;
    public String videoTitle;
    public String videoDesc;
    public String videoHashTag;
    public String videoCreateTime;
    public int videoDuration;
    public String applyThemeHexId;
    public String prjURL;
    public int exportType;
    public String activityID;
    public String activityData;
    public int shareType;
    public int pageFrom;
    public ExportVideoInfo videoInfo;

    /** Whether the exported file is a GIF rather than a video. */
    public boolean isGifFile() {
        return videoFilePath != null && videoFilePath.toLowerCase().endsWith(".gif");
    }
}
