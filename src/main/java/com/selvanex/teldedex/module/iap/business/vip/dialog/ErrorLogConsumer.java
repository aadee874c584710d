/*
 * Error callback for Rx subscriptions that casts the received object to Throwable and prints its
 * stack trace; the launcher uses the shared instance.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {

    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    public final void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void accept(Object throwable) {
        printError((Throwable) throwable);
    }
}
