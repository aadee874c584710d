package com.selvanex.teldedex.timeline.fixed.trim;

/**
 * Positions and lengths are in the same ms units as totalLength. setData requires innerStartPos +
 * length ≤ totalLength.
 */
public class EditRangeBean {
    public String label;
    public long sourceStart;
    public long innerStartPos;
    public long length;
    /** The shortest length a trim may leave. */
    public long minLength;
}
