/*
 * Captures List<Coupon> as a runtime Type so Gson can parse coupon lists.
 */
package com.selvanex.teldedex.module.iap.business.coupon;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CouponListTypeToken extends TypeToken<List<Coupon>> {
}
