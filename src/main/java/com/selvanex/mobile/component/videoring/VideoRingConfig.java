/*
 * Settings passed to start(): debug flag, event tracker, two URLs.
 */
package com.selvanex.mobile.component.videoring;

public class VideoRingConfig {

    public boolean DEBUG;
    public String videoUrl;
    public VideoRingHandler tracker;
    public String imageUrl;
}
