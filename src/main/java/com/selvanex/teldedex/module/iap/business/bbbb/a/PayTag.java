package com.selvanex.teldedex.module.iap.business.bbbb.a;

/**
 * A label shown beside a price (for example a discount badge).
 */
public class PayTag {
    public String tag;
}
