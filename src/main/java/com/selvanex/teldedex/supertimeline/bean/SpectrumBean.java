package com.selvanex.teldedex.supertimeline.bean;

/**
 * The audio spectrum drawn over a music item: one level per sample point, over its duration (ms).
 */
public class SpectrumBean {
    public String id;
    public long duration;
    public boolean visible;
    public float[] data;
}
