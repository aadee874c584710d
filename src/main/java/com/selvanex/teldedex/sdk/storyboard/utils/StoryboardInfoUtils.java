package com.selvanex.teldedex.sdk.storyboard.utils;

import java.util.HashMap;

import teldedex.engine.storyboard.QStoryboard;

/** A storyboard's size figures for analytics: clip count and duration (seconds). */
public class StoryboardInfoUtils {

    public static HashMap<String, String> getStoryboardInfo(QStoryboard storyboard) {
        HashMap<String, String> info = new HashMap<>();
        if (storyboard == null) {
            return info;
        }
        info.put("clip_count", String.valueOf(storyboard.getClipCount()));
        info.put("duration", String.valueOf(storyboard.getDuration() / 1000));
        return info;
    }
}
