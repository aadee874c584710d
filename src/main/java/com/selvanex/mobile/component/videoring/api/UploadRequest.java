package com.selvanex.mobile.component.videoring.api;

/**
 * A ring video upload: the user's phone, the transaction id, the video and its cover image.
 */
public class UploadRequest {
    public String phone;
    public String tid;
    public String videoName;
    public String videoPath;
    public String imagePath;
}
