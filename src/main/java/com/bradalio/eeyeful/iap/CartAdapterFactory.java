/*
 * Kotlin zero-argument lambda used as a lazy initializer; each invoke builds a new CartAdapter, so
 * a single adapter exists only because the lazy holder calls it once.
 */
package com.bradalio.eeyeful.iap;

import unnamed.CartAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartAdapterFactory extends Lambda implements Function0 {
  public static final CartAdapterFactory INSTANCE = new CartAdapterFactory();

  public CartAdapterFactory() {
    super(0);
  }

  public final CartAdapter createAdapter() {
    return new CartAdapter();
  }

  @Override
  public Object invoke() {
    return createAdapter();
  }
}
