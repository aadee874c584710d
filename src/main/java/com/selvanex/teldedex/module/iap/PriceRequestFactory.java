package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.home.HomePriceRequest;
import com.selvanex.teldedex.module.iap.business.home.PriceRequest;

/**
 * The remote-config keys a purchase page reads its goods and discount rates from, by the page's
 * source. The VIP home's keys are the only set the pages define, so every source reads them.
 */
public final class PriceRequestFactory {

    private PriceRequestFactory() {
    }

    public static PriceRequest createRequest(String source) {
        return new HomePriceRequest();
    }
}
