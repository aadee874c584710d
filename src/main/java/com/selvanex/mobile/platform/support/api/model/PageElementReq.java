package com.selvanex.mobile.platform.support.api.model;

/**
 * Query of the page elements configured for a country: the delivery type, an optional detailed
 * delivery and the keys of the pages wanted (all pages when empty).
 */
public class PageElementReq {
    public String countryCode;
    public int deliveryType;
    public String detailDelivery;
    public String[] pageKeys;
}
