package com.selvanex.plugin.net.model;

/**
 * A charge request of a pay client: it knows the JSON body it is sent as.
 */
public abstract class PayCommonReq {
    public abstract String convertToJson();
}
