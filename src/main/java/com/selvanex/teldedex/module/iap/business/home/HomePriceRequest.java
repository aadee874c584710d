package com.selvanex.teldedex.module.iap.business.home;

/**
 * The keys of the VIP home page: its primary and secondary goods and their discount rates.
 */
public class HomePriceRequest implements PriceRequest {
    @Override
    public String getSkuSource() {
        return "vip_home";
    }

    @Override
    public String getPrimarySkuKey() {
        return "primary_sku";
    }

    @Override
    public String getSecondarySkuKey() {
        return "secondary_sku";
    }

    @Override
    public String getPrimaryRateKey() {
        return "primary_discount_rate";
    }

    @Override
    public String getSecondaryRateKey() {
        return "secondary_discount_rate";
    }
}
