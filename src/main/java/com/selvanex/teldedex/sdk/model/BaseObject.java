package com.selvanex.teldedex.sdk.model;

/** A model item with a display order; ComparatorBaseObject sorts by mOrderNum. */
public class BaseObject {

    public int mOrderNum;
}
