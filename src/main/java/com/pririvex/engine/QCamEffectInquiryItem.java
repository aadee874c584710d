package com.pririvex.engine;

/** A question to the camera engine about an effect layer. */
public class QCamEffectInquiryItem {
    public int type;
    public float ZOrder;
    public Object auxiliaryData;
}
