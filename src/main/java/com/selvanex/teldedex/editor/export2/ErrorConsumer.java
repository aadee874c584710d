/*
 * RxJava error handler that halts an ARouter navigation by passing the received error to
 * onInterrupt.
 */
package com.selvanex.teldedex.editor.export2;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer {

    private final InterceptorCallback mLoginUserInfoCallback;

    public ErrorConsumer(InterceptorCallback loginUserInfoCallback) {
        this.mLoginUserInfoCallback = loginUserInfoCallback;
    }

    @Override
    public void accept(Object throwable) {
        // The raw Consumer type takes Object, so an argument that is not a Throwable fails this
        // cast.
        mLoginUserInfoCallback.onInterrupt((Throwable) throwable);
    }
}
