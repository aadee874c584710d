package com.pririvex.engine;

/** The camera engine's answer about an effect layer. */
public class QCamEffectInquiryResult {
    public int type;
    public float ZOrder;
    public Object data;
}
