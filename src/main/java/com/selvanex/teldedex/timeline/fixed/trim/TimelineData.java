package com.selvanex.teldedex.timeline.fixed.trim;

/**
 * The clip a trim timeline shows: its file, its engine id and its whole length in ms.
 */
public class TimelineData {
    public String filePath;
    public String uniqueId;
    public long totalLength;
}
