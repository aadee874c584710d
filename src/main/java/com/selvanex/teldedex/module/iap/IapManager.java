package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the VIP products (subscriptions and one-time items) the user owns, as confirmed by the
 * store. It starts empty; with no store on the device it stays empty, so no VIP state is granted.
 */
public final class IapManager {
    private static final IapManager INSTANCE = new IapManager();

    private final List<Purchase2> products = new ArrayList<>();

    private IapManager() {
    }

    public static IapManager getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the owned products, in the order the store reported them.
     */
    public synchronized List<Purchase2> getAllProducts() {
        return new ArrayList<>(products);
    }

    /**
     * The first owned product that is still valid, or null.
     */
    public synchronized Purchase2 findFirstValidProduct() {
        for (Purchase2 product : products) {
            if (product != null && product.isValid()) {
                return product;
            }
        }
        return null;
    }
}
