package com.bradalio.eeyeful.iap;

import d.d.SingleObserver;
import d.d.b.Disposable;

/**
 * Fire-and-forget observer: the value is dropped and errors are only printed.
 */
public final class BooleanObserver implements SingleObserver {
  public void onResult(boolean result) {
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void onSuccess(Object result) {
    onResult((Boolean) result);
  }
}
