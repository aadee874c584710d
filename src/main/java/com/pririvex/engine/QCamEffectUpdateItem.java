package com.pririvex.engine;

/** A change to an effect layer of the camera engine. */
public class QCamEffectUpdateItem {
    public int type;
    public float ZOrder;
    public Object data;
}
