package com.selvanex.teldedex.ads.position;

import com.google.gson.annotations.SerializedName;

/**
 * One ad position as the ad configuration gives it: which provider serves it, in what order, and
 * where it is placed.
 */
public class AdPositionConfig {
    @SerializedName("providerOrder")
    public int providerOrder;

    @SerializedName("position")
    public int position;
}
