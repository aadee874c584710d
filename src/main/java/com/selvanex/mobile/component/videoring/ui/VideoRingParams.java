package com.selvanex.mobile.component.videoring.ui;

import java.io.Serializable;

/**
 * What the ring H5 page is opened with: the user's phone, the upload's transaction id and the
 * video name.
 */
public class VideoRingParams implements Serializable {
    public String phone;
    public String tid;
    public String videoName;
}
