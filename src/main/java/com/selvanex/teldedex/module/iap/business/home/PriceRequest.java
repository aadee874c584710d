package com.selvanex.teldedex.module.iap.business.home;

/**
 * Which remote-config keys name the goods (and their discount rates) a purchase page shows.
 */
public interface PriceRequest {
    String getSkuSource();

    String getPrimarySkuKey();

    String getSecondarySkuKey();

    String getPrimaryRateKey();

    String getSecondaryRateKey();
}
