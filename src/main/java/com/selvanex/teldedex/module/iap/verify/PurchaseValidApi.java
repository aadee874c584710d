package com.selvanex.teldedex.module.iap.verify;

import d.d.aa;

import g.c.o;

import java.util.List;

import vi.c.c;

/**
 * Each method posts to a path relative to the "ad" base URL used by PurchaseVerifier.
 */
public interface PurchaseValidApi {

    /**
     * This path must match the suffix PurchaseVerifier.getUrl appends, because that full URL goes
     * into the signed body.
     */
    @o(a = "googlePayVerify")
    aa<List<String>> verifyPurchase(@g.c.a_2 c jsonArray);
}
