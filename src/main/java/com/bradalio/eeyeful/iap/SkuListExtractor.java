/*
 * First stage of the cart loading chain: an RxJava map function, shared as one INSTANCE, that
 * reads the parcelable skuList extra from the launching intent.
 */
package com.bradalio.eeyeful.iap;

import android.content.Intent;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class SkuListExtractor implements Function {
  public static final SkuListExtractor INSTANCE;

  public final ArrayList<EeyeFulTempInfo> extractSkuList(Intent it) {
    // A missing extra yields null, which RxJava's map rejects, so the chain ends in onError.
    return it.getParcelableArrayListExtra("skuList");
  }

  static {
    SkuListExtractor instance = new SkuListExtractor();
    INSTANCE = instance;
  }

  @Override
  public Object apply(Object intent) {
    return this.extractSkuList((Intent) intent);
  }
}
