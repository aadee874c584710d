/*
 * Builds display price strings for a primary and a secondary product, both chosen by a request
 * created from the source string. Each lookup maps a key through the SkuResolver to a SKU, then
 * fetches GoodsInfo from the first store of IapService. Outside China, the discount texts may
 * rescale the product's original price by a resolved rate and rewrite the digits in its price
 * text; these changes are written onto the fetched GoodsInfo object.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.PriceRequestFactory;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.business.resolver.SkuResolver;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import unnamed.HashUtils;

class PriceFormatter {
    private final PriceRequest request;
    private final SkuResolver skuResolver;

    public PriceFormatter(String source) {
        this.request = PriceRequestFactory.createRequest(source);
        this.skuResolver = new SkuResolver(request.getSkuSource());
    }

    private GoodsInfo findProduct(String skuKey) {
        String sku = resolveSku(skuKey);
        return IapService.getInstance().getFirstStore().getGoods(sku);
    }

    private String resolveSku(String skuKey) {
        return skuResolver.resolve(skuKey);
    }

    /**
     * Falls back to 1.0 (no discount) for an empty key, an empty resolved value, an unparsable
     * value, or any rate outside (0, 1]. For example, "0.8" gives 0.8, while "1.5" or "0" give
     * 1.0.
     */
    private float getDiscountRate(String rateKey) {
        if (TextUtils.isEmpty(rateKey)) {
            return 1.0f;
        } else {
            String discountRateString = skuResolver.resolve(rateKey);
            if (TextUtils.isEmpty(discountRateString)) {
                return 1.0f;
            }
            float discountRate = HashUtils.parseFloatOrDefault(discountRateString, 1.0f);
            return (discountRate <= 0.0f || discountRate > 1.0f) ? 1.0f : discountRate;
        }
    }

    private String getDiscountedPrice(String skuKey, String discountRateKey) {
        GoodsInfo product = findProduct(skuKey);
        if (product == null) {
            return null;
        }
        // Outside China, a product that the VIP state already marks as purchased gets no discount
        // text.
        if (!IapModule.getInstance().isInChina() &&
                IapStateAccess.getVipState().isGoodsPurchased(product.getId())) {
            return null;
        }
        if (!IapModule.getInstance().isInChina()) {
            float discountRate = getDiscountRate(discountRateKey);
            if (discountRate < 1.0f && discountRate > 0.0f) {
                // Dividing recovers a higher pre-discount price: 4,990,000 micros at rate 0.5
                // becomes 9,980,000, which is formatted as 9.98.
                long newOriginalPriceMicros = (long) (product.getOriginalPriceMicros() / discountRate);
                product.setOriginalPriceMicros(newOriginalPriceMicros);
                // The pattern matches a run of digits with separators, so "$4.99" becomes "$9.98"
                // and the currency symbol stays; DecimalFormat uses the default locale's decimal
                // separator.
                NumberFormat decimalFormat = new DecimalFormat("0.00");
                // Replace the numeric part of the localized price text
                product.setPrice(product.getPrice()
                        .replaceAll("\\d+([,|.]*\\d*)*", decimalFormat.format(newOriginalPriceMicros / 1000000f)));
            }
        }
        // Returns the introductory price only when an intro amount exists and exceeds the original
        // micros, which may have been rescaled above; every other path returns null.
        if (product.getIntroPriceAmount() > 0 &&
                product.getIntroPriceAmount() > product.getOriginalPriceMicros()) {
            return product.getIntroductoryPrice();
        }
        return null;
    }

    public String getPriceText() {
        GoodsInfo product = findProduct(request.getPrimarySkuKey());
        if (product == null) {
            return null;
        }
        return product.getPrice();
    }

    public String getMonthlyPrice() {
        GoodsInfo product = findProduct(request.getSecondarySkuKey());
        if (product == null) {
            return null;
        }
        // Spreads the secondary product's original price over 12: 59,990,000 micros gives 4.99916,
        // formatted as "5.00" and put into the price text in place of its digits.
        double newPrice = findProduct(request.getSecondarySkuKey()).getOriginalPriceMicros() / 12.0 / 1000000.0;
        NumberFormat decimalFormat = new DecimalFormat("0.00");
        return product.getPrice().replaceAll("\\d+([,|.]*\\d*)*", decimalFormat.format(newPrice));
    }

    public String getDiscountText() {
        return getDiscountedPrice(request.getPrimarySkuKey(), request.getPrimaryRateKey());
    }

    public String getSecondaryDiscountText() {
        return getDiscountedPrice(request.getSecondarySkuKey(), request.getSecondaryRateKey());
    }

    /**
     * Both id getters return the resolved SKU string without checking that the store has that
     * product.
     */
    public String getSkuId() {
        return resolveSku(request.getPrimarySkuKey());
    }

    public String getSecondarySkuId() {
        return resolveSku(request.getSecondarySkuKey());
    }
}
