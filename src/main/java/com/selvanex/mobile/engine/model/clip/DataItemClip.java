package com.selvanex.mobile.engine.model.clip;

/** Where a clip was shot. */
public class DataItemClip {
    public String strClipCity;
    public String strProvince;
    public String strCountry;
}
