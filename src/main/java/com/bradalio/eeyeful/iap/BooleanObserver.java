/*
 * Single observer that casts the success value to Boolean and hands it to an empty onResult hook;
 * errors only print their stack trace.
 */
package com.bradalio.eeyeful.iap;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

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
