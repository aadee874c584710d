package com.selvanex.teldedex.supertimeline.bean;

/**
 * The transition between a clip and the next one: its engine durations on both sides and
 * whether a real transition (not the empty one) is set.
 */
public class ClipItemInfo2 {
    public String clipId;
    public long leftDuration;
    public long rightDuration;
    public boolean hasTransition;
    /** The length of the transition in ms. */
    public long duration;
}
