package com.selvanex.teldedex.module.iap.business.coupon;

import java.util.List;

import unnamed.p32;

/**
 * Fixes List<Coupon> as the type argument so that Gson can read the element type from getType().
 */
class CouponListTypeToken extends p32<List<Coupon>> {
}
